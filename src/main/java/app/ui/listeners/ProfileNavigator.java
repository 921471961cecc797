/*
 * Provides navigation actions for the profile screen, chosen by type. Type 0 opens the help detail
 * screen with the "type" argument set to "faqs". Any other type goes to the reports destination.
 * Each call returns Unit so it can serve as a no-argument callback.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;

public final class ProfileNavigator implements Function0 {
    public final ProfileFragment fragment;
    public final int type;

    public ProfileNavigator(ProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                ProfileFragment profileFragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putString("type", "faqs");
                NavHostFragment.findNavController(profileFragment).navigate(R.id.action_profile_to_helpDetail, bundle, null);
                return Unit.INSTANCE;
            }
            default: {
                ProfileFragment profileFragment = this.fragment;
                // Navigates by destination id with no arguments and no navigation options.
                NavHostFragment.findNavController(profileFragment).navigate(R.id.navigation_reports, null, null);
                return Unit.INSTANCE;
            }
        }
    }
}
