package com.galrevik.raigarh.ui.fragments;

import app.ui.ReportsFragmentBinding;

import app.ui.adapters.ReportAdapter;

import app.ui.callbacks.UiEventHandler;

import app.ui.listeners.FragmentCallback;
import app.ui.listeners.UiStateHandler;

import app.ui2.SessionPrefs;

import app.model.LoadReportsJob;
import model.MainViewModel;

import A1.b_2;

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
import androidx.lifecycle.Q_2;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b0.G_2;
import b0.g_2;

import com.galrevik.raigarh.R;

import e3.s_2;

import n3.m_2;

/**
 * Lists the patient's reports. Loading is started only for a positive stored userId, and the
 * observer feeds results to the adapter.
 */
public final class ReportsFragment extends g_2 {
    public ReportsFragmentBinding binding;
    public final B0.a_2 viewModel = new B0.a_2(s_2.a(MainViewModel.class), () -> R().p(), () -> R().u(), () -> R().n());

    @Override
    public final View C(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.reports_fragment, group, false);
        // As in the other fragments, missingId always holds the id being checked, so the exception
        // names the first absent view.
        int missingId = R.id.etReportFilter;
        // The filter field is required to exist but is not kept in the binding.
        if (((EditText) b_2.o(view, R.id.etReportFilter)) != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) b_2.o(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) b_2.o(view, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.tvStatus;
                    // tvStatus is a LinearLayout in this layout, not a TextView.
                    LinearLayout statusLayout = (LinearLayout) b_2.o(view, R.id.tvStatus);
                    if (statusLayout != null) {
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        this.binding = new ReportsFragmentBinding(root, progressBar, recyclerView, statusLayout);
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void E() {
        // The binding is cleared when the view is destroyed.
        F_3 = true;
        this.binding = null;
    }

    @Override
    public final void N(View view) {
        FragmentCallback fragmentCallback = new FragmentCallback(5, this);
        UiEventHandler uiEventHandler = new UiEventHandler(this, 6);
        ReportAdapter adapter = new ReportAdapter(fragmentCallback, uiEventHandler);
        S();
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(1));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // The preferences are read and also stored in SessionPrefs.prefs, so the shared reference
        // points at this session file.
        SharedPreferences sharedPreferences = S().getSharedPreferences("GalreVikSession", 0);
        SessionPrefs.prefs = sharedPreferences;
        int userId = sharedPreferences.getInt("userId", 0);
        // A missing userId reads as 0. For 0 or any negative id, no load is started and only a
        // short toast is shown.
        if (userId > 0) {
            MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
            m_2.e(Q_2.a(mainViewModel), null, null, new LoadReportsJob(mainViewModel, userId, null), 3);
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(S(), "Please login to see your reports", 0).show();
        }
        w_2 reportsData = ((MainViewModel) this.viewModel.getValue()).reportsData;
        G_2 owner = s();
        UiStateHandler uiStateHandler = new UiStateHandler(3, this, adapter);
        // Registered in both branches, after any load has been started. The adapter is updated
        // only through this observer.
        reportsData.e(owner, new ReportsObserver(uiStateHandler));
    }
}
