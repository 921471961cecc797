/*
 * Forwards a view click to one of seven actions chosen by the integer kind, casting the stored
 * target and payload to the types that kind expects. Kinds 0 to 3 hand an item to a callback held
 * by its adapter. Kind 4 posts a status message for a calendar day, kind 5 opens or reports a
 * receipt link, and any other kind opens a gender picker. The casts are unchecked, so the creator
 * must pair each kind with matching objects or the click throws ClassCastException.
 */
package app.ui.adapters;

import app.ui.listeners.GenderDialogListener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galrevik.raigarh.data.api.ApiFacility;
import com.galrevik.raigarh.data.api.DoctorCalendarDay;
import com.galrevik.raigarh.data.api.SearchResult;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;
import com.galrevik.raigarh.ui.fragments.PaymentSuccessFragment;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Nothing is checked here, so a mismatched kind and object pair only fails when the view is
     * clicked.
     */
    public ClickActionListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DoctorAdapter doctorAdapter = (DoctorAdapter) target;
                Doctor doctor = (Doctor) payload;
                // Only the doctor callback is wrapped: an exception from it is printed and
                // swallowed, while exceptions from the other callbacks reach the caller.
                try {
                    doctorAdapter.onDoctorSelected.invoke(doctor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                FacilityAdapter facilityAdapter = (FacilityAdapter) target;
                ApiFacility facility = (ApiFacility) payload;
                facilityAdapter.onFacilityAction.invoke(facility);
                return;
            case 2:
                SearchResultAdapter searchResultAdapter = (SearchResultAdapter) target;
                SearchResult result = (SearchResult) payload;
                searchResultAdapter.clickListener.invoke(result);
                return;
            case 3:
                VisitingDoctorAdapter visitingDoctorAdapter = (VisitingDoctorAdapter) target;
                VisitingDoctor doctor2 = (VisitingDoctor) payload;
                visitingDoctorAdapter.doctorClickCallback.invoke(doctor2);
                return;
            case 4:
                AppointmentFragment appointmentFragment = (AppointmentFragment) target;
                DoctorCalendarDay day = (DoctorCalendarDay) payload;
                // Each of "today_expired", "leave" and "closed" gets its own text, and any other
                // status, including null, falls through to "No slots available.", since
                // Objects.equals tolerates null.
                appointmentFragment.getViewModel().snackbarMessage.setValue(Objects.equals(day.getStatus(), "today_expired") ? "Booking Full for today. Please pick future date." : Objects.equals(day.getStatus(), "leave") ? "Doctor is on Leave on this date." : Objects.equals(day.getStatus(), "closed") ? "Doctor is not available on this date." : "No slots available.");
                return;
            case 5:
                // In this kind the roles are swapped: target holds the receipt URL and payload
                // holds the fragment.
                PaymentSuccessFragment successFragment = (PaymentSuccessFragment) payload;
                String receiptUrl = (String) target;
                // An empty URL shows a short toast instead of firing an intent; the URL itself
                // must not be null, since length() is called on it.
                if (receiptUrl.length() > 0) {
                    // If no installed app can handle the parsed URI, startActivity throws.
                    successFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(receiptUrl)));
                    return;
                } else {
                    Toast.makeText(successFragment.requireContext(), "Receipt not available", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Any kind outside 0 to 5 lands here, so target must be the profile fragment and
            // payload the text field for the chosen gender.
            default:
                final ProfileFragment profileFragment = (ProfileFragment) target;
                final TextInputEditText editText = (TextInputEditText) payload;
                final String[] genders = {"Male", "Female", "Other"};
                AlertDialog.Builder builder = new AlertDialog.Builder(profileFragment.requireContext());
                builder.setTitle("Select Gender");
                // The listener gets the same array the dialog shows, so a tapped index names the
                // same label in both.
                GenderDialogListener listener = new GenderDialogListener(editText, genders);
                builder.setItems(genders, listener);
                builder.create().show();
                return;
        }
    }

    /**
     * All three fields are final and set once, so one instance always performs the same action on
     * the same objects.
     */
    public final Object target;
    public final Object payload;
    public final int kind;
}
