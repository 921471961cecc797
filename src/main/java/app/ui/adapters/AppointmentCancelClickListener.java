/*
 * Forwards a click on an appointment row to the adapter's listener, together with an action label.
 * Action 0 sends "Cancel" and any other value sends "Book Again", so one class serves both
 * buttons.
 */
package app.ui.adapters;

import android.view.View;

import com.galrevik.raigarh.data.models.Appointment;

public final class AppointmentCancelClickListener implements View.OnClickListener {
    public final int action;
    public final Appointment appointment;
    public final AppointmentAdapter owner;

    public AppointmentCancelClickListener(AppointmentAdapter adapter, Appointment appointment, int action) {
        this.action = action;
        this.owner = adapter;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View it) {
        final int action = this.action;
        final AppointmentAdapter adapter = this.owner;
        final Appointment appointment = this.appointment;
        // Only 0 is tested, so every non-zero action, negative ones included, falls to the
        // default.
        switch (action) {
            case 0:
                adapter.listener.invoke(appointment, "Cancel");
                return;
            default:
                adapter.listener.invoke(appointment, "Book Again");
                return;
        }
    }
}
