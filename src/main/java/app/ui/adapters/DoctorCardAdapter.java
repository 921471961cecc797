/*
 * Binds Doctor records into the compact item_doctor_card rows of a RecyclerView.
 * onCreateViewHolder checks that each needed child exists and wraps them in an
 * ItemDoctorCardBinding. onBindViewHolder fills the name, qualification, specialization and
 * experience, hands the photo URL to Glide with the dr drawable as placeholder and error image,
 * and sets a two-state status badge. Unlike the bind in DoctorAdapter, it has no try block and no
 * load listener: the shimmer is shown, then removed and its tagged animator cancelled within the
 * same bind. Click listeners on the book button and on the whole card carry this adapter and the
 * row's doctor.
 */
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

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.models.Doctor;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.collections.CollectionsKt;

public final class DoctorCardAdapter extends RecyclerView.Adapter {
    /**
     * Assigned directly by callers, and its size drives getItemCount. RecyclerView picks up a
     * replacement list only after the adapter is notified.
     */
    public List<Doctor> doctors;
    /**
     * Neither callback is invoked by the adapter's own methods; both are reachable by the click
     * listeners, which receive this adapter.
     */
    public final StateObserver onDoctorSelected;
    public final FragmentCallback onDoctorAction;

    public final class DoctorCardViewHolder extends RecyclerView.ViewHolder {
        public final ItemDoctorCardBinding binding;

        public DoctorCardViewHolder(ItemDoctorCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public DoctorCardAdapter(StateObserver onDoctorSelected, FragmentCallback onDoctorAction) {
        this.onDoctorSelected = onDoctorSelected;
        this.onDoctorAction = onDoctorAction;
        // doctors starts as EmptyList.INSTANCE until a caller replaces it.
        this.doctors = CollectionsKt.emptyList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.doctors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The root is later cast
        // to MaterialCardView, so the layout root must be one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_card, parent, false);
        // Each required child is looked up in turn; viewId names the one that is missing.
        int viewId = R.id.btnBook;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBook);
        if (button != null) {
            viewId = R.id.doctorShimmer;
            View shimmerView = ViewBindings.findChildViewById(view, R.id.doctorShimmer);
            if (shimmerView != null) {
                viewId = R.id.doctorShimmerOverlay;
                View overlayView = ViewBindings.findChildViewById(view, R.id.doctorShimmerOverlay);
                if (overlayView != null) {
                    viewId = R.id.imageContainer;
                    // imageContainer, layoutInfo and layoutMeta are required to exist but are not
                    // stored in the binding.
                    if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.imageContainer) != null) {
                        viewId = R.id.ivDoctor;
                        ShapeableImageView doctorImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivDoctor);
                        if (doctorImage != null) {
                            viewId = R.id.layoutInfo;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutInfo) != null) {
                                viewId = R.id.layoutMeta;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutMeta) != null) {
                                    viewId = R.id.tvDoctorName;
                                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDoctorName);
                                    if (nameText != null) {
                                        viewId = R.id.tvExperience;
                                        TextView experienceText = (TextView) ViewBindings.findChildViewById(view, R.id.tvExperience);
                                        if (experienceText != null) {
                                            viewId = R.id.tvQualification;
                                            TextView educationText = (TextView) ViewBindings.findChildViewById(view, R.id.tvQualification);
                                            if (educationText != null) {
                                                viewId = R.id.tvSpecialization;
                                                TextView specializationText = (TextView) ViewBindings.findChildViewById(view, R.id.tvSpecialization);
                                                if (specializationText != null) {
                                                    viewId = R.id.tvStatus;
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                    if (statusText != null) {
                                                        // The educationText variable holds tvQualification.
                                                        // The views follow the order root, button, shimmer,
                                                        // overlay and image, then the name, experience,
                                                        // qualification, specialization and status texts.
                                                        ItemDoctorCardBinding binding = new ItemDoctorCardBinding((MaterialCardView) view, button, shimmerView,
                                                                overlayView, doctorImage, nameText, experienceText, educationText, specializationText, statusText);
                                                        return new DoctorCardViewHolder(binding);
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
        // Reached only after some lookup returned null; the message carries the full resource name
        // for viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorCardViewHolder viewHolder = (DoctorCardViewHolder) holder;
        Doctor doctor = this.doctors.get(position);
        ItemDoctorCardBinding binding = viewHolder.binding;
        binding.tvDoctorName.setText(doctor.getName());
        // The education value goes into the qualification view.
        binding.tvQualification.setText(doctor.getEducation());
        binding.tvSpecialization.setText(doctor.getSpecialization());
        binding.tvExperience.setText(doctor.getExperience());
        View overlayView = binding.doctorShimmerOverlay;
        overlayView.setVisibility(View.VISIBLE);
        View shimmerView = binding.doctorShimmer;
        shimmerView.setVisibility(View.VISIBLE);
        // View.post defers this ViewTask, so it runs only after the rest of this bind, including
        // the hiding and tag clearing below.
        shimmerView.post(new ViewTask(shimmerView, 0));
        // getPhotoUrl is passed unchanged, with no base URL prefix, and the same drawable is given
        // to both placeholder and error.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(viewHolder.itemView.getContext()).load(doctor.getPhotoUrl()).placeholder(R.drawable.dr)).error(R.drawable.dr);
        ShapeableImageView doctorImage = binding.ivDoctor;
        request.into(doctorImage);
        // No load listener is attached, so the overlay and shimmer are taken down right after the
        // request starts, not when the photo arrives.
        overlayView.setVisibility(View.GONE);
        shimmerView.setVisibility(View.GONE);
        // The running shimmer animator is kept in the view's tag.
        Object tag = shimmerView.getTag();
        ObjectAnimator objectAnimator = tag instanceof ObjectAnimator ? (ObjectAnimator) tag : null;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        shimmerView.setTag(null);
        // Only isAvailable decides the badge: any doctor for whom it is false, visiting or not,
        // shows "On Leave".
        if (doctor.isAvailable()) {
            TextView statusText = binding.tvStatus;
            statusText.setText("Available");
            statusText.setBackgroundResource(R.drawable.bg_status_available);
        } else {
            TextView statusText2 = binding.tvStatus;
            statusText2.setText("On Leave");
            statusText2.setBackgroundResource(R.drawable.bg_status_on_leave);
        }
        // Only the book button and the card root get listeners; each is built with this adapter
        // and the doctor from this bind.
        binding.btnBook.setOnClickListener(new SelectionClickListener(3, this, doctor));
        binding.root.setOnClickListener(new ActionClickListener(2, this, doctor));
    }
}
