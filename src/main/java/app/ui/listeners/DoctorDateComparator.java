/*
 * Comparator whose behaviour depends on kind: kind 0 orders VisitingDoctor objects by their raw
 * date string, and any other kind orders Scope objects by scope URI. Both modes compare plain
 * strings, so doctor dates come out in date order only when they share one zero-padded
 * year-month-day format.
 */
package app.ui.listeners;

import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DoctorDateComparator implements Comparator {
    /**
     * Selects the mode: 0 for doctors, any other value for Scope.
     */
    public final int kind;

    public DoctorDateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            default:
                Scope scope = (Scope) first;
                Scope otherScope = (Scope) second;
                // String.compareTo gives lexical order by UTF-16 code unit, so it is
                // case-sensitive.
                return scope.getScopeUri().compareTo(otherScope.getScopeUri());
            case 0:
                VisitingDoctor visitingDoctor = (VisitingDoctor) first;
                String rawDate = visitingDoctor.getRawDate();
                if (rawDate == null) {
                    rawDate = "";
                }
                // Doctors without a concrete date sort last
                if (rawDate.length() == 0 || rawDate.equals("Coming Soon") || rawDate.equals("TBA")) {
                    // Any year-month-day string with a year below 9999 compares lower than this,
                    // since its first differing character is a smaller digit.
                    rawDate = "9999-99-99";
                }
                VisitingDoctor otherDoctor = (VisitingDoctor) second;
                String nullableOtherDate = otherDoctor.getRawDate();
                String otherDate = nullableOtherDate != null ? nullableOtherDate : "";
                if (otherDate.length() == 0 || otherDate.equals("Coming Soon") || otherDate.equals("TBA")) {
                    otherDate = "9999-99-99";
                }
                // Two undated doctors compare equal, so a stable sort such as Collections.sort
                // keeps them in their input order.
                return ComparisonsKt.compareValues(rawDate, otherDate);
        }
    }
}
