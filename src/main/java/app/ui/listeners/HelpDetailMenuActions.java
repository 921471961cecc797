/*
 * Zero-argument function whose kind selects one of four actions. Kinds 0, 1 and 2 show a toast
 * about bills, diagnostics or the policy window on a help detail fragment. Any other kind
 * navigates a profile fragment to the appointments screen. Each action returns Unit.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.fragments.HelpDetailFragment;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HelpDetailMenuActions implements Function0<Object> {
    public final int kind;
    /**
     * Typed as a plain Fragment because the kind decides the concrete class. Kinds 0 to 2 cast it
     * to HelpDetailFragment and all others cast it to ProfileFragment, so the kind and fragment
     * given to the constructor must agree or the cast throws ClassCastException.
     */
    public final Fragment fragment;

    public HelpDetailMenuActions(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HelpDetailFragment fragment = (HelpDetailFragment) this.fragment;
                Toast.makeText(fragment.getContext(), "Fetching bills...", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            case 1: {
                HelpDetailFragment fragment = (HelpDetailFragment) this.fragment;
                Toast.makeText(fragment.getContext(), "Opening Diagnostics...", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            case 2: {
                HelpDetailFragment fragment = (HelpDetailFragment) this.fragment;
                Toast.makeText(fragment.getContext(), "Policy window opening...", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            default: {
                ProfileFragment fragment = (ProfileFragment) this.fragment;
                NavHostFragment.findNavController(fragment).navigate(R.id.action_profile_to_appointments, null, null);
                return Unit.INSTANCE;
            }
        }
    }
}
