/*
 * Shows the user's reports in a vertical RecyclerView. onCreateView binds four required children,
 * or throws naming the first one that is missing. onViewCreated builds the adapter and starts a
 * report load on the shared MainViewModel when the stored userId is positive, or shows a toast
 * otherwise. It observes reportsData in both cases, so UiStateHandler, built with the adapter,
 * receives each value. The binding lives from onCreateView() until onDestroyView().
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.ReportsFragmentBinding;

import app.ui.adapters.ReportAdapter;

import app.ui.callbacks.UiEventHandler;

import app.ui.listeners.FragmentCallback;
import app.ui.listeners.UiStateHandler;

import app.ui.SessionPrefs;

import app.model.LoadReportsJob;
import app.model.MainViewModel;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;

import com.galrevik.raigarh.R;

import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReportsFragment extends Fragment {
    public ReportsFragmentBinding binding;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.reports_fragment, group, false);
        // missingId tracks the lookup in progress, so a missing recyclerView makes the message
        // name R.id.recyclerView. The filter field must exist but is not stored.
        int missingId = R.id.etReportFilter;
        if (((EditText) ViewBindings.findChildViewById(view, R.id.etReportFilter)) != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.tvStatus;
                    // The tvStatus id is bound as a LinearLayout, so the element with that id must
                    // be a LinearLayout or a subclass, or the assignment throws
                    // ClassCastException.
                    LinearLayout emptyState = ViewBindings.findChildViewById(view, R.id.tvStatus);
                    if (emptyState != null) {
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        this.binding = new ReportsFragmentBinding(root, progressBar, recyclerView, emptyState);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no views after they are destroyed. Code that runs later
        // must not use binding.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentCallback fragmentCallback = new FragmentCallback(5, this);
        UiEventHandler uiEventHandler = new UiEventHandler(this, 6);
        // A new adapter is built for each view, with two callbacks that both hold this fragment.
        ReportAdapter adapter = new ReportAdapter(fragmentCallback, uiEventHandler);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // Reassigns the shared SessionPrefs.prefs to the same GalreVikSession file that
        // RegisterFragment uses, before userId is read from it.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE);
        SessionPrefs.prefs = sharedPreferences;
        int userId = sharedPreferences.getInt("userId", 0);
        // A stored id of 0, which is also the default when the key is absent, or any negative id
        // skips the load and shows a toast instead.
        if (userId > 0) {
            MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
            // Runs in the view model's scope, so the load continues if this view is destroyed
            // before it finishes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadReportsJob(mainViewModel, userId, null));
        } else {
            Toast.makeText(requireContext(), "Please login to see your reports", Toast.LENGTH_SHORT).show();
        }
        LiveData reportsData = ((MainViewModel) this.viewModel.getValue()).reportsData;
        LifecycleOwner owner = getViewLifecycleOwner();
        UiStateHandler uiStateHandler = new UiStateHandler(3, this, adapter);
        // Attached whether or not a load started. Observing after the launch loses nothing,
        // because LiveData hands its latest reportsData value to the observer once the view
        // lifecycle is started, so values already held by the shared view model still reach
        // uiStateHandler.
        reportsData.observe(owner, new ReportsObserver(uiStateHandler));
    }
}
