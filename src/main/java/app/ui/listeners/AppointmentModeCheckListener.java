/*
 * Recolors the stroke of the appointment mode card whenever the mode radio selection changes: the
 * walk-in option uses the primary color, and any other checked id uses the blue color.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import app.ui.FragmentAppointmentBinding;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AppointmentFragment fragment;

    public AppointmentModeCheckListener(AppointmentFragment appointmentFragment) {
        this.fragment = appointmentFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        AppointmentFragment appointmentFragment = this.fragment;
        Intrinsics.checkNotNullParameter(appointmentFragment, "this$0");
        int colorRes = (checkedId == R.id.rbWalkin) ? R.color.primary : R.color.blue_google;
        FragmentAppointmentBinding appointmentFormBinding = appointmentFragment.binding;
        // Throws if the fragment's binding is null when the selection changes.
        Intrinsics.checkNotNull(appointmentFormBinding);
        // The color resource is resolved against the fragment's context, which requireContext
        // demands be attached.
        int color = ContextCompat.getColor(appointmentFragment.requireContext(), colorRes);
        MaterialCardView materialCardView = appointmentFormBinding.cardMode;
        materialCardView.setStrokeColor(color);
    }
}
