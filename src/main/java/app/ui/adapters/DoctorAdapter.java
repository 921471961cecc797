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

/**
 * Shows doctors as rows with photo, rating and availability. Each row binds three click listeners.
 */
public final class DoctorAdapter extends RecyclerView.Adapter {
    public List<Doctor> doctors;
    public final Function1<Doctor, Unit> onDoctorAction;
    public final Function1<Doctor, Unit> onDoctorSelected;

    public final class DoctorViewHolder extends RecyclerView.ViewHolder {
        public final ItemDoctorBinding binding;

        public DoctorViewHolder(ItemDoctorBinding doctorItemBinding) {
            super(doctorItemBinding.root);
            this.binding = doctorItemBinding;
        }

        /**
         * isAvailable wins over isVisiting, and any other doctor gets the third label. A failure
         * is printed, and the row keeps its earlier colours.
         */
        public final void bindAvailability(Doctor doctor) {
            int textColor;
            int bgColorRes;
            try {
                ItemDoctorBinding doctorItemBinding = this.binding;
                Context context = doctorItemBinding.root.getContext();
                if (doctor.isAvailable()) {
                    doctorItemBinding.tvAvailability.setText("\u0906\u091c \u0909\u092a\u0932\u092c\u094d\u0927");
                    textColor = context.getColor(2131034926);
                    bgColorRes = 2131034927;
                } else if (doctor.isVisiting()) {
                    doctorItemBinding.tvAvailability.setText("Visiting Doctor");
                    textColor = context.getColor(2131034930);
                    bgColorRes = 2131034931;
                } else {
                    doctorItemBinding.tvAvailability.setText("\u091b\u0941\u091f\u094d\u091f\u0940");
                    textColor = context.getColor(2131034928);
                    bgColorRes = 2131034929;
                }
                int bgColor = context.getColor(bgColorRes);
                doctorItemBinding.tvAvailability.setTextColor(textColor);
                doctorItemBinding.layoutAvailability.setBackgroundColor(bgColor);
                // The text colour is also the strip background, so the label and strip always
                // share a colour.
                doctorItemBinding.viewAvailabilityStrip.setBackgroundColor(textColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These are unchecked casts: a callback that accepts any supertype of Doctor is stored under
     * the narrower type.
     */
    public DoctorAdapter(Function1<? super Doctor, Unit> onDoctorSelected, Function1<? super Doctor, Unit> onDoctorAction) {
        this.onDoctorSelected = (Function1<Doctor, Unit>) onDoctorSelected;
        this.onDoctorAction = (Function1<Doctor, Unit>) onDoctorAction;
        // The list starts as S2.s_2.a until a caller replaces doctors, and c() reports its size.
        this.doctors = CollectionsKt.emptyList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public int getItemCount() {
        return this.doctors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427419, parent, false);
        // Each required child is looked up in turn; viewId names the one that is missing.
        int viewId = 2131230871;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131230871);
        if (firstButton != null) {
            viewId = 2131230914;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131230914);
            if (secondButton != null) {
                viewId = 2131231038;
                View shimmerView = ViewBindings.findChildViewById(view, 2131231038);
                if (shimmerView != null) {
                    viewId = 2131231039;
                    View overlayView = ViewBindings.findChildViewById(view, 2131231039);
                    if (overlayView != null) {
                        viewId = 2131231186;
                        ShapeableImageView doctorImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231186);
                        if (doctorImage != null) {
                            viewId = 2131231226;
                            LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131231226);
                            if (statusLayout != null) {
                                viewId = 2131231232;
                                // This child and the LinearLayout checked next are only tested for
                                // presence and are not kept in the binding.
                                if ((FrameLayout) ViewBindings.findChildViewById(view, 2131231232) != null) {
                                    viewId = 2131231246;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131231246) != null) {
                                        viewId = 2131231634;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131231634);
                                        if (statusText != null) {
                                            viewId = 2131231644;
                                            TextView infoText = (TextView) ViewBindings.findChildViewById(view, 2131231644);
                                            if (infoText != null) {
                                                viewId = 2131231664;
                                                TextView nameText = (TextView) ViewBindings.findChildViewById(view, 2131231664);
                                                if (nameText != null) {
                                                    viewId = 2131231722;
                                                    TextView ratingText = (TextView) ViewBindings.findChildViewById(view, 2131231722);
                                                    if (ratingText != null) {
                                                        viewId = 2131231734;
                                                        TextView specializationText = (TextView) ViewBindings.findChildViewById(view, 2131231734);
                                                        if (specializationText != null) {
                                                            viewId = 2131231781;
                                                            View statusStrip = ViewBindings.findChildViewById(view, 2131231781);
                                                            if (statusStrip != null) {
                                                                // Binding field order: root card, btnBook and btnViewProfile buttons, doctorShimmer
                                                                // shimmer, doctorShimmerOverlay overlay, ivDoctor image, layoutAvailability status layout, tvAvailability
                                                                // status, tvDescription info, tvDoctorName name, tvRating rating, tvSpecialization
                                                                // specialization, viewAvailabilityStrip strip.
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
        // This is reached only when a lookup returned null. viewId holds the last child tried, so
        // the message names the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final DoctorViewHolder doctorViewHolder = (DoctorViewHolder) holder;
        // This call is outside the try, so an index past the end of doctors throws to the caller.
        final Doctor doctor = this.doctors.get(i);
        try {
            ItemDoctorBinding doctorItemBinding = doctorViewHolder.binding;
            doctorItemBinding.tvDoctorName.setText(doctor.getName());
            doctorItemBinding.tvSpecialization.setText(doctor.getSpecialization());
            // The info text is cleared on every bind so a reused holder never shows the previous
            // doctor's text.
            doctorItemBinding.tvDescription.setText("");
            TextView textView = doctorItemBinding.tvRating;
            String rating = doctor.getRating();
            if (rating == null) {
                // A missing rating is shown as "4.5".
                rating = "4.5";
            }
            textView.setText(rating);
            View overlayView = doctorItemBinding.doctorShimmerOverlay;
            // 0 is View.VISIBLE. The overlay and shimmer are reset on every bind because holders
            // are reused, and each image branch below hides them again.
            overlayView.setVisibility(0);
            View shimmerView = doctorItemBinding.doctorShimmer;
            shimmerView.setVisibility(0);
            // ViewTask(shimmerView, 0) runs later from the view's queue, not inline.
            shimmerView.post(new ViewTask(shimmerView, 0));
            String photoUrl = doctor.getPhotoUrl();
            ShapeableImageView imageView = doctorItemBinding.ivDoctor;
            // There are three image sources: a URL, else a non-zero local resource id, else a
            // fixed drawable. Without a URL nothing waits on a load, so the shimmer and overlay
            // are hidden at once.
            if (photoUrl == null || photoUrl.length() == 0) {
                if (doctor.getImageResId() != 0) {
                    overlayView.setVisibility(8);
                    shimmerView.setVisibility(8);
                    Object tag = shimmerView.getTag();
                    ObjectAnimator objectAnimator = tag instanceof ObjectAnimator ? (ObjectAnimator) tag : null;
                    if (objectAnimator != null) {
                        objectAnimator.cancel();
                    }
                    shimmerView.setTag(null);
                    imageView.setImageResource(doctor.getImageResId());
                } else {
                    ((RequestBuilder) Glide.with(imageView.getContext()).load(2131165500).centerCrop()).into(imageView);
                    overlayView.setVisibility(8);
                    shimmerView.setVisibility(8);
                    Object tag2 = shimmerView.getTag();
                    ObjectAnimator objectAnimator2 = tag2 instanceof ObjectAnimator ? (ObjectAnimator) tag2 : null;
                    if (objectAnimator2 != null) {
                        objectAnimator2.cancel();
                    }
                    shimmerView.setTag(null);
                }
            } else {
                // A URL that passes a0 against "http" is used as given. Otherwise BASE_URL is
                // prefixed with no separator added, e.g. "/img/d1.jpg" becomes BASE_URL +
                // "/img/d1.jpg".
                String imageUrl = StringsKt.startsWith(doctor.getPhotoUrl(), "http", false) ? doctor.getPhotoUrl() : RetrofitClient.INSTANCE.getBASE_URL() + doctor.getPhotoUrl();
                // For a remote load, DoctorPhotoListener receives this row's binding and hides the
                // overlay and shimmer.
                BaseRequestOptions request = Glide.with(imageView.getContext()).load(imageUrl).listener(new DoctorPhotoListener(doctorItemBinding));
                Context context = imageView.getContext();
                ((RequestBuilder) ((RequestBuilder) request.error(new PlaceholderDrawable(context))).centerCrop()).into(imageView);
            }
            doctorViewHolder.bindAvailability(doctor);
            // Listeners are rebuilt on every bind with this row's doctor, so a reused holder acts
            // on the current one.
            doctorItemBinding.btnViewProfile.setOnClickListener(new ClickActionListener(0, this, doctor));
            doctorItemBinding.btnBook.setOnClickListener(new SelectionClickListener(2, this, doctor));
            doctorItemBinding.root.setOnClickListener(new ActionClickListener(1, this, doctor));
        } catch (Exception e) {
            // Any failure above is printed and the rest of the bind is skipped. A holder can then
            // keep the listeners from its earlier doctor.
            e.printStackTrace();
        }
    }
}
