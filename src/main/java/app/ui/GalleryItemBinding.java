package app.ui;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Binding of two layouts, chosen by the constructor: fragment_insurance (root, back button and the
 * three provider grids) and item_facility_gallery (a root, b loading placeholder, c image,
 * d label). The other layout's fields stay null.
 */
public final class GalleryItemBinding {
    public final CoordinatorLayout root;
    public final ImageButton closeButton;
    public final GridLayout centralGrid;
    public final GridLayout insuranceGrid;
    public final GridLayout tpaGrid;
    public final LinearLayout a;
    public final View b;
    public final ImageView c;
    public final TextView d;

    public GalleryItemBinding(CoordinatorLayout root, ImageButton closeButton, GridLayout centralGrid,
                              GridLayout insuranceGrid, GridLayout tpaGrid) {
        this.root = root;
        this.closeButton = closeButton;
        this.centralGrid = centralGrid;
        this.insuranceGrid = insuranceGrid;
        this.tpaGrid = tpaGrid;
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = null;
    }

    public GalleryItemBinding(LinearLayout a, View b, ImageView c, TextView d) {
        this.root = null;
        this.closeButton = null;
        this.centralGrid = null;
        this.insuranceGrid = null;
        this.tpaGrid = null;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
