/*
 * Shows the doctors of one department in a list, with a toolbar title built from the department
 * name in the fragment arguments. The constructor prepares lazy access to MainViewModel in the
 * host activity's store, lazy access to the arguments, and one adapter that lives as long as the
 * fragment. onCreateView checks the required views and builds the binding. onViewCreated fills in
 * the title, back action and list and observes doctorsData, and onDestroyView detaches the adapter
 * and drops the binding. The binding may be read only between onCreateView and onDestroyView.
 */
package com.galrevik.raigarh.ui.fragments;

import app.model.MainViewModel;

import app.ui.FragmentDepartmentDoctorBinding;
import app.ui.DrawableTransformHolder;
import androidx.lifecycle.ViewModelLazy;

import app.ui.adapters.DoctorCardAdapter;

import app.ui.callbacks.ClickActionListener;
import app.ui.callbacks.StateObserver;

import app.ui.listeners.DepartmentDoctorFragmentArgs;
import app.ui.listeners.FragmentCallback;
import app.ui.listeners.UiStateHandler;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.raigarh.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DepartmentDoctorFragment extends Fragment {
    /**
     * Non-null only while a view exists. Each read in onViewCreated checks it and throws
     * NullPointerException if it is null.
     */
    public FragmentDepartmentDoctorBinding binding;
    public final DoctorCardAdapter adapter;
    /**
     * Reads the arguments only through the producer below, on its first getValue call in
     * onViewCreated.
     */
    public final DrawableTransformHolder argsDelegate;
    public final ViewModelLazy viewModelDelegate;

    public DepartmentDoctorFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // The view model is shared with the host activity.
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so these producers must run only after attachment. That holds for the first
                // getValue call in onViewCreated.
                return DepartmentDoctorFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DepartmentDoctorFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DepartmentDoctorFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // Arguments are passed in the order class, store, factory, extras.
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        final class ArgumentsProducer extends Lambda implements Function0 {
            public ArgumentsProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Fragment fragment = DepartmentDoctorFragment.this;
                Bundle arguments = fragment.getArguments();
                // A fragment started without arguments fails here with IllegalStateException. The
                // failure happens at the first read of the arguments, not when the fragment is
                // created.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
        }
        argsDelegate = new DrawableTransformHolder(Reflection.getOrCreateKotlinClass(DepartmentDoctorFragmentArgs.class), new ArgumentsProducer());
        // The adapter is created once per fragment and outlives each view. The binding is dropped
        // and the adapter detached with the view.
        adapter = new DoctorCardAdapter(new StateObserver(this, 1), new FragmentCallback(0, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_department_doctor, container, false);
        // id follows the current lookup, so the exception at the end names the first missing view.
        // For example, an absent toolbar leaves id as R.id.toolbar.
        int id = R.id.appBarLayout;
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout)) != null) {
            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(view, R.id.emptyView);
            if (emptyView != null) {
                id = R.id.loadingState;
                View loadingState = ViewBindings.findChildViewById(view, R.id.loadingState);
                if (loadingState != null) {
                    // The included loading layout is bound separately, so its own required
                    // children are checked inside bind.
                    IncludeLoadingBinding loadingStateBinding = IncludeLoadingBinding.bind(loadingState);
                    id = R.id.rvDoctors;
                    RecyclerView rvDoctors = ViewBindings.findChildViewById(view, R.id.rvDoctors);
                    if (rvDoctors != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The root must be a ConstraintLayout, otherwise this cast throws
                                // ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new FragmentDepartmentDoctorBinding(root, emptyView, loadingStateBinding, rvDoctors, toolbar, tvTitle);
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter outlives the view, so detaching it first lets the RecyclerView unregister
        // from it before the binding is dropped.
        this.binding.recycler.setAdapter(null);
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentDepartmentDoctorBinding departmentDoctorBinding = this.binding;
        Intrinsics.checkNotNull(departmentDoctorBinding);
        // The shimmer view is optional. Posting defers the ViewTask to a later main-thread pass
        // instead of running it during view creation.
        View shimmerView = departmentDoctorBinding.root.findViewById(R.id.shimmerView);
        if (shimmerView != null) {
            shimmerView.post(new ViewTask(shimmerView, 0));
        }
        String departmentName = ((DepartmentDoctorFragmentArgs) this.argsDelegate.getValue()).departmentName;
        // Example: a department name of Cardiology gives the title Cardiology Specialists, and a
        // null name gives Doctors Specialists.
        if (departmentName == null) {
            departmentName = "Doctors";
        }
        FragmentDepartmentDoctorBinding departmentDoctorBinding2 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorBinding2);
        departmentDoctorBinding2.titleView.setText(departmentName.concat(" Specialists"));
        FragmentDepartmentDoctorBinding departmentDoctorBinding3 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorBinding3);
        // The back arrow comes from AppCompat's resources, and taps on it go to
        // ClickActionListener(this, 3).
        departmentDoctorBinding3.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        FragmentDepartmentDoctorBinding departmentDoctorBinding4 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorBinding4);
        departmentDoctorBinding4.toolbar.setNavigationOnClickListener(new ClickActionListener(this, 3));
        FragmentDepartmentDoctorBinding departmentDoctorBinding5 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorBinding5);
        // The same adapter is attached to each new view. doctorsData is then observed with the
        // view lifecycle owner, so the observer is removed along with the view. Each update goes
        // to a UiStateHandler holding the department name, or Doctors if the name was null.
        departmentDoctorBinding5.recycler.setAdapter(this.adapter);
        ((MainViewModel) this.viewModelDelegate.getValue()).doctorsData.observe(getViewLifecycleOwner(), new DepartmentDoctorObserver(new UiStateHandler(departmentName, this)));
    }
}
