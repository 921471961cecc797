/*
 * Checks and advances the booking form. Mode 0 is the next button: it checks the current step's
 * inputs, shows a message and stops at the first failure, then moves to the next step up to 3 and
 * fills the summary on reaching it. Any other mode only checks the radioOption button. It reads
 * the fragment's step, visiting, selectedDoctorId, selectedDate and selectedSlot, changes only
 * step, and needs binding to be non-null when clicked.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;

import app.ui.FragmentAppointmentBinding;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppointmentNextClickListener implements View.OnClickListener {
    public final int mode;
    public final AppointmentFragment fragment;

    public AppointmentNextClickListener(AppointmentFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppointmentFragment appointmentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(appointmentFragment, "this$0");
                int step = appointmentFragment.step;
                // Step 1 checks in order name, mobile, relative name, email, address and then
                // doctor, and reports only the first failing field.
                if (step == 1) {
                    FragmentAppointmentBinding appointmentFormBinding = appointmentFragment.binding;
                    Intrinsics.checkNotNull(appointmentFormBinding);
                    Editable patientName = appointmentFormBinding.etPatientName.getText();
                    if (patientName == null || StringsKt.isBlank(patientName)) {
                        appointmentFragment.showMessage("Please enter patient name");
                        return;
                    }
                    FragmentAppointmentBinding appointmentFormBinding2 = appointmentFragment.binding;
                    Intrinsics.checkNotNull(appointmentFormBinding2);
                    Editable mobile = appointmentFormBinding2.etMobile.getText();
                    if (mobile == null || StringsKt.isBlank(mobile)) {
                        appointmentFragment.showMessage("Please enter a valid mobile number");
                        return;
                    }
                    FragmentAppointmentBinding appointmentFormBinding3 = appointmentFragment.binding;
                    Intrinsics.checkNotNull(appointmentFormBinding3);
                    CharSequence mobileText = appointmentFormBinding3.etMobile.getText();
                    Intrinsics.checkNotNull(mobileText);
                    // Only length is checked after non-blankness: 9 characters fail, and 10 or
                    // more characters of any kind pass.
                    if (mobileText.length() < 10) {
                        appointmentFragment.showMessage("Please enter a valid mobile number");
                        return;
                    }
                    FragmentAppointmentBinding appointmentFormBinding4 = appointmentFragment.binding;
                    Intrinsics.checkNotNull(appointmentFormBinding4);
                    Editable relativeName = appointmentFormBinding4.etRelativeName.getText();
                    if (relativeName == null || StringsKt.isBlank(relativeName)) {
                        appointmentFragment.showMessage("Please enter Father / Husband Name");
                        return;
                    }
                    FragmentAppointmentBinding appointmentFormBinding5 = appointmentFragment.binding;
                    Intrinsics.checkNotNull(appointmentFormBinding5);
                    Editable email = appointmentFormBinding5.etEmail.getText();
                    if (email == null || StringsKt.isBlank(email)) {
                        appointmentFragment.showMessage("Please enter Email address");
                        return;
                    }
                    FragmentAppointmentBinding appointmentFormBinding6 = appointmentFragment.binding;
                    Intrinsics.checkNotNull(appointmentFormBinding6);
                    Editable address = appointmentFormBinding6.etAddress.getText();
                    if (address == null || StringsKt.isBlank(address)) {
                        appointmentFragment.showMessage("Please enter Full Address");
                        return;
                    }
                    // Both branches require selectedDoctorId other than -1; for a visiting doctor,
                    // the message reports the doctor as not found instead of asking for a
                    // selection.
                    if (appointmentFragment.visiting) {
                        if (appointmentFragment.selectedDoctorId == -1) {
                            appointmentFragment.showMessage("Visiting doctor not found. Please try again.");
                            return;
                        }
                    } else if (appointmentFragment.selectedDoctorId == -1) {
                        appointmentFragment.showMessage("Please select a doctor");
                        return;
                    }
                } else if (step == 2) {
                    // Visiting appointments need only a date; others need a date and then a slot,
                    // checked in that order.
                    if (appointmentFragment.visiting) {
                        if (appointmentFragment.selectedDate.length() == 0) {
                            appointmentFragment.showMessage("Visiting date not found. Please try again.");
                            return;
                        }
                    } else {
                        if (appointmentFragment.selectedDate.length() == 0) {
                            appointmentFragment.showMessage("Please select an appointment date");
                            return;
                        }
                        if (appointmentFragment.selectedSlot.length() == 0) {
                            appointmentFragment.showMessage("Please select a time slot");
                            return;
                        }
                    }
                }
                // At step 3 no check runs and the step stays at 3, so the click has no effect
                // there.
                int currentStep = appointmentFragment.step;
                if (currentStep < 3) {
                    appointmentFragment.step = currentStep + 1;
                    appointmentFragment.updateStepUi();
                    // updateSummary runs only on the move to step 3, e.g. from 2 to 3, and not
                    // from 1 to 2.
                    if (appointmentFragment.step == 3) {
                        appointmentFragment.updateSummary();
                    }
                    return;
                }
                return;
            default:
                AppointmentFragment appointmentFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(appointmentFragment2, "this$0");
                FragmentAppointmentBinding appointmentFormBinding7 = appointmentFragment2.binding;
                // Throws if binding is null when this mode is clicked.
                Intrinsics.checkNotNull(appointmentFormBinding7);
                appointmentFormBinding7.radioOption.setChecked(true);
                return;
        }
    }
}
