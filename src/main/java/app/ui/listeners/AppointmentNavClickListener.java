/*
 * Handles two clicks on the appointment booking screen, picked by mode. Mode 0 is the back button:
 * it steps the form back one step, or leaves the screen at the first step. Any other mode starts
 * payment by resetting the fragment's and the view model's payment state and launching an
 * order-creation job for totalAmount on the view model's scope.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.model.CreateRazorpayOrderJob;
import app.model.MainViewModel;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppointmentNavClickListener implements View.OnClickListener {
    public final int mode;
    public final AppointmentFragment fragment;

    public AppointmentNavClickListener(AppointmentFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AppointmentFragment appointmentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(appointmentFragment, "this$0");
                int step = appointmentFragment.step;
                // Steps above 1 go back by one, e.g. step 3 becomes 2, and updateStepUi redraws
                // for the new step.
                if (step > 1) {
                    appointmentFragment.step = step - 1;
                    appointmentFragment.updateStepUi();
                    return;
                } else {
                    // First step: leave the screen by popping the back stack
                    appointmentFragment.getParentFragmentManager().popBackStack();
                    return;
                }
            default:
                AppointmentFragment appointmentFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(appointmentFragment2, "this$0");
                Log.e("PAYMENT", "API CALLED");

                Log.d("PAYMENT", "Starting payment process for amount: " + appointmentFragment2.amount);

                // This guard runs before any reset, so a rejected click leaves the earlier payment
                // state as it was.
                if (appointmentFragment2.amount <= 0) {
                    Log.e("PAYMENT", "Amount is 0 or negative - aborting order creation");
                    appointmentFragment2.showMessage("Valid amount is required");
                    return;
                }

                // Reset payment state for new order
                appointmentFragment2.getViewModel().razorpayOrder.setValue(null);
                appointmentFragment2.getViewModel().clearPaymentResult();
                appointmentFragment2.currentOrderId = null;
                appointmentFragment2.checkoutOpen = false;
                // All flags are set before the launch, so they are in place before the job can
                // produce a result.
                appointmentFragment2.paymentRequested = true;

                MainViewModel viewModel = appointmentFragment2.getViewModel();
                double d = appointmentFragment2.totalAmount;
                // The order is created from totalAmount as a double, on viewModelScope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateRazorpayOrderJob(viewModel, d, null));
                return;
        }
    }
}
