/*
 * Routes one click to one of several adapter or fragment callbacks, so a single listener class
 * serves many list rows and screens. The constructor stores an integer kind, the object that owns
 * the callback and the item the click is about. onClick switches on the kind, casts owner and
 * payload to the types that case expects and hands the payload on. Each caller must pair the kind
 * with matching owner and payload types, because a mismatch only fails at click time with a
 * ClassCastException.
 */
package app.ui.adapters;

import android.view.View;

import com.galrevik.raigarh.data.api.DoctorCalendarDay;
import com.galrevik.raigarh.data.models.Department;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.data.models.Report;
import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.callbacks.UiEventHandler;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 department, 1 and 2 doctor, 3 report download, 4 visiting
     * doctor, 5 calendar day; every other value opens the date-of-birth picker.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DepartmentAdapter departmentAdapter = (DepartmentAdapter) this.owner;
                Department dept = (Department) this.payload;
                departmentAdapter.onDepartmentClick.invoke(dept);
                return;
            case 1:
                DoctorAdapter doctorAdapter = (DoctorAdapter) this.owner;
                Doctor doctor = (Doctor) this.payload;
                // Only this branch catches exceptions thrown by the callback; it prints them, so a
                // failure there does not reach the view's click dispatch.
                try {
                    doctorAdapter.onDoctorSelected.invoke(doctor);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                DoctorCardAdapter doctorCardAdapter = (DoctorCardAdapter) this.owner;
                Doctor doctor2 = (Doctor) this.payload;
                doctorCardAdapter.onDoctorSelected.invoke(doctor2);
                return;
            case 3:
                ReportAdapter reportAdapter = (ReportAdapter) this.owner;
                Report report = (Report) this.payload;
                reportAdapter.downloadListener.invoke(report);
                return;
            case 4:
                VisitingDoctorAdapter visitingDoctorAdapter = (VisitingDoctorAdapter) this.owner;
                VisitingDoctor doctor3 = (VisitingDoctor) this.payload;
                visitingDoctorAdapter.listener.invoke(doctor3);
                return;
            case 5:
                AppointmentFragment fragment = (AppointmentFragment) this.owner;
                DoctorCalendarDay day = (DoctorCalendarDay) this.payload;
                // Only the day's date is passed on, not the calendar day object itself.
                fragment.updateSlotsForDate(day.getDate(), true);
                return;
            // Any kind outside 0 to 5 lands here, so owner must then be a ProfileFragment and
            // payload the date-of-birth text field.
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                TextInputEditText etDob = (TextInputEditText) this.payload;
                // Date-of-birth picker, preselected and opened on today
                MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select Date of Birth")
                        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                        .build();
                UiEventHandler uiEventHandler = new UiEventHandler(etDob, 5);
                // When the user confirms, the picker passes its selection, a Long of UTC
                // milliseconds, to the handler built around the text field.
                MaterialPickerOnPositiveButtonClickListener<Long> positiveListener = uiEventHandler::invoke;
                datePicker.addOnPositiveButtonClickListener(positiveListener);
                datePicker.show(profileFragment.getParentFragmentManager(), "DOB_PICKER");
                return;
        }
    }
}
