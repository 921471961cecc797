/*
 * Click listener for the support screen's links, chosen by kind. Kind 0 opens the dialer with the
 * support phone, and kind 1 opens a privacy policy page through the fragment's openUrl. Any other
 * kind navigates to the help detail screen with the type argument set to faqs.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.fragments.HelpSupportFragment;

public final class HelpSupportLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final HelpSupportFragment fragment;

    public HelpSupportLinkClickListener(HelpSupportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HelpSupportFragment fragment = this.fragment;
                fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + fragment.supportPhone)));
                return;
            }
            case 1: {
                HelpSupportFragment fragment = this.fragment;
                fragment.openUrl("https://www.carecenter.example/privacy-policy.html#account");
                return;
            }
            default: {
                HelpSupportFragment fragment = this.fragment;
                Bundle bundle = new Bundle();
                // type=faqs is the only argument passed to the destination.
                bundle.putString("type", "faqs");
                try {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_helpSupport_to_helpDetail, bundle, null);
                    return;
                } catch (Exception e) {
                    Toast.makeText(fragment.getContext(), "Opening Support Page...", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }
}
