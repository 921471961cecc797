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
import app.ui2.SessionPrefs;
import app.ui2.ViewTask;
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
 * Arguments and the view-model are set up here; onCreateView-style work happens in C.
 */
public final class AppointmentListFragment extends Fragment {
    public int tabType;
    public final ViewModelLazy viewModel;

    public AppointmentListFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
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
        // The three producers only run when the value is first requested, so R() is called lazily,
        // not during construction.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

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
            View findViewById = view.findViewById(R.id.shimmerView);
            if (findViewById != null) {
                // The loading animation is kept in the view's tag
                Object tag = findViewById.getTag();
                ObjectAnimator objectAnimator = null;
                if (tag instanceof ObjectAnimator) {
                    objectAnimator = (ObjectAnimator) tag;
                }
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                // The tag is cleared so a later call cannot cancel an animator that has already
                // been dropped.
                findViewById.setTag(null);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle baseBundle = getArguments();
        // Falls back to 0 when there is no bundle or it has no "tab_type" key.
        this.tabType = baseBundle != null ? baseBundle.getInt("tab_type", 0) : 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_appointment_list, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvAppointments);
        View findViewById = inflate.findViewById(R.id.layoutEmpty);
        View findViewById2 = inflate.findViewById(R.id.loadingState);
        TextView textView = (TextView) inflate.findViewById(R.id.tvStatus);
        View findViewById3 = inflate.findViewById(R.id.shimmerView);
        if (findViewById3 != null) {
            // post queues the task until the view is attached, so it does not run during
            // inflation.
            findViewById3.post(new ViewTask(findViewById3, 0));
        }
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        int i = this.tabType;
        AppointmentAdapter appointmentAdapter = new AppointmentAdapter(i, new AppointmentActionHandler(this, 0));
        recyclerView.setAdapter(appointmentAdapter);
        // Other handlers read SessionPrefs.prefs and throw when it is
        // unset, so it must be stored before any observer is registered.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE);
        SessionPrefs.prefs = sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Guests have no appointments to load
        if (!sharedPreferences.getBoolean("isLoggedIn", false)) {
            Intrinsics.checkNotNull(findViewById2);
            Intrinsics.checkNotNull(findViewById);
            hideLoadingView(findViewById2);
            findViewById.setVisibility(View.VISIBLE);
            textView.setText("Please login to see your appointments");
            return inflate;
        }
        SharedPreferences prefs = SessionPrefs.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // A missing id reads as 0.
        int userId = prefs.getInt("userId", 0);
        getViewModel().loadMyAppointments(userId);
        LiveData appointmentsData = getViewModel().myAppointmentsData;
        LifecycleOwner owner = getViewLifecycleOwner();
        // The appointments observer must be registered after loadMyAppointments has started for
        // the same userId.
        AppointmentListObserver appointmentListObserver = new AppointmentListObserver(this, findViewById2, recyclerView, findViewById, appointmentAdapter);
        appointmentsData.observe(owner, new ObserverWrapper(appointmentListObserver));
        LiveData cancelResult = getViewModel().cancelResultData;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        AppointmentActionResultHandler appointmentActionResultHandler = new AppointmentActionResultHandler(this, userId);
        // The cancel-result handler is given the same userId as the appointment list.
        cancelResult.observe(owner2, new ObserverWrapper(appointmentActionResultHandler));
        return inflate;
    }
}
