/*
 * Turns a date tap on the calendar into a slot request for that date, formatted as year-month-day
 * with zero padding. Regular bookings always request slots. Visiting bookings first look up the
 * selected doctor in the cached visiting-doctor list. They request slots only when that doctor has
 * a confirmed visiting date other than today and is marked available. Otherwise they show a
 * message and lock the continue button.
 */
package app.ui.listeners;

import android.widget.CalendarView;


import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final AppointmentFragment fragment;

    public CalendarDateChangeListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        AppointmentFragment appointmentFragment = this.fragment;
        if (appointmentFragment.visiting) {
            List list = (List) appointmentFragment.getViewModel().visitingDoctorsData.getValue();
            String rawDate = null;
            VisitingDoctor doctor = null;
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    VisitingDoctor candidate = (VisitingDoctor) it.next();
                    // Ids are compared by value; a doctor missing from the list, or a list not yet
                    // loaded, leads to the not-confirmed message.
                    if (candidate.getId() == appointmentFragment.selectedDoctorId) {
                        doctor = candidate;
                        break;
                    }
                }
            }
            if (doctor != null) {
                rawDate = doctor.getRawDate();
            }
            boolean sameDay = rawDate != null && AppointmentFragment.isToday(rawDate);
            // The doctor's own raw date is checked, not the tapped date. "Coming Soon", "TBA" and
            // an empty value count as unconfirmed, and a raw date of today blocks same-day
            // booking.
            if (doctor != null && rawDate != null && rawDate.length() != 0 && !rawDate.equals("Coming Soon") && !rawDate.equals("TBA")
                    && doctor.isAvailable() && !sameDay) {
                // CalendarView months start at 0, so month index 2 and day 5 format as "-03-05";
                // Locale.US keeps the digits ASCII whatever the device language.
                appointmentFragment.updateSlotsForDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth), false);
            } else {
                String message;
                if (sameDay) {
                    message = "Same-day booking is not allowed.";
                } else {
                    message = "Visiting date is not confirmed. Please try another day.";
                }
                appointmentFragment.showMessage(message);
                appointmentFragment.binding.continueButton.setEnabled(false);
                appointmentFragment.binding.continueButton.setAlpha(0.5f);
            }
        } else {
            appointmentFragment.updateSlotsForDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth), false);
        }
    }
}
