package app.ui.adapters;

import android.view.View;

import com.galrevik.raigarh.data.models.Appointment;

/**
 * Shared by two appointment buttons, told apart by action.
 */
public final class AppointmentCancelClickListener implements View.OnClickListener {
    public final int action;
    public final Appointment appointment;
    public final AppointmentAdapter owner;

    public AppointmentCancelClickListener(AppointmentAdapter adapter, Appointment appo, int i) {
        this.action = i;
        this.owner = adapter;
        this.appointment = appo;
    }

    @Override
    public final void onClick(View it) {
        final int i = this.action;
        final AppointmentAdapter adapter = this.owner;
        final Appointment appo = this.appointment;
        // 0 sends "Cancel"; every other value sends "Book Again".
        switch (i) {
            case 0:
                adapter.listener.invoke(appo, "Cancel");
                return;
            default:
                adapter.listener.invoke(appo, "Book Again");
                return;
        }
    }
}
