/*
 * Handles a department picked from the appointment screen's dropdown. It finds the department by
 * list position and keeps the fragment's doctors whose specialization contains the department
 * name, ignoring case. It puts their names in the doctor dropdown and clears any earlier doctor
 * choice. For Pathology or Radiology departments it picks one doctor itself, fills in and locks
 * the dropdown, loads the photo and reports the choice to the fragment. For any other department
 * it unlocks the dropdown for the user. It reads and writes the fragment's doctors, binding and
 * selectedDoctorId directly, so binding must be non-null when a click arrives.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.ui.FragmentAppointmentBinding;
import com.galrevik.raigarh.data.models.Department;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DepartmentClickListener implements AdapterView.OnItemClickListener {

    /**
     * Department list in the same order as the dropdown items, so a click position indexes
     * straight into it.
     */
    public final List departments;
    public final AppointmentFragment fragment;

    public DepartmentClickListener(List departments, AppointmentFragment fragment) {
        this.departments = departments;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {

        AppointmentFragment appointmentFragment = fragment;
        // Throws at once if the listener was built without a fragment, rather than failing later
        // on field access.
        Intrinsics.checkNotNullParameter(appointmentFragment, "this$0");
        List departments = this.departments;

        Intrinsics.checkNotNull(departments);
        // getOrNull returns null for a position outside the list, and then the click does nothing
        // at all.
        Department department = (Department) CollectionsKt.getOrNull(departments, position);

        if (department != null) {
            Iterable doctors = appointmentFragment.doctors;
            ArrayList specDoctors = new ArrayList<>();

            for (Object element : doctors) {
                // The department name is the needle, so department "Cardiology" matches a
                // specialization of "Interventional Cardiology", whatever the case.
                if (StringsKt.contains(((Doctor) element).getSpecialization(), department.getName(), true)) {
                    specDoctors.add(element);
                }
            }

            // The capacity hint is the filtered count, since exactly one name is added per
            // filtered doctor.
            ArrayList doctorNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(specDoctors, 10));

            for (Doctor doctor : (ArrayList<Doctor>) specDoctors) {
                doctorNames.add(doctor.getName());
            }

            appointmentFragment.setDoctorAdapter(doctorNames);
            FragmentAppointmentBinding form = appointmentFragment.binding;
            Intrinsics.checkNotNull(form);
            // The false argument sets the text without running the dropdown's filter, so no
            // suggestion popup opens while it is cleared.
            form.doctorDropdown.setText("", false);

            // -1 marks that no doctor is chosen. It is reset before any auto-pick, so an old
            // choice never survives a department change.
            appointmentFragment.selectedDoctorId = -1;

            if (StringsKt.contains(department.getName(), "Pathology", true)
                    || StringsKt.contains(department.getName(), "Radiology", true)) {
                // Radiology is tested first, so a name containing both words gets the radiology
                // doctor's fixed name.
                String targetName = StringsKt.contains(department.getName(), "Radiology", true) ? "डा. अनिल वर्मा" : "डॉ. सुनील जोशी";
                // Searches the whole doctor list, not only the filtered one, so the fixed doctor
                // is found even if its specialization lacks the department name.
                Iterator<Doctor> iterator = appointmentFragment.doctors.iterator();
                Doctor target = null;

                while (iterator.hasNext()) {
                    Doctor next = iterator.next();
                    if (StringsKt.contains(next.getName(), targetName, true)) {
                        target = next;
                        break;
                    }
                }

                if (target == null) {
                    // Fallback: first doctor of this department, or null if none matched.
                    target = (Doctor) CollectionsKt.firstOrNull(specDoctors);
                }

                // With no doctor found, the dropdown stays empty and setEnabled is not called, so
                // it keeps its earlier enabled state.
                if (target != null) {
                    appointmentFragment.selectedDoctorId = target.getId();

                    FragmentAppointmentBinding form2 = appointmentFragment.binding;
                    Intrinsics.checkNotNull(form2);
                    form2.doctorDropdown.setText(target.getName(), false);

                    FragmentAppointmentBinding form3 = appointmentFragment.binding;
                    Intrinsics.checkNotNull(form3);
                    // Locked because the doctor for these departments is chosen by the app, not
                    // the user.
                    form3.doctorDropdown.setEnabled(false);

                    appointmentFragment.loadDoctorPhoto(target.getPhotoUrl());
                    // Called after selectedDoctorId is set, so the fragment acts on the new id.
                    appointmentFragment.selectDoctor(appointmentFragment.selectedDoctorId);
                }

                // Returns early so the dropdown is not re-enabled below.
                return;
            }
            FragmentAppointmentBinding form4 = appointmentFragment.binding;
            Intrinsics.checkNotNull(form4);
            // Ordinary departments leave the choice to the user, undoing any lock from an earlier
            // Pathology or Radiology pick.
            form4.doctorDropdown.setEnabled(true);
        }
    }
}
