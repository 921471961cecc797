/*
 * Handles clicks on the doctor detail screen, with kind choosing the action: 0 goes back by
 * popping the navigation stack, and any other value opens the phone dialer for the selected
 * doctor.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.ui.fragments.DoctorDetailFragment;

import app.model.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final DoctorDetailFragment fragment;

    public DoctorDetailClickListener(DoctorDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DoctorDetailFragment doctorDetailFragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(doctorDetailFragment, "this$0");
                NavHostFragment.findNavController(doctorDetailFragment).popBackStack();
                break;
            default:
                Intrinsics.checkNotNullParameter(doctorDetailFragment, "this$0");
                // The doctor is read from selectedDoctorData at click time, so the number follows
                // the current selection; no selected doctor is treated the same as a missing
                // phone.
                Doctor doctor = (Doctor) ((MainViewModel) doctorDetailFragment.viewModel.getValue()).selectedDoctorData.getValue();
                String phone = doctor != null ? doctor.getPhone() : null;
                // Fall back to the default number when the doctor has none
                if (phone == null || phone.length() == 0) {
                    phone = "+910000000000";
                }
                // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so
                // no call permission is needed.
                doctorDetailFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phone))));
                break;
        }
    }
}
