/*
 * Handles two profile screen clicks, picked by mode. Mode 0 switches between the edit and view
 * layouts by swapping their visibility. Any other mode starts an image pick from external media
 * storage through the fragment's loginLauncher.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.ui.ProfileBinding;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileFragment fragment;

    public ProfileEditClickListener(ProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 opens or leaves edit mode; any other mode opens the image picker.
        switch (mode) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileBinding profileBinding = profileFragment.binding;
                Intrinsics.checkNotNull(profileBinding);
                // Only the visibility of layoutEditMode decides the direction; each branch sets
                // layoutViewMode to the opposite state.
                View layoutEditMode = profileBinding.layoutEditMode;
                Intrinsics.checkNotNullExpressionValue(layoutEditMode, "layoutEditMode");
                // A closed form is opened (nothing else shows it); an open one is closed below.
                if (layoutEditMode.getVisibility() != View.VISIBLE) {
                    // Any state other than VISIBLE, INVISIBLE included, is treated as closed and
                    // opens the form.
                    layoutEditMode.setVisibility(View.VISIBLE);
                    profileBinding.layoutViewMode.setVisibility(View.GONE);
                    return;
                }
                layoutEditMode.setVisibility(View.GONE);
                ProfileBinding profileBinding2 = profileFragment.binding;
                Intrinsics.checkNotNull(profileBinding2);
                View layoutViewMode = profileBinding2.layoutViewMode;
                Intrinsics.checkNotNullExpressionValue(layoutViewMode, "layoutViewMode");
                layoutViewMode.setVisibility(View.VISIBLE);
                return;
            default:
                ProfileFragment profileFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                // ACTION_PICK on the external images URI asks an app to return one chosen image;
                // the result goes to the callback that loginLauncher was registered with.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                profileFragment2.loginLauncher.launch(intent);
                return;
        }
    }
}
