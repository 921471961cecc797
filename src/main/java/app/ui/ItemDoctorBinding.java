/*
 * Holds the views of one doctor list item, whose root is a MaterialCardView, in final fields set
 * once by the public constructor. Nothing is looked up or checked here; the caller passes every
 * view already found, in parameter order.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_doctor, views in id order.
 */
public final class ItemDoctorBinding {
    public final MaterialCardView root;
    public final MaterialButton btnBook;
    public final MaterialButton btnViewProfile;
    /**
     * doctorShimmer, doctorShimmerOverlay and viewAvailabilityStrip are typed only as View, so
     * only View methods such as visibility and background are reachable through them without a
     * cast.
     */
    public final View doctorShimmer;
    public final View doctorShimmerOverlay;
    /**
     * ivDoctor is a Material ShapeableImageView, so its outline can be changed through that
     * class's shape appearance methods.
     */
    public final ShapeableImageView ivDoctor;
    public final LinearLayout layoutAvailability;
    public final TextView tvAvailability;
    public final TextView tvDescription;
    public final TextView tvDoctorName;
    public final TextView tvRating;
    public final TextView tvSpecialization;
    public final View viewAvailabilityStrip;

    /**
     * Five TextViews follow each other in the parameter list, so their order must match the fields
     * or the wrong text view lands in each one.
     */
    public ItemDoctorBinding(MaterialCardView root, MaterialButton btnBook, MaterialButton btnViewProfile,
                             View doctorShimmer, View doctorShimmerOverlay, ShapeableImageView ivDoctor,
                             LinearLayout layoutAvailability, TextView tvAvailability, TextView tvDescription,
                             TextView tvDoctorName, TextView tvRating, TextView tvSpecialization,
                             View viewAvailabilityStrip) {
        this.root = root;
        this.btnBook = btnBook;
        this.btnViewProfile = btnViewProfile;
        this.doctorShimmer = doctorShimmer;
        this.doctorShimmerOverlay = doctorShimmerOverlay;
        this.ivDoctor = ivDoctor;
        this.layoutAvailability = layoutAvailability;
        this.tvAvailability = tvAvailability;
        this.tvDescription = tvDescription;
        this.tvDoctorName = tvDoctorName;
        this.tvRating = tvRating;
        this.tvSpecialization = tvSpecialization;
        this.viewAvailabilityStrip = viewAvailabilityStrip;
    }
}
