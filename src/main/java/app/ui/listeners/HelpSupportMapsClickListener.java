/*
 * Click listener with two actions chosen by kind. Kind 0 opens the fragment's maps query in the
 * Google Maps app, and any other kind opens a refund policy page through openUrl.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galrevik.raigarh.ui.fragments.HelpSupportFragment;

public final class HelpSupportMapsClickListener implements View.OnClickListener {
    public final int kind;
    public final HelpSupportFragment fragment;

    public HelpSupportMapsClickListener(HelpSupportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HelpSupportFragment fragment = this.fragment;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.mapsQuery));
                // Because the intent is limited to the Maps package, startActivity throws
                // ActivityNotFoundException when that app is not installed; no other handler is
                // tried.
                intent.setPackage("com.google.android.apps.maps");
                fragment.startActivity(intent);
                return;
            }
            default: {
                HelpSupportFragment fragment = this.fragment;
                fragment.openUrl("https://www.carecenter.example/privacy-policy.html#refund");
                return;
            }
        }
    }
}
