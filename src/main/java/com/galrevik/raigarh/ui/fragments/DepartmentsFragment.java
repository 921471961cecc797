/*
 * Shows the list of departments from MainViewModel, which it reads from the host activity's view
 * model store. onCreateView checks the loading layout and the RecyclerView and wraps them, with
 * the root, in a DrawableTransformHolder used as the binding. onViewCreated starts the shimmer
 * task, attaches a new DepartmentAdapter, and observes departmentsData for the lifetime of the
 * view. onDestroyView clears the binding.
 */
package com.galrevik.raigarh.ui.fragments;

import app.model.MainViewModel;

import app.ui.DrawableTransformHolder;
import androidx.lifecycle.ViewModelLazy;

import app.ui.adapters.DepartmentAdapter;

import app.ui.listeners.FragmentCallback;
import app.ui.listeners.UiCallback;

import app.ui.ViewTask;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.IncludeLoadingBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.raigarh.R;

public final class DepartmentsFragment extends Fragment {
    /**
     * Used as the view binding: primary holds the FrameLayout root and tertiary holds the
     * RecyclerView, each read back with a cast.
     */
    public DrawableTransformHolder binding;
    public final ViewModelLazy viewModelDelegate;

    public DepartmentsFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // The view model is shared with the host activity.
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DepartmentsFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DepartmentsFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DepartmentsFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // Creating the delegate resolves nothing. requireActivity runs only at the first getValue
        // call, after the fragment is attached.
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_departments, container, false);
        // id starts at loadingState and moves to rvDepartments only after that lookup fails, so
        // the message names the first missing view.
        int id = R.id.loadingState;
        View loadingState = ViewBindings.findChildViewById(view, R.id.loadingState);
        if (loadingState != null) {
            IncludeLoadingBinding loadingStateBinding = IncludeLoadingBinding.bind(loadingState);
            RecyclerView rvDepartments = ViewBindings.findChildViewById(view, R.id.rvDepartments);
            if (rvDepartments != null) {
                FrameLayout root = (FrameLayout) view;
                // Built with index 0. The cast above requires the layout root to be a FrameLayout,
                // otherwise it throws ClassCastException.
                this.binding = new DrawableTransformHolder(root, loadingStateBinding, rvDepartments, 0);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            id = R.id.rvDepartments;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the binding is cleared here, since a new adapter is built on each onViewCreated.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DrawableTransformHolder departmentsBinding = this.binding;
        Intrinsics.checkNotNull(departmentsBinding);
        // The shimmer view is optional, and its ViewTask is posted to run on a later main-thread
        // pass.
        View shimmerView = ((FrameLayout) departmentsBinding.primary).findViewById(R.id.shimmerView);
        if (shimmerView != null) {
            shimmerView.post(new ViewTask(shimmerView, 0));
        }
        // The same adapter instance goes to the RecyclerView and to the UiCallback. The UiCallback
        // receives each departmentsData value while the view lifecycle is at least started.
        DepartmentAdapter departmentAdapter = new DepartmentAdapter(new FragmentCallback(1, this));
        DrawableTransformHolder departmentsBinding2 = this.binding;
        Intrinsics.checkNotNull(departmentsBinding2);
        ((RecyclerView) departmentsBinding2.tertiary).setAdapter(departmentAdapter);
        ((MainViewModel) this.viewModelDelegate.getValue()).departmentsData.observe(getViewLifecycleOwner(), new DepartmentsObserver(new UiCallback(0, departmentAdapter, this)));
    }
}
