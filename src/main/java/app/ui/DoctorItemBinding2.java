package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of two layouts, chosen by the constructor: item_visiting_doctor (card, book button,
 * visit date badge, photo, name, specialization, photo shimmer and placeholder) and
 * item_ivf_testimonial (root, play icon, thumbnail, loading view, patient name, message,
 * treatment, year). The other layout's fields stay null.
 */
public final class DoctorItemBinding2 {
    public final MaterialCardView card;
    public final MaterialButton actionButton;
    public final TextView visitDateText;
    public final ImageView doctorImage;
    public final TextView nameText;
    public final TextView specializationText;
    public final View shimmerView;
    public final View placeholderView;

    public final CardView root;
    public final ImageView playIcon;
    public final ImageView thumbnailView;
    public final View loadingView;
    public final TextView patientNameView;
    public final TextView messageView;
    public final TextView treatmentView;
    public final TextView yearView;

    public DoctorItemBinding2(MaterialCardView card, MaterialButton actionButton, TextView visitDateText,
                              ImageView doctorImage, TextView nameText, TextView specializationText,
                              View shimmerView, View placeholderView) {
        this.card = card;
        this.actionButton = actionButton;
        this.visitDateText = visitDateText;
        this.doctorImage = doctorImage;
        this.nameText = nameText;
        this.specializationText = specializationText;
        this.shimmerView = shimmerView;
        this.placeholderView = placeholderView;
        this.root = null;
        this.playIcon = null;
        this.thumbnailView = null;
        this.loadingView = null;
        this.patientNameView = null;
        this.messageView = null;
        this.treatmentView = null;
        this.yearView = null;
    }

    public DoctorItemBinding2(CardView root, ImageView playIcon, ImageView thumbnailView, View loadingView,
                              TextView patientNameView, TextView messageView, TextView treatmentView,
                              TextView yearView) {
        this.card = null;
        this.actionButton = null;
        this.visitDateText = null;
        this.doctorImage = null;
        this.nameText = null;
        this.specializationText = null;
        this.shimmerView = null;
        this.placeholderView = null;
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
