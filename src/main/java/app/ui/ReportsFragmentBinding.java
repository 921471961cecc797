package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of three layouts, chosen by the constructor: fragment_reports (progress bar, list and
 * the empty state statusLayout, also read as emptyState), item_video (thumbnail and title) and
 * item_ivf_gallery (loading view and image). The other layouts' fields stay null.
 */
public final class ReportsFragmentBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout statusLayout;
    public final LinearLayout emptyState;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final View loadingView;
    public final ImageView imageView;

    public ReportsFragmentBinding(CoordinatorLayout root, ProgressBar progressBar, RecyclerView recyclerView,
                                  LinearLayout statusLayout) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.emptyState = statusLayout;
        this.thumbnailImage = null;
        this.titleText = null;
        this.loadingView = null;
        this.imageView = null;
    }

    public ReportsFragmentBinding(MaterialCardView root, ImageView thumbnailImage, TextView titleText) {
        this.root = root;
        this.progressBar = null;
        this.recyclerView = null;
        this.statusLayout = null;
        this.emptyState = null;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.loadingView = null;
        this.imageView = null;
    }

    public ReportsFragmentBinding(CardView root, View loadingView, ImageView imageView) {
        this.root = root;
        this.progressBar = null;
        this.recyclerView = null;
        this.statusLayout = null;
        this.emptyState = null;
        this.thumbnailImage = null;
        this.titleText = null;
        this.loadingView = loadingView;
        this.imageView = imageView;
    }
}
