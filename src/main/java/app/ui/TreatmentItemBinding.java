package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of treatment_item, the department row (root LinearLayout, placeholder, loadingView,
 * icon, nameText), filled in field by field by the adapter that inflates it.
 */
public final class TreatmentItemBinding {
    public View root;
    public View loadingView;
    public View placeholder;
    public ImageView icon;
    public TextView nameText;
}
