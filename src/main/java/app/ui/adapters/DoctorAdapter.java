/*
 * Binds a list of Doctor records into card rows for a RecyclerView. onCreateViewHolder inflates
 * item_doctor, checks that each needed child view exists and packs them into an ItemDoctorBinding
 * held by a DoctorViewHolder. onBindViewHolder fills the texts, shows the shimmer, picks a photo
 * source and calls bindAvailability for the status label and colours, then attaches the click
 * listeners. A remote photo is loaded through Glide with a DoctorPhotoListener that takes the
 * shimmer down when the load ends, while a local image takes it down at once. The running shimmer
 * animator is shared through the shimmer view's tag, which the bind code cancels and clears.
 */
package app.ui.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemDoctorBinding;
import app.ui.PlaceholderDrawable;
import app.ui.ViewTask;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.RetrofitClient;
import com.galrevik.raigarh.data.models.Doctor;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DoctorAdapter extends RecyclerView.Adapter {
    /**
     * Callers replace this list directly. Assigning it runs no other code, so the adapter must be
     * notified before RecyclerView sees the new size or rows.
     */
    public List<Doctor> doctors;
    /**
     * Neither callback is invoked by the adapter's own methods; each click listener set in
     * onBindViewHolder receives this adapter together with the row's doctor.
     */
    public final Function1<Doctor, Unit> onDoctorAction;
    public final Function1<Doctor, Unit> onDoctorSelected;

    /**
     * Holds the row's binding so that a reused row needs no new view lookups.
     */
    public final class DoctorViewHolder extends RecyclerView.ViewHolder {
        public final ItemDoctorBinding binding;

        public DoctorViewHolder(ItemDoctorBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Chooses one of three states in a fixed order: isAvailable is tested first, then
         * isVisiting, so a doctor reporting both shows as available. Each branch sets the label
         * and picks a text colour and a background colour resource. Any exception is caught and
         * printed here, so a failure in this method does not skip the click listeners that
         * onBindViewHolder attaches after calling it.
         */
        public final void bindAvailability(Doctor doctor) {
            int textColor;
            int bgColorRes;
            try {
                ItemDoctorBinding binding = this.binding;
                Context context = binding.root.getContext();
                if (doctor.isAvailable()) {
                    // The label for the available state is a fixed string literal; the leave
                    // branch below uses another literal.
                    binding.tvAvailability.setText("\u0906\u091c \u0909\u092a\u0932\u092c\u094d\u0927");
                    textColor = context.getColor(R.color.status_available);
                    bgColorRes = R.color.status_available_bg;
                } else if (doctor.isVisiting()) {
                    binding.tvAvailability.setText("Visiting Doctor");
                    textColor = context.getColor(R.color.status_visiting);
                    bgColorRes = R.color.status_visiting_bg;
                } else {
                    binding.tvAvailability.setText("\u091b\u0941\u091f\u094d\u091f\u0940");
                    textColor = context.getColor(R.color.status_leave);
                    bgColorRes = R.color.status_leave_bg;
                }
                // The branches keep only a resource id for the background, which is resolved here
                // once; the text colour was already resolved inside each branch.
                int bgColor = context.getColor(bgColorRes);
                binding.tvAvailability.setTextColor(textColor);
                binding.layoutAvailability.setBackgroundColor(bgColor);
                // The side strip takes the text colour, not the background colour, so it matches
                // the label in each state.
                binding.viewAvailabilityStrip.setBackgroundColor(textColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The callbacks arrive typed ? super Doctor and are cast to Function1<Doctor, Unit>. Generics
     * are erased at runtime, so the cast cannot fail, and a callback that accepts any supertype of
     * Doctor still works when given a Doctor.
     */
    public DoctorAdapter(Function1<? super Doctor, Unit> onDoctorSelected, Function1<? super Doctor, Unit> onDoctorAction) {
        this.onDoctorSelected = (Function1<Doctor, Unit>) onDoctorSelected;
        this.onDoctorAction = (Function1<Doctor, Unit>) onDoctorAction;
        // The list starts as EmptyList.INSTANCE until a caller replaces doctors, and getItemCount() reports its size.
        this.doctors = CollectionsKt.emptyList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.doctors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The
        // inflated root is later cast to MaterialCardView when the binding is built, so the
        // layout's root must be of that type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor, parent, false);
        // Each required child is looked up in turn; viewId names the one that is missing.
        int viewId = R.id.btnBook;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBook);
        if (firstButton != null) {
            viewId = R.id.btnViewProfile;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnViewProfile);
            if (secondButton != null) {
                viewId = R.id.doctorShimmer;
                View shimmerView = ViewBindings.findChildViewById(view, R.id.doctorShimmer);
                if (shimmerView != null) {
                    viewId = R.id.doctorShimmerOverlay;
                    View overlayView = ViewBindings.findChildViewById(view, R.id.doctorShimmerOverlay);
                    if (overlayView != null) {
                        viewId = R.id.ivDoctor;
                        ShapeableImageView doctorImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivDoctor);
                        if (doctorImage != null) {
                            viewId = R.id.layoutAvailability;
                            LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutAvailability);
                            if (statusLayout != null) {
                                viewId = R.id.layoutDoctorImage;
                                // This container is required to exist but is not passed into the
                                // binding; the same holds for layoutMetaRow below.
                                if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutDoctorImage) != null) {
                                    viewId = R.id.layoutMetaRow;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutMetaRow) != null) {
                                        viewId = R.id.tvAvailability;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.tvAvailability);
                                        if (statusText != null) {
                                            viewId = R.id.tvDescription;
                                            TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                            if (infoText != null) {
                                                viewId = R.id.tvDoctorName;
                                                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDoctorName);
                                                if (nameText != null) {
                                                    viewId = R.id.tvRating;
                                                    TextView ratingText = (TextView) ViewBindings.findChildViewById(view, R.id.tvRating);
                                                    if (ratingText != null) {
                                                        viewId = R.id.tvSpecialization;
                                                        TextView specializationText = (TextView) ViewBindings.findChildViewById(view, R.id.tvSpecialization);
                                                        if (specializationText != null) {
                                                            viewId = R.id.viewAvailabilityStrip;
                                                            View statusStrip = ViewBindings.findChildViewById(view, R.id.viewAvailabilityStrip);
                                                            if (statusStrip != null) {
                                                                // firstButton is btnBook and secondButton is
                                                                // btnViewProfile, and they are passed in that order
                                                                // right after the root.
                                                                ItemDoctorBinding doctorItemBinding = new ItemDoctorBinding((MaterialCardView) view, firstButton,
                                                                        secondButton, shimmerView, overlayView, doctorImage, statusLayout, statusText,
                                                                        infoText, nameText, ratingText, specializationText, statusStrip);
                                                                return new DoctorViewHolder(doctorItemBinding);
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns viewId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DoctorViewHolder viewHolder = (DoctorViewHolder) holder;
        final Doctor doctor = this.doctors.get(position);
        try {
            ItemDoctorBinding binding = viewHolder.binding;
            binding.tvDoctorName.setText(doctor.getName());
            binding.tvSpecialization.setText(doctor.getSpecialization());
            // The description is blanked on every bind, so a reused row never shows text from an
            // earlier doctor.
            binding.tvDescription.setText("");
            TextView ratingText = binding.tvRating;
            String rating = doctor.getRating();
            // Only null falls back to "4.5"; an empty rating string is shown as empty.
            if (rating == null) {
                rating = "4.5";
            }
            ratingText.setText(rating);
            View overlayView = binding.doctorShimmerOverlay;
            // The overlay and shimmer are reset on every bind because holders
            // are reused, and each image branch below hides them again.
            overlayView.setVisibility(View.VISIBLE);
            View shimmerView = binding.doctorShimmer;
            shimmerView.setVisibility(View.VISIBLE);
            // The ViewTask is queued through View.post with the shimmer view and 0, so it runs
            // after this bind returns, not inline.
            shimmerView.post(new ViewTask(shimmerView, 0));
            String photoUrl = doctor.getPhotoUrl();
            ShapeableImageView doctorImage = binding.ivDoctor;
            // There are three photo cases. A null or empty URL with a non-zero image resource id
            // uses that bundled image. A null or empty URL with id 0 falls back to ic_person
            // through Glide. Any other URL is loaded remotely. For example, photoUrl "" with
            // imageResId 0 takes the ic_person path.
            if (photoUrl == null || photoUrl.length() == 0) {
                if (doctor.getImageResId() != 0) {
                    // A local image is ready at once, so the overlay and shimmer are removed here
                    // instead of waiting for a load listener.
                    overlayView.setVisibility(View.GONE);
                    shimmerView.setVisibility(View.GONE);
                    Object tag = shimmerView.getTag();
                    // The tag may hold an ObjectAnimator or something else. Only an ObjectAnimator
                    // is cancelled, and the tag is cleared either way, so the next bind starts
                    // with no stale animator.
                    ObjectAnimator animator = tag instanceof ObjectAnimator ? (ObjectAnimator) tag : null;
                    if (animator != null) {
                        animator.cancel();
                    }
                    shimmerView.setTag(null);
                    doctorImage.setImageResource(doctor.getImageResId());
                } else {
                    ((RequestBuilder) Glide.with(doctorImage.getContext()).load(R.drawable.ic_person).centerCrop()).into(doctorImage);
                    overlayView.setVisibility(View.GONE);
                    shimmerView.setVisibility(View.GONE);
                    Object tag2 = shimmerView.getTag();
                    ObjectAnimator animator2 = tag2 instanceof ObjectAnimator ? (ObjectAnimator) tag2 : null;
                    if (animator2 != null) {
                        animator2.cancel();
                    }
                    shimmerView.setTag(null);
                }
            } else {
                // A URL that passes startsWith against "http" is used as given. Otherwise BASE_URL is
                // prefixed with no separator added, e.g. "/img/d1.jpg" becomes BASE_URL +
                // "/img/d1.jpg".
                String imageUrl = StringsKt.startsWith(doctor.getPhotoUrl(), "http", false) ? doctor.getPhotoUrl() : RetrofitClient.INSTANCE.getBASE_URL() + doctor.getPhotoUrl();
                // The overlay and shimmer stay visible at this point. DoctorPhotoListener gets
                // this row's binding and takes them down when Glide reports that the load is ready
                // or has failed.
                BaseRequestOptions request = Glide.with(doctorImage.getContext()).load(imageUrl).listener(new DoctorPhotoListener(binding));
                Context context = doctorImage.getContext();
                ((RequestBuilder) ((RequestBuilder) request.error(new PlaceholderDrawable(context))).centerCrop()).into(doctorImage);
            }
            viewHolder.bindAvailability(doctor);
            // Each listener is built with this adapter and the doctor captured at bind time, so
            // the doctor a click refers to is fixed here rather than read by position. The integer
            // first argument differs for each listener.
            binding.btnViewProfile.setOnClickListener(new ClickActionListener(0, this, doctor));
            binding.btnBook.setOnClickListener(new SelectionClickListener(2, this, doctor));
            binding.root.setOnClickListener(new ActionClickListener(1, this, doctor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
