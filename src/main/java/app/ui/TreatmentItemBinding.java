package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of two item layouts, filled in field by field by the adapter that inflates it:
 * item_ivf_treatment (root CardView, image, loadingView, description, title) or item_department
 * (root LinearLayout, placeholder, loadingView, icon, nameText). The other layout's fields stay null.
 */
public final class TreatmentItemBinding {
    public View root;
    public View loadingView;
    public ImageView image;
    public TextView description;
    public TextView title;
    public View placeholder;
    public ImageView icon;
    public TextView nameText;
}
