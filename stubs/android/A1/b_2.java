/*
 * Stand-in: the recovered view-binding code looks views up through androidx.viewbinding.ViewBindings under the
 * name R8 gave it, A1.b_2. This class hands the lookup on to androidx.viewbinding.
 */
package A1;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class b_2 {
    private b_2() {}

    public static <T extends View> T o(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
