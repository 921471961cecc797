/*
 * Zero-argument function that shows a short toast with the help detail fragment's context, chosen
 * by kind, and returns Unit; it does no navigation or other work.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.galrevik.raigarh.ui.fragments.HelpDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action is chosen by kind. Kinds 0 and 1 show their own toast, and any other value shows the
 * appointments toast.
 */
public final class HelpDetailToastActions implements Function0<Object> {
    public final int kind;
    public final HelpDetailFragment fragment;

    public HelpDetailToastActions(HelpDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HelpDetailFragment fragment = this.fragment;
                // getContext is read when the function is invoked, not when it is constructed, so
                // the toast uses whatever context the fragment holds at that moment.
                Toast.makeText(fragment.getContext(), "Retry page...", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            case 1: {
                HelpDetailFragment fragment = this.fragment;
                Toast.makeText(fragment.getContext(), "Tracking...", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            default: {
                HelpDetailFragment fragment = this.fragment;
                Toast.makeText(fragment.getContext(), "Opening Appointments...", Toast.LENGTH_SHORT).show();
                // Returning Unit lets Kotlin callers use this object wherever a no-argument lambda
                // returning Unit is expected.
                return Unit.INSTANCE;
            }
        }
    }
}
