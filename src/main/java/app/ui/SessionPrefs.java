package app.ui;

import android.content.SharedPreferences;

/**
 * Holds the shared preferences that store the login state, so other
 * components can query it.
 */
public final class SessionPrefs {

    public static SharedPreferences prefs;

    /**
     * prefs must be assigned before this is called; a missing key reads as logged out.
     */
    public static boolean isLoggedIn() {
        return prefs.getBoolean("isLoggedIn", false);
    }
}
