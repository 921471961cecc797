/*
 * Holds the insurance screen's root and four of its views in final fields, filled only by the
 * public constructor, which stores its arguments as given.
 */
package app.ui;

import android.widget.GridLayout;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Binding of fragment_insurance: the root, the back button and the three provider grids.
 */
public final class FragmentInsuranceBinding {
    public final CoordinatorLayout root;
    public final ImageButton closeButton;
    /**
     * The three grids are framework android.widget.GridLayout instances, each passed in
     * separately.
     */
    public final GridLayout centralGrid;
    public final GridLayout insuranceGrid;
    public final GridLayout tpaGrid;

    public FragmentInsuranceBinding(CoordinatorLayout root, ImageButton closeButton, GridLayout centralGrid,
                                    GridLayout insuranceGrid, GridLayout tpaGrid) {
        this.root = root;
        this.closeButton = closeButton;
        this.centralGrid = centralGrid;
        this.insuranceGrid = insuranceGrid;
        this.tpaGrid = tpaGrid;
    }
}
