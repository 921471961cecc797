package app.util;

import com.galrevik.raigarh.data.api.ApiMyAppointment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Kind 1 orders appointments by date, then by time, so the earliest comes first. Dates are
 * "yyyy-MM-dd" strings, which sort in calendar order as text.
 */
public final class ListComparator implements Comparator {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        ApiMyAppointment appointment = (ApiMyAppointment) first;
        ApiMyAppointment other = (ApiMyAppointment) second;
        int byDate = ComparisonsKt.compareValues(appointment.getAppointmentDate(), other.getAppointmentDate());
        // A null time sorts before any time on the same date.
        return byDate != 0 ? byDate : ComparisonsKt.compareValues(appointment.getAppointmentTime(), other.getAppointmentTime());
    }
}
