/*
 * Receives the loaded doctor list, stores it on the appointment fragment, then settles which
 * doctor is selected. It looks first for the current selectedDoctorId, then for an exact match on
 * the name given at construction. On a match it sets the department field from the doctor's
 * specialization and loads the photo. For a visiting doctor with a visiting date, it also applies
 * that date and its range before calling selectDoctor. With no match it picks a doctor only when a
 * selectedTests argument is present or the department text mentions Pathology or Radiology,
 * choosing a fixed name first and then the first doctor whose specialization fits.
 */
package app.ui.listeners;

import android.os.Bundle;

import app.ui.FragmentAppointmentBinding;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

/**
 * Used as a Kotlin lambda taking the doctor list; the result is always Unit.
 */
public final class DoctorListCallback implements Function1 {

    public final AppointmentFragment fragment;
    /**
     * Name to preselect when no doctor id is already chosen; compared for exact equality.
     */
    public final String doctorName;

    public DoctorListCallback(AppointmentFragment fragment, String doctorName) {
        this.fragment = fragment;
        this.doctorName = doctorName;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        AppointmentFragment appointmentFragment = this.fragment;

        Intrinsics.checkNotNullParameter(appointmentFragment, "this$0");

        // Stored before any matching, so later department clicks filter this same list.
        appointmentFragment.doctors = list;
        Intrinsics.checkNotNull(list);
        Doctor preSelected = null;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // First pass: keep a doctor already chosen by id, such as one set before the list
            // arrived.
            if (((Doctor) element).getId() == appointmentFragment.selectedDoctorId) {
                preSelected = (Doctor) element;
                break;
            }
        }

        Doctor doctor = preSelected;
        if (doctor == null) {
            Iterator iterator2 = list.iterator();

            while (iterator2.hasNext()) {
                Object element = iterator2.next();
                // Exact, case-sensitive name match, unlike the contains checks used elsewhere.
                if (Intrinsics.areEqual(((Doctor) element).getName(), this.doctorName)) {
                    doctor = (Doctor) element;
                    break;
                }
            }
        }

        if (doctor == null) {
            Bundle arguments = appointmentFragment.getArguments();
            // Null when the fragment has no arguments or no selectedTests entry.
            String selectedTests = arguments != null ? arguments.getString("selectedTests") : null;

            // Example: no tests and department text "Cardiology" fails both checks and returns
            // without touching the form; department text "Radiology" continues to the auto-pick.
            if (selectedTests == null || selectedTests.length() == 0) {
                FragmentAppointmentBinding binding3 = appointmentFragment.binding;
                Intrinsics.checkNotNull(binding3);

                if (!StringsKt.contains(binding3.departmentDropdown.getText().toString(), "Pathology", true)) {

                    FragmentAppointmentBinding binding4 = appointmentFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    if (!StringsKt.contains(binding4.departmentDropdown.getText().toString(), "Radiology", true)) {
                        return Unit.INSTANCE;
                    }
                }
            }

            FragmentAppointmentBinding binding = appointmentFragment.binding;
            Intrinsics.checkNotNull(binding);
            String specName = binding.departmentDropdown.getText().toString();
            // Radiology gets one fixed doctor name; every other case, including tests with no
            // department, gets the other fixed name.
            String target = StringsKt.contains(specName, "Radiology", true) ? "डा. अनिल वर्मा" : "डॉ. सुनील जोशी";

            Doctor match = null;
            for (Object element : list) {
                if (StringsKt.contains(((Doctor) element).getName(), target, true)) {
                    match = (Doctor) element;
                    break;
                }
            }

            if (match == null) {
                for (Object element : list) {
                    // Fallback uses the department text as the needle, so a department "Pathology"
                    // matches a specialization containing it, ignoring case.
                    if (StringsKt.contains(((Doctor) element).getSpecialization(), specName, true)) {
                        match = (Doctor) element;
                        break;
                    }
                }
            }

            // When nothing matches, the selection and dropdown are left as they were.
            if (match != null) {
                appointmentFragment.selectedDoctorId = match.getId();

                FragmentAppointmentBinding binding4 = appointmentFragment.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.doctorDropdown.setText(match.getName(), false);

                FragmentAppointmentBinding binding5 = appointmentFragment.binding;
                Intrinsics.checkNotNull(binding5);
                // Locked like the department click listener does, because the doctor is chosen by
                // the app.
                binding5.doctorDropdown.setEnabled(false);

                appointmentFragment.loadDoctorPhoto(match.getPhotoUrl());
                appointmentFragment.selectDoctor(appointmentFragment.selectedDoctorId);
            }
        } else {
            appointmentFragment.selectedDoctorId = doctor.getId();
            FragmentAppointmentBinding binding2 = appointmentFragment.binding;
            Intrinsics.checkNotNull(binding2);
            // The department field follows the chosen doctor; false keeps the dropdown from
            // filtering.
            binding2.departmentDropdown.setText(doctor.getSpecialization(), false);

            appointmentFragment.loadDoctorPhoto(doctor.getPhotoUrl());

            if (doctor.isVisiting()) {
                appointmentFragment.visiting = true;
                String vDate = doctor.getRawVisitingDate();
                // An empty or missing visiting date leaves selectedDate as it was and sets no
                // range.
                if (vDate != null && vDate.length() != 0) {
                    String visitingDate = doctor.getRawVisitingDate();
                    Intrinsics.checkNotNull(visitingDate);

                    appointmentFragment.selectedDate = visitingDate;
                    appointmentFragment.setVisitingDateRange(visitingDate);
                }
            }

            // Runs for every matched doctor, after the id, department and any visiting date are in
            // place.
            appointmentFragment.selectDoctor(appointmentFragment.selectedDoctorId);
        }

        return Unit.INSTANCE;
    }
}
