package app.ui.adapters;

import android.view.View;

import com.galrevik.raigarh.data.models.Appointment;

/**
 * One listener class serves several appointment buttons; action picks which key goes to the
 * adapter's listener.
 */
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
        final Object object = owner;
        final Appointment appo = appointment;
        // Actions 0 and 1 both send "View Details". Any other value, including negatives, sends
        // "Book Again". The key strings must match what the adapter's listener checks.
        switch (action) {
            case 0: {
                AppointmentAdapter adapter2 = (AppointmentAdapter) object;
                Appointment appo2 = (Appointment) appo;
                adapter2.listener.invoke(appo2, "View Details");
                return;
            }
            case 1: {
                AppointmentAdapter adapter = (AppointmentAdapter) object;
                Appointment appo2 = (Appointment) appo;
                adapter.listener.invoke(appo2, "View Details");
                return;
            }
            default:
                AppointmentAdapter adapter3 = (AppointmentAdapter) object;
                Appointment appo3 = (Appointment) appo;
                adapter3.listener.invoke(appo3, "Book Again");
                return;
        }
    }
}
