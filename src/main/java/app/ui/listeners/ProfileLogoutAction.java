/*
 * Runs one of two profile actions, picked by mode, and returns Unit to fit Function0. Mode 0 logs
 * out by clearing every entry in the shared session preferences and then navigating to login. Any
 * other mode navigates to the profile edit screen.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import app.ui.SessionPrefs;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ProfileLogoutAction implements Function0 {
    public final int mode;
    public final ProfileFragment fragment;

    public ProfileLogoutAction(ProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                SharedPreferences sharedPreferences = SessionPrefs.prefs;
                // SessionPrefs.prefs must be set before logout; when it is null, this throws an
                // uninitialized-property exception naming prefs.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                // apply writes to disk asynchronously, so navigation does not wait for the write,
                // though the in-memory preferences are already cleared.
                editor.apply();
                NavHostFragment.findNavController(profileFragment).navigate(R.id.action_profile_to_login, null, null);
                return Unit.INSTANCE;
            default:
                ProfileFragment profileFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                NavHostFragment.findNavController(profileFragment2).navigate(R.id.action_profile_to_edit, null, null);
                return Unit.INSTANCE;
        }
    }
}
