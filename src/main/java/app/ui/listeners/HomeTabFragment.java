package app.ui.listeners;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MainViewModel;
import app.ui.adapters.AppointmentAdapter;
import app.ui2.SessionPrefs;
import app.ui2.ViewTask;

/**
 * Arguments and the view-model are set up here; onCreateView-style work happens in C.
 */
public final class HomeTabFragment extends b0.g_2 {
    public int tabType;
    public final B0.a_2 viewModel;

    public HomeTabFragment() {
        e3.d_2 viewModelClass = e3.s_2.a(MainViewModel.class);
        final class StoreProducer extends e3.l_2 implements d3.a_2 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HomeTabFragment.this.R().p();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends e3.l_2 implements d3.a_2 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HomeTabFragment.this.R().n();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends e3.l_2 implements d3.a_2 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HomeTabFragment.this.R().u();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The three producers only run when the value is first requested, so R() is called lazily,
        // not during construction.
        this.viewModel = new B0.a_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * Acts only on a VISIBLE (0) view: it is set to GONE (8), and the animator kept as the tag of
     * its child is cancelled and cleared. A view that is already hidden is left alone.
     */
    public static void hideLoadingView(View view) {
        if (view.getVisibility() == 0) {
            view.setVisibility(8);
            View findViewById = view.findViewById(2131231508);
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
    public final void B(Bundle bundle) {
        super.B(bundle);
        BaseBundle baseBundle = this.f;
        // Falls back to 0 when there is no bundle or it has no "tab_type" key.
        this.tabType = baseBundle != null ? baseBundle.getInt("tab_type", 0) : 0;
    }

    @Override
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        e3.k_2.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131427389, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(2131231459);
        View findViewById = inflate.findViewById(2131231236);
        View findViewById2 = inflate.findViewById(2131231258);
        TextView textView = (TextView) inflate.findViewById(2131231737);
        View findViewById3 = inflate.findViewById(2131231508);
        if (findViewById3 != null) {
            // post queues the task until the view is attached, so it does not run during
            // inflation.
            findViewById3.post(new ViewTask(findViewById3, 0));
        }
        S();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        int i = this.tabType;
        AppointmentAdapter appointmentAdapter = new AppointmentAdapter(i, new AppointmentActionHandler(this, 0));
        recyclerView.setAdapter(appointmentAdapter);
        // Mode 0 is MODE_PRIVATE. Other handlers read SessionPrefs.prefs and throw when it is
        // unset, so it must be stored before any observer is registered.
        SharedPreferences sharedPreferences = S().getSharedPreferences("GalreVikSession", 0);
        SessionPrefs.prefs = sharedPreferences;
        if (sharedPreferences == null) {
            e3.k_2.h("prefs");
            throw null;
        }
        // Guests have no appointments to load
        if (!sharedPreferences.getBoolean("isLoggedIn", false)) {
            e3.k_2.b(findViewById2);
            e3.k_2.b(findViewById);
            hideLoadingView(findViewById2);
            return inflate;
        }
        SharedPreferences prefs = SessionPrefs.prefs;
        if (prefs == null) {
            e3.k_2.h("prefs");
            throw null;
        }
        // A missing id reads as 0.
        int userId = prefs.getInt("userId", 0);
        getViewModel().loadMyAppointments(userId);
        androidx.lifecycle.w_2 appointmentsData = getViewModel().myAppointmentsData;
        b0.G_2 owner = s();
        // The appointments observer must be registered after loadMyAppointments has started for
        // the same userId.
        AppointmentListObserver appointmentListObserver = new AppointmentListObserver(this, findViewById2, recyclerView, findViewById, appointmentAdapter);
        appointmentsData.e(owner, new ObserverWrapper(appointmentListObserver));
        androidx.lifecycle.w_2 cancelResult = getViewModel().cancelResultData;
        b0.G_2 owner2 = s();
        AppointmentActionResultHandler appointmentActionResultHandler = new AppointmentActionResultHandler(this, userId);
        // The cancel-result handler is given the same userId as the appointment list.
        cancelResult.e(owner2, new ObserverWrapper(appointmentActionResultHandler));
        return inflate;
    }
}
