package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_ivf_treatment (root CardView, image, loadingView, description, title), filled in
 * field by field by the adapter that inflates it.
 */
public final class ItemIvfTreatmentBinding {
    public View root;
    public View loadingView;
    public ImageView image;
    public TextView description;
    public TextView title;
}
