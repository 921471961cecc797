package app.ui;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_no_internet, included in activity_main: the root and its retry button.
 */
public final class LayoutNoInternetBinding {
    public final LinearLayout root;
    public final MaterialButton button;

    public LayoutNoInternetBinding(LinearLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }
}
