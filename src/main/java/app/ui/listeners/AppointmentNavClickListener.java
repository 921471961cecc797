package app.ui.listeners;

import android.util.Log;
import android.view.View;

import app.model.CreateRazorpayOrderJob;
import app.model.MainViewModel;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;

public final class AppointmentNavClickListener implements View.OnClickListener {
    public final int mode;
    public final AppointmentFragment fragment;

    public AppointmentNavClickListener(AppointmentFragment appointmentFragment, int mode) {
        this.mode = mode;
        this.fragment = appointmentFragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is the back button; any other mode starts the online payment.
        switch (mode) {
            case 0:
                AppointmentFragment appointmentFragment = this.fragment;
                e3.k_2.e(appointmentFragment, "this$0");
                int step = appointmentFragment.step;
                // Steps above 1 go back one step. Step 1, or any lower value, leaves the screen
                // instead.
                if (step > 1) {
                    appointmentFragment.step = step - 1;
                    appointmentFragment.updateStepUi();
                    return;
                } else {
                    // First step: leave the screen by popping the back stack
                    b0.v_2 fragmentManager = appointmentFragment.o();
                    fragmentManager.x(fragmentManager.new k_2(null, -1, 0), false);
                    return;
                }
            default:
                AppointmentFragment appointmentFragment2 = this.fragment;
                e3.k_2.e(appointmentFragment2, "this$0");
                Log.e("PAYMENT", "API CALLED");

                Log.d("PAYMENT", "Starting payment process for amount: " + appointmentFragment2.amount);

                // A zero or negative amount stops here, before any payment state is reset or an
                // order is requested.
                if (appointmentFragment2.amount <= 0) {
                    Log.e("PAYMENT", "Amount is 0 or negative - aborting order creation");
                    appointmentFragment2.showMessage("Valid amount is required");
                    return;
                }

                // Reset payment state for new order
                appointmentFragment2.getViewModel().razorpayOrder.i(null);
                appointmentFragment2.getViewModel().clearPaymentResult();
                appointmentFragment2.pendingMessage = null;
                appointmentFragment2.isPaymentPending = false;
                appointmentFragment2.isFeesLoaded = true;

                MainViewModel viewModel = appointmentFragment2.getViewModel();
                double d = appointmentFragment2.totalAmount;
                n3.m_2.e(androidx.lifecycle.Q_2.a(viewModel), null, null, new CreateRazorpayOrderJob(viewModel, d, null), 3);
                return;
        }
    }
}
