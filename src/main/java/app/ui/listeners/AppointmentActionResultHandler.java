package app.ui.listeners;

import android.widget.Toast;

import app.model.Result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.galrevik.raigarh.ui.fragments.AppointmentListFragment;

public final class AppointmentActionResultHandler implements Function1 {
    public final AppointmentListFragment fragment;
    public final int loadId;

    public AppointmentActionResultHandler(AppointmentListFragment homeTabFragment, int loadId) {
        this.fragment = homeTabFragment;
        this.loadId = loadId;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        AppointmentListFragment homeTabFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeTabFragment, "this$0");
        // Success data must be a String. After a success the list is reloaded with loadId and
        // cancelResult is cleared. Errors are only shown and stay stored, and any other result
        // type is ignored.
        if (result instanceof Result.Success) {
            Object obj2 = ((Result.Success) result).data;
            Toast.makeText(homeTabFragment.getContext(), "Action Complete: " + ((String) obj2), Toast.LENGTH_SHORT).show();
            homeTabFragment.getViewModel().loadMyAppointments(this.loadId);
            homeTabFragment.getViewModel().cancelResult.setValue(null);
        } else if (result instanceof Result.Error) {
            String fullErrorMessage = ((Result.Error) result).message;
            Toast.makeText(homeTabFragment.getContext(), fullErrorMessage, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
