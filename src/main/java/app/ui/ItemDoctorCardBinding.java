/*
 * Holds the views of a compact doctor card, with a MaterialCardView root and one book button, in
 * final fields set by the public constructor without lookups or checks. Compared with
 * ItemDoctorBinding, it has no profile button or availability views and adds experience,
 * qualification and status texts.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_doctor_card, views in id order.
 */
public final class ItemDoctorCardBinding {
    public final MaterialCardView root;
    public final MaterialButton btnBook;
    /**
     * Both shimmer views are typed as plain View, as in ItemDoctorBinding.
     */
    public final View doctorShimmer;
    public final View doctorShimmerOverlay;
    public final ShapeableImageView ivDoctor;
    public final TextView tvDoctorName;
    public final TextView tvExperience;
    public final TextView tvQualification;
    public final TextView tvSpecialization;
    public final TextView tvStatus;

    /**
     * The five trailing TextViews are positional, so their order decides which field gets which
     * view.
     */
    public ItemDoctorCardBinding(MaterialCardView root, MaterialButton btnBook, View doctorShimmer,
                                 View doctorShimmerOverlay, ShapeableImageView ivDoctor, TextView tvDoctorName,
                                 TextView tvExperience, TextView tvQualification, TextView tvSpecialization,
                                 TextView tvStatus) {
        this.root = root;
        this.btnBook = btnBook;
        this.doctorShimmer = doctorShimmer;
        this.doctorShimmerOverlay = doctorShimmerOverlay;
        this.ivDoctor = ivDoctor;
        this.tvDoctorName = tvDoctorName;
        this.tvExperience = tvExperience;
        this.tvQualification = tvQualification;
        this.tvSpecialization = tvSpecialization;
        this.tvStatus = tvStatus;
    }
}
