package app.ui.adapters;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemDoctorCardBinding;
import app.ui.callbacks.StateObserver;
import app.ui.listeners.FragmentCallback;
import app.ui.ViewTask;

import com.galrevik.raigarh.data.models.Doctor;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.collections.CollectionsKt;

/**
 * This is a card-style doctor list with its own layout. Unlike DoctorAdapter, it has no try/catch,
 * no base-URL prefixing and only two availability states.
 */
public final class DoctorCardAdapter extends RecyclerView.Adapter {
    public List<Doctor> doctors;
    public final StateObserver onDoctorSelected;
    public final FragmentCallback onDoctorAction;

    public final class DoctorCardViewHolder extends RecyclerView.ViewHolder {
        public final ItemDoctorCardBinding binding;

        public DoctorCardViewHolder(ItemDoctorCardBinding doctorCardBinding) {
            super(doctorCardBinding.root);
            this.binding = doctorCardBinding;
        }
    }

    public DoctorCardAdapter(StateObserver stateObserver, FragmentCallback fragmentCallback) {
        this.onDoctorSelected = stateObserver;
        this.onDoctorAction = fragmentCallback;
        // doctors starts as S2.s_2.a until a caller replaces it.
        this.doctors = CollectionsKt.emptyList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public int getItemCount() {
        return this.doctors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427420, parent, false);
        // Each required child is looked up in turn; viewId names the one that is missing.
        int viewId = 2131230871;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131230871);
        if (button != null) {
            viewId = 2131231038;
            View shimmerView = ViewBindings.findChildViewById(view, 2131231038);
            if (shimmerView != null) {
                viewId = 2131231039;
                View overlayView = ViewBindings.findChildViewById(view, 2131231039);
                if (overlayView != null) {
                    viewId = 2131231160;
                    // This child and the two LinearLayouts after it are only checked for presence
                    // and are not kept in the binding.
                    if ((FrameLayout) ViewBindings.findChildViewById(view, 2131231160) != null) {
                        viewId = 2131231186;
                        ShapeableImageView doctorImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231186);
                        if (doctorImage != null) {
                            viewId = 2131231239;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131231239) != null) {
                                viewId = 2131231245;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131231245) != null) {
                                    viewId = 2131231664;
                                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, 2131231664);
                                    if (nameText != null) {
                                        viewId = 2131231672;
                                        TextView experienceText = (TextView) ViewBindings.findChildViewById(view, 2131231672);
                                        if (experienceText != null) {
                                            viewId = 2131231720;
                                            TextView educationText = (TextView) ViewBindings.findChildViewById(view, 2131231720);
                                            if (educationText != null) {
                                                viewId = 2131231734;
                                                TextView specializationText = (TextView) ViewBindings.findChildViewById(view, 2131231734);
                                                if (specializationText != null) {
                                                    viewId = 2131231737;
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131231737);
                                                    if (statusText != null) {
                                                        // Binding field order: root card, btnBook button, doctorShimmer shimmer,
                                                        // doctorShimmerOverlay overlay, ivDoctor image, tvDoctorName name, tvExperience experience, tvQualification
                                                        // education, tvSpecialization specialization, tvStatus status.
                                                        ItemDoctorCardBinding doctorCardBinding = new ItemDoctorCardBinding((MaterialCardView) view, button, shimmerView,
                                                                overlayView, doctorImage, nameText, experienceText, educationText, specializationText, statusText);
                                                        return new DoctorCardViewHolder(doctorCardBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the last child tried, so the message names the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DoctorCardViewHolder doctorCardViewHolder = (DoctorCardViewHolder) holder;
        // An index past the end of doctors throws here.
        Doctor doctor = this.doctors.get(i);
        ItemDoctorCardBinding doctorCardBinding = doctorCardViewHolder.binding;
        doctorCardBinding.tvDoctorName.setText(doctor.getName());
        doctorCardBinding.tvQualification.setText(doctor.getEducation());
        doctorCardBinding.tvSpecialization.setText(doctor.getSpecialization());
        doctorCardBinding.tvExperience.setText(doctor.getExperience());
        View overlayView = doctorCardBinding.doctorShimmerOverlay;
        // These views are reset to visible on every bind because the holder may carry state from a
        // previous doctor.
        overlayView.setVisibility(0);
        View shimmerView = doctorCardBinding.doctorShimmer;
        shimmerView.setVisibility(0);
        shimmerView.post(new ViewTask(shimmerView, 0));
        // getPhotoUrl is passed unchanged, with no base URL prefix, and the same drawable is given
        // to both l and f.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(doctorCardViewHolder.itemView.getContext()).load(doctor.getPhotoUrl()).placeholder(2131165418)).error(2131165418);
        ShapeableImageView shapeableImageView = doctorCardBinding.ivDoctor;
        request.into(shapeableImageView);
        // The overlay and shimmer are hidden in the same bind that starts the load, without
        // waiting for it to finish.
        overlayView.setVisibility(8);
        shimmerView.setVisibility(8);
        // The running shimmer animator is kept in the view's tag.
        Object tag = shimmerView.getTag();
        ObjectAnimator objectAnimator = tag instanceof ObjectAnimator ? (ObjectAnimator) tag : null;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        shimmerView.setTag(null);
        // There are only two states here, so a visiting doctor who is not available shows "On
        // Leave".
        if (doctor.isAvailable()) {
            TextView textView = doctorCardBinding.tvStatus;
            textView.setText("Available");
            textView.setBackgroundResource(2131165349);
        } else {
            TextView textView2 = doctorCardBinding.tvStatus;
            textView2.setText("On Leave");
            textView2.setBackgroundResource(2131165350);
        }
        // The button and the card each get their own listener, rebuilt on every bind with this
        // row's doctor.
        doctorCardBinding.btnBook.setOnClickListener(new SelectionClickListener(3, this, doctor));
        doctorCardBinding.root.setOnClickListener(new ActionClickListener(2, this, doctor));
    }
}
