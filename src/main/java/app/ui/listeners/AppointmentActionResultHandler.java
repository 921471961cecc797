/*
 * Reacts to the Result of an appointment action. On success it shows the returned message, reloads
 * the appointment list for loadId and clears the view model's cancelResult. On error it shows the
 * error message, and any other result does nothing.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.model.Result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.galrevik.raigarh.ui.fragments.AppointmentListFragment;

public final class AppointmentActionResultHandler implements Function1 {
    public final AppointmentListFragment fragment;
    /**
     * Passed unchanged to loadMyAppointments on each success.
     */
    public final int loadId;

    public AppointmentActionResultHandler(AppointmentListFragment fragment, int loadId) {
        this.fragment = fragment;
        this.loadId = loadId;
    }

    @Override
    public final Object invoke(Object value) {
        Result result = (Result) value;
        AppointmentListFragment listFragment = this.fragment;
        Intrinsics.checkNotNullParameter(listFragment, "this$0");
        if (result instanceof Result.Success) {
            Object message = ((Result.Success) result).data;
            // data is cast to String, so a non-string payload throws here.
            Toast.makeText(listFragment.getContext(), "Action Complete: " + ((String) message), Toast.LENGTH_SHORT).show();
            listFragment.getViewModel().loadMyAppointments(this.loadId);
            // Cleared after handling, so the stored success value is null once this step finishes.
            listFragment.getViewModel().cancelResult.setValue(null);
        } else if (result instanceof Result.Error) {
            String fullErrorMessage = ((Result.Error) result).message;
            Toast.makeText(listFragment.getContext(), fullErrorMessage, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
