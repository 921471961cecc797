/*
 * Static one-call wrappers for platform APIs: clearing a bitmap option's preferred colour space,
 * registering a broadcast receiver guarded by a sender permission, and setting a Configuration's
 * colour mode; noop does nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;

public final class PlatformCompatKt {
    public static final void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static final void noop() {
    }

    public static final void registerReceiverCompat(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver, limited to senders
        // holding the named permission. The null handler makes onReceive run on the main thread.
        // The flag needs API 33.
        activity.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED);
    }

    public static final void setColorMode(Configuration config, int colorMode) {
        // Configuration.colorMode exists from API 26 onward.
        config.colorMode = colorMode;
    }
}
