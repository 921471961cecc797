package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.galrevik.raigarh.ui.fragments.ProfileFragment;

public final class ProfileNavigator implements Function0 {
    public final ProfileFragment fragment;
    public final int type;

    public ProfileNavigator(ProfileFragment profileFragment, int i) {
        this.type = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 opens its destination with a bundle whose "type" is "faqs". Every other value
        // opens a different destination with no arguments.
        switch (type) {
            case 0: {
                ProfileFragment profileFragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putString("type", "faqs");
                NavHostFragment.findNavController(profileFragment).navigate(2131230807, bundle, null);
                return Unit.INSTANCE;
            }
            default: {
                ProfileFragment profileFragment = this.fragment;
                NavHostFragment.findNavController(profileFragment).navigate(2131231376, null, null);
                return Unit.INSTANCE;
            }
        }
    }
}
