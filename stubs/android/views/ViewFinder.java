/*
 * Stand-in: the recovered view-binding code looks views up through androidx.viewbinding.ViewBindings under this
 * made-up name. This class hands the lookup on to androidx.viewbinding.
 */
package views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findChildView(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }

    public static <T extends View> T findChild(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
