/*
 * Holds the doctor detail screen's views as final fields the constructor sets once. They comprise
 * the profile image, book and call buttons, toolbar, the scroll container for the content, the
 * loading overlay binding and ten text fields.
 */
package app.ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of fragment_doctor_detail. The ten texts come in id order: biography, fee, hours, name,
 * specialization, education, experience, patients, rating and the availability badge.
 */
public final class FragmentDoctorDetailBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnBook;
    public final MaterialButton btnCall;
    public final ShapeableImageView ivProfile;
    /**
     * The loading overlay is held as an IncludeLoadingBinding, so its views are reached through
     * this binding; contentContainer is a separate field for the scrolled content.
     */
    public final IncludeLoadingBinding shimmerOverlay;
    public final NestedScrollView contentContainer;
    public final Toolbar toolbar;
    /**
     * tvAbout shows the biography and tvSchedule the hours. The text fields are named by role,
     * which differs from the id names.
     */
    public final TextView tvAbout;
    public final TextView tvFee;
    public final TextView tvSchedule;
    public final TextView tvDoctorName;
    public final TextView tvSpecialization;
    public final TextView tvEducation;
    public final TextView tvExperience;
    public final TextView tvPatients;
    public final TextView tvRating;
    public final TextView tvAvailable;

    /**
     * All ten text parameters are TextViews, so a caller that swaps two of them still compiles but
     * shows each text in the wrong place. Pass them in the order declared here.
     */
    public FragmentDoctorDetailBinding(ConstraintLayout root, MaterialButton btnBook, MaterialButton btnCall,
                                       ShapeableImageView ivProfile, IncludeLoadingBinding shimmerOverlay,
                                       NestedScrollView contentContainer, Toolbar toolbar, TextView tvAbout,
                                       TextView tvFee, TextView tvSchedule, TextView tvDoctorName,
                                       TextView tvSpecialization, TextView tvEducation, TextView tvExperience,
                                       TextView tvPatients, TextView tvRating, TextView tvAvailable) {
        this.root = root;
        this.btnBook = btnBook;
        this.btnCall = btnCall;
        this.ivProfile = ivProfile;
        this.shimmerOverlay = shimmerOverlay;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
        this.tvAbout = tvAbout;
        this.tvFee = tvFee;
        this.tvSchedule = tvSchedule;
        this.tvDoctorName = tvDoctorName;
        this.tvSpecialization = tvSpecialization;
        this.tvEducation = tvEducation;
        this.tvExperience = tvExperience;
        this.tvPatients = tvPatients;
        this.tvRating = tvRating;
        this.tvAvailable = tvAvailable;
    }
}
