/*
 * Forwards a click on an appointment row to the adapter's listener, together with the row's
 * appointment. Action 0 passes "Reschedule" and any other value passes "Download Receipt".
 */
package app.ui.adapters;

import android.view.View;

import com.galrevik.raigarh.data.models.Appointment;

public final class AppointmentRescheduleClickListener implements View.OnClickListener {
    public final int action;
    public final Appointment appointment;
    public final AppointmentAdapter owner;

    public AppointmentRescheduleClickListener(AppointmentAdapter adapter, Appointment appointment, int action) {
        this.action = action;
        this.owner = adapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View view) {
        AppointmentAdapter adapter = this.owner;
        Appointment appointment = this.appointment;
        // The action is a final field fixed at construction, so a row whose button changes meaning
        // needs a new listener.
        switch (this.action) {
            case 0:
                adapter.listener.invoke(appointment, "Reschedule");
                return;
            default:
                adapter.listener.invoke(appointment, "Download Receipt");
                return;
        }
    }
}
