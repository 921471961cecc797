// Stand-in for Play services' internal Logger (play-services-base, not served here) that the app's
// build named u1.a_2: a() writes a debug line under the logger's tag.
package u1;

import android.util.Log;

public final class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }
}
