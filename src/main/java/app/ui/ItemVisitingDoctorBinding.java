/*
 * Holds the views of one visiting-doctor card, all passed in already found. VisitingDoctorAdapter
 * builds it only after each of its seven child lookups succeeds. onBindViewHolder and
 * VisitingDoctorPhotoListener then share it to fill the texts and end the photo's loading state.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_visiting_doctor: card, book button, visit date badge, photo, name,
 * specialization, photo shimmer and placeholder.
 */
public final class ItemVisitingDoctorBinding {
    public final MaterialCardView card;
    public final MaterialButton actionButton;
    public final TextView visitDateText;
    public final ImageView doctorImage;
    public final TextView nameText;
    public final TextView specializationText;
    /**
     * Any ObjectAnimator kept in this view's tag is cancelled, and the tag cleared, by each path
     * that ends the loading state.
     */
    public final View shimmerView;
    /**
     * Faded to alpha 0 when the photo arrives, and hidden at once on failure.
     */
    public final View placeholderView;

    public ItemVisitingDoctorBinding(MaterialCardView card, MaterialButton actionButton, TextView visitDateText,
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
    }
}
