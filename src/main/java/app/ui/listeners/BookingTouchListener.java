package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.galrevik.raigarh.ui.fragments.AppointmentFragment;

public final class BookingTouchListener implements View.OnTouchListener {
    public final boolean isVisitingToday;
    public final AppointmentFragment fragment;

    public BookingTouchListener(boolean isVisitingToday, AppointmentFragment appointmentFragment) {
        this.isVisitingToday = isVisitingToday;
        this.fragment = appointmentFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AppointmentFragment appointmentFragment = this.fragment;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            appointmentFragment.showMessage(this.isVisitingToday ? "Doctor is visiting today. Same-day booking is not allowed." : "Visiting date is not confirmed yet. Booking is not available.");
        }
        // Returning true consumes every touch, so the view never runs its own click or focus
        // handling. The message is shown only for ACTION_DOWN, once per gesture.
        return true;
    }
}
