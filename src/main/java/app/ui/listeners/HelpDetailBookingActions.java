/*
 * Zero-argument Kotlin function whose kind picks the toast it shows with the help detail
 * fragment's context. Kind 0 announces the reports page, and every other kind announces booking.
 * Both return Unit and do no navigation.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.galrevik.raigarh.ui.fragments.HelpDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HelpDetailBookingActions implements Function0<Object> {
    public final int kind;
    public final HelpDetailFragment fragment;

    public HelpDetailBookingActions(HelpDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HelpDetailFragment fragment = this.fragment;
                Toast.makeText(fragment.getContext(), "Reports page opens...", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            default: {
                HelpDetailFragment fragment = this.fragment;
                // Any kind other than 0, including negative values, lands here.
                Toast.makeText(fragment.getContext(), "Redirecting to Booking...", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        }
    }
}
