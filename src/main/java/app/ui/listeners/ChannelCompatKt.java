/*
 * Static wrappers around single platform calls: colour-space fields on BitmapFactory.Options,
 * StrictMode's unbuffered-IO check, and creating or fetching a notification channel.
 * createNotificationChannel and getNotificationChannel use the same fixed channel id, so the
 * channel built by one is what the other returns after it has been registered. Each API used here
 * was added in Android 8.0, API 26, so calls belong behind a check for that SDK level.
 */
package app.ui.listeners;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

public final class ChannelCompatKt {
    public static final void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static final NotificationChannel createNotificationChannel(String name) {
        // This only builds the channel object with high importance; nothing is registered until it
        // is passed to NotificationManager.createNotificationChannel.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static final void enableUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static final NotificationChannel getNotificationChannel(NotificationManager notificationManager) {
        // NotificationManager returns null when no channel with this id has been registered yet.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static final void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
