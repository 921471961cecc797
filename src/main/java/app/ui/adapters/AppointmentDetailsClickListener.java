/*
 * Forwards a click on an appointment row to the adapter's listener, along with a label chosen by
 * the action code. Codes 0 and 1 both send "View Details", and every other value sends "Book
 * Again".
 */
package app.ui.adapters;

import android.view.View;

import com.galrevik.raigarh.data.models.Appointment;

public final class AppointmentDetailsClickListener implements View.OnClickListener {
    public final Appointment appointment;
    public final int action;
    public final AppointmentAdapter owner;

    public AppointmentDetailsClickListener(AppointmentAdapter adapter, Appointment appointment, int action) {
        this.action = action;
        this.owner = adapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View it) {
        final AppointmentAdapter adapter = owner;
        final Appointment appo = appointment;
        // The listener receives the same appointment whichever case runs, so the label string is
        // its only sign of which button was pressed.
        switch (action) {
            case 0: {
                adapter.listener.invoke(appo, "View Details");
                return;
            }
            case 1: {
                adapter.listener.invoke(appo, "View Details");
                return;
            }
            default:
                adapter.listener.invoke(appo, "Book Again");
                return;
        }
    }
}
