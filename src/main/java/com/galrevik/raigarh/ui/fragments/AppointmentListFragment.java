/*
 * Shows one tab of the user's appointments in a RecyclerView, with the tab type read from the
 * arguments in onCreate and passed to the adapter. A MainViewModel scoped to the host activity is
 * created lazily, so tabs hosted by the same activity get the same instance. onCreateView stores
 * the session preferences in SessionPrefs and shows a login prompt to guests. For logged-in users
 * it starts loading appointments and observes both the appointment list and cancel results for as
 * long as the view lives.
 */
package com.galrevik.raigarh.ui.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MainViewModel;
import app.ui.adapters.AppointmentAdapter;
import app.ui.SessionPrefs;
import app.ui.ViewTask;
import app.ui.listeners.AppointmentActionHandler;
import app.ui.listeners.AppointmentActionResultHandler;
import app.ui.listeners.AppointmentListObserver;
import app.ui.listeners.ObserverWrapper;

import com.galrevik.raigarh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * One tab of My appointments; its tab type comes from the "tab_type" argument.
 */
public final class AppointmentListFragment extends Fragment {
    /**
     * 0 when no tab_type argument is given; read once in onCreate before the view is built.
     */
    public int tabType;
    /**
     * Resolved on first access; because the store comes from the activity, the instance outlives
     * this fragment and is shared with other fragments using that store.
     */
    public final ViewModelLazy viewModel;

    public AppointmentListFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // Each producer looks up the activity when called, so reading viewModel before the
        // fragment is attached throws from requireActivity.
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AppointmentListFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AppointmentListFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AppointmentListFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The three producers only run when the value is first requested, so requireActivity() is called lazily,
        // not during construction.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Must be called while attached; the first call creates or fetches the shared view model.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * Acts only on a VISIBLE view: it is set to GONE, and the animator kept as the tag of
     * its child is cancelled and cleared. A view that is already hidden is left alone.
     */
    public static void hideLoadingView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            View shimmer = view.findViewById(R.id.shimmerView);
            if (shimmer != null) {
                // The loading animation is kept in the view's tag
                Object tag = shimmer.getTag();
                ObjectAnimator animator = null;
                if (tag instanceof ObjectAnimator) {
                    animator = (ObjectAnimator) tag;
                }
                if (animator != null) {
                    animator.cancel();
                }
                shimmer.setTag(null);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        // Missing arguments and a missing tab_type key both give tab type 0.
        this.tabType = arguments != null ? arguments.getInt("tab_type", 0) : 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_appointment_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvAppointments);
        View emptyState = view.findViewById(R.id.layoutEmpty);
        View loadingState = view.findViewById(R.id.loadingState);
        TextView statusText = (TextView) view.findViewById(R.id.tvStatus);
        View shimmer = view.findViewById(R.id.shimmerView);
        if (shimmer != null) {
            // post queues the task on the view's message queue, so it runs after inflation returns
            // rather than during it.
            shimmer.post(new ViewTask(shimmer, 0));
        }
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        int tabType = this.tabType;
        // tabType is passed by value, so changing the field later does not reach this adapter.
        AppointmentAdapter appointmentAdapter = new AppointmentAdapter(tabType, new AppointmentActionHandler(this, 0));
        recyclerView.setAdapter(appointmentAdapter);
        // Other handlers read SessionPrefs.prefs and throw when it is
        // unset, so it must be stored before any observer is registered.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE);
        // The static field is shared across the process, so later handlers read this same
        // preferences instance.
        SessionPrefs.prefs = sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Guests have no appointments to load
        if (!sharedPreferences.getBoolean("isLoggedIn", false)) {
            // Guests get the loading view hidden, the empty layout shown and a login prompt; no
            // data is loaded and no observers are registered.
            Intrinsics.checkNotNull(loadingState);
            Intrinsics.checkNotNull(emptyState);
            hideLoadingView(loadingState);
            emptyState.setVisibility(View.VISIBLE);
            statusText.setText("Please login to see your appointments");
            return view;
        }
        SharedPreferences prefs = SessionPrefs.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // A missing userId gives 0, which is still passed to the load.
        int userId = prefs.getInt("userId", 0);
        // Loading starts before observing; LiveData hands its current value to a newly active
        // observer, so a result that is already present is not missed.
        getViewModel().loadMyAppointments(userId);
        LiveData appointmentsData = getViewModel().myAppointmentsData;
        LifecycleOwner owner = getViewLifecycleOwner();
        AppointmentListObserver appointmentListObserver = new AppointmentListObserver(this, loadingState, recyclerView, emptyState, appointmentAdapter);
        // Observers are tied to the view lifecycle, so they stop with this view and a fresh pair
        // is registered on each onCreateView without piling up across view recreation.
        appointmentsData.observe(owner, new ObserverWrapper(appointmentListObserver));
        LiveData cancelResult = getViewModel().cancelResultData;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        AppointmentActionResultHandler appointmentActionResultHandler = new AppointmentActionResultHandler(this, userId);
        cancelResult.observe(owner2, new ObserverWrapper(appointmentActionResultHandler));
        return view;
    }
}
