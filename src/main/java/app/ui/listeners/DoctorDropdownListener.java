/*
 * Handles a pick from the doctor dropdown by matching the field's displayed text back to a Doctor
 * in the fragment's list. It then records the doctor's id, loads the photo and selects the doctor
 * on the fragment. For a visiting doctor it also shows a message about the next visiting date
 * first.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.ui.FragmentAppointmentBinding;

import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorDropdownListener implements AdapterView.OnItemClickListener {
    public final AppointmentFragment fragment;

    public DoctorDropdownListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppointmentFragment appointmentFragment = this.fragment;
        FragmentAppointmentBinding binding = appointmentFragment.binding;
        // The match uses the field text rather than the clicked position, so it needs an exact
        // name match. Two doctors with the same name resolve to the first one, and no match means
        // the click does nothing.
        String selectedName = binding.doctorDropdown.getText().toString();
        Doctor doctor = null;
        Iterator<Doctor> it = appointmentFragment.doctors.iterator();
        while (it.hasNext()) {
            Doctor candidate = it.next();
            if (Intrinsics.areEqual(candidate.getName(), selectedName)) {
                doctor = candidate;
                break;
            }
        }
        if (doctor != null) {
            appointmentFragment.selectedDoctorId = doctor.getId();
            appointmentFragment.loadDoctorPhoto(doctor.getPhotoUrl());
            if (doctor.isVisiting()) {
                String rawVisitingDate = doctor.getRawVisitingDate();
                // A non-empty raw visiting date shows the doctor's availability timing; a null or
                // empty one shows the fixed fallback text.
                if (rawVisitingDate != null && rawVisitingDate.length() != 0) {
                    appointmentFragment.showMessage("Recommended Visiting Date: " + doctor.getAvailabilityTiming());
                } else {
                    appointmentFragment.showMessage("Doctor ki next visiting date abhi available nahi hai.");
                }
            }
            // Runs after selectedDoctorId is set and, for a visiting doctor, after the message is
            // shown.
            appointmentFragment.selectDoctor(doctor.getId());
        }
    }
}
