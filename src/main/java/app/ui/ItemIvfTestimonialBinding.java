/*
 * Holds the views of one testimonial card: the CardView root, play icon, thumbnail, the
 * thumbnail's loading view and four text views. Every view arrives through the constructor already
 * found. The constructor looks nothing up and checks nothing, so the caller must pass views that
 * exist. Each field is final and set exactly once.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of item_ivf_testimonial: root, play icon, thumbnail, loading view, patient name, message,
 * treatment and year.
 */
public final class ItemIvfTestimonialBinding {
    public final CardView root;
    public final ImageView playIcon;
    public final ImageView thumbnailView;
    public final View loadingView;
    public final TextView patientNameView;
    public final TextView messageView;
    public final TextView treatmentView;
    public final TextView yearView;

    public ItemIvfTestimonialBinding(CardView root, ImageView playIcon, ImageView thumbnailView, View loadingView,
                                     TextView patientNameView, TextView messageView, TextView treatmentView,
                                     TextView yearView) {
        this.root = root;
        this.playIcon = playIcon;
        this.thumbnailView = thumbnailView;
        this.loadingView = loadingView;
        this.patientNameView = patientNameView;
        this.messageView = messageView;
        this.treatmentView = treatmentView;
        this.yearView = yearView;
    }
}
