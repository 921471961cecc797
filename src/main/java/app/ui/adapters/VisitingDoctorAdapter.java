/*
 * Shows the visiting-doctor list in a RecyclerView, one card per element of doctors.
 * onCreateViewHolder inflates item_visiting_doctor and wraps its seven required children in an
 * ItemVisitingDoctorBinding. onBindViewHolder fills the texts, tints the date badge and chooses
 * how the photo is shown. Every bind first puts the row into a loading state with placeholder and
 * shimmer visible. That state ends at once for a local resource or the default icon, or later
 * through VisitingDoctorPhotoListener when a remote photo loads or fails. The card and the book
 * button each get their own listener, built with this adapter and the row's doctor.
 */
package app.ui.adapters;

import app.ui.ItemVisitingDoctorBinding;
import app.ui.listeners.HomeListHandler;
import app.ui.listeners.HomeSelectionHandler;
import app.ui.PlaceholderDrawable;
import app.ui.ViewTask;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.RetrofitClient;
import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Binds visiting doctors by position from doctors. Card clicks and the action button get separate
 * listeners.
 */
public final class VisitingDoctorAdapter extends RecyclerView.Adapter {
    /**
     * Both handlers are only stored here. The click listeners created in onBindViewHolder receive
     * the adapter itself, whose public fields expose them.
     */
    public final HomeSelectionHandler doctorClickCallback;
    public final HomeListHandler listener;
    /**
     * Starts as an empty list, so getItemCount is 0 until a list is assigned. As a plain public
     * field, assigning it refreshes no rows by itself. Its elements are read by index on each bind
     * and must not be null.
     */
    public List<VisitingDoctor> doctors = CollectionsKt.emptyList();

    public VisitingDoctorAdapter(HomeListHandler listener, HomeSelectionHandler doctorClickCallback) {
        this.listener = listener;
        this.doctorClickCallback = doctorClickCallback;
    }

    /**
     * The item view handed to RecyclerView is the binding's card, which is the inflated layout
     * root.
     */
    public final class VisitingDoctorViewHolder extends RecyclerView.ViewHolder {
        public final ItemVisitingDoctorBinding binding;

        public VisitingDoctorViewHolder(ItemVisitingDoctorBinding binding) {
            super((MaterialCardView) binding.card);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds item views itself. parent is passed only
        // so the layout parameters are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visiting_doctor, parent, false);
        // missingId tracks the id checked last, so the exception names the first missing view. All seven
        // views are required.
        int missingId = R.id.btnBookVisit;
        MaterialButton bookButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBookVisit);
        if (bookButton != null) {
            missingId = R.id.chipVisitDate;
            TextView visitDateChip = (TextView) ViewBindings.findChildViewById(view, R.id.chipVisitDate);
            if (visitDateChip != null) {
                missingId = R.id.ivVisitingDoctor;
                ImageView doctorImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivVisitingDoctor);
                if (doctorImage != null) {
                    missingId = R.id.tvVisitingName;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvVisitingName);
                    if (nameText != null) {
                        missingId = R.id.tvVisitingSpecialization;
                        TextView specializationText = (TextView) ViewBindings.findChildViewById(view, R.id.tvVisitingSpecialization);
                        if (specializationText != null) {
                            missingId = R.id.visitingShimmer;
                            View shimmerView = ViewBindings.findChildViewById(view, R.id.visitingShimmer);
                            if (shimmerView != null) {
                                missingId = R.id.visitingShimmerOverlay;
                                View placeholderView = ViewBindings.findChildViewById(view, R.id.visitingShimmerOverlay);
                                if (placeholderView != null) {
                                    // The inflated root is cast to MaterialCardView, so the
                                    // layout's root must be one, or this throws
                                    // ClassCastException.
                                    return new VisitingDoctorViewHolder(new ItemVisitingDoctorBinding((MaterialCardView) view, bookButton, visitDateChip, doctorImage, nameText, specializationText, shimmerView, placeholderView));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // package:id/entry name, e.g. one ending in id/chipVisitDate if the badge is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitingDoctorViewHolder viewHolder = (VisitingDoctorViewHolder) holder;
        // position comes from RecyclerView and stays below getItemCount, so it indexes doctors
        // directly. A null element fails the check below with an exception naming doctor.
        VisitingDoctor visitingDoctor = this.doctors.get(position);
        Intrinsics.checkNotNullParameter(visitingDoctor, "doctor");
        ItemVisitingDoctorBinding binding = viewHolder.binding;
        binding.nameText.setText(visitingDoctor.getName());
        binding.specializationText.setText(visitingDoctor.getSpecialization());
        binding.visitDateText.setText(visitingDoctor.getVisitDate());
        // Placeholder and shimmer are shown on every bind because a recycled row may have had them
        // hidden. Each branch below ends this state, either at once or when the photo load
        // finishes.
        View placeholder = binding.placeholderView;
        placeholder.setVisibility(View.VISIBLE);
        View shimmer = binding.shimmerView;
        shimmer.setVisibility(View.VISIBLE);
        // The ViewTask is posted to the view's queue, so it runs after this bind returns. On the
        // resource and default branches it therefore runs only after the shimmer has already been
        // hidden below.
        shimmer.post(new ViewTask(shimmer, 0));
        ImageView imageView = binding.doctorImage;
        // A null or empty photo URL falls through to the local resource or the default image. For
        // a relative path, BASE_URL + path joins the strings as they are, with no slash added
        // between them.
        if (visitingDoctor.getPhotoUrl() != null && visitingDoctor.getPhotoUrl().length() != 0) {
            // Relative photo paths are resolved against the API base URL
            String photoUrl = StringsKt.startsWith(visitingDoctor.getPhotoUrl(), "http", false) ? visitingDoctor.getPhotoUrl() : RetrofitClient.INSTANCE.getBASE_URL() + visitingDoctor.getPhotoUrl();
            // The listener gets this row's binding, so the same binding ends the loading state
            // when the request finishes. A later Glide load into the same ImageView replaces this
            // request.
            BaseRequestOptions request = Glide.with(imageView.getContext()).load(photoUrl).listener(new VisitingDoctorPhotoListener(binding));
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // If the load fails, Glide shows a PlaceholderDrawable built from the view's context.
            // If it succeeds, fitCenter scales the photo to fit inside the ImageView and keeps its
            // aspect ratio.
            BaseRequestOptions placeholderRequest = (RequestBuilder) request.error(new PlaceholderDrawable(context));
            placeholderRequest.getClass();
            ((RequestBuilder) placeholderRequest.fitCenter()).into(imageView);
        } else if (visitingDoctor.getImageResId() != 0) {
            placeholder.setVisibility(View.GONE);
            shimmer.setVisibility(View.GONE);
            // An ObjectAnimator found in the shimmer's tag is cancelled, matching
            // VisitingDoctorPhotoListener.onLoadFailed. The tag is cleared even when it holds
            // something else.
            Object tag = shimmer.getTag();
            Animator animator = null;
            if (tag instanceof ObjectAnimator) {
                animator = (ObjectAnimator) tag;
            }
            if (animator != null) {
                animator.cancel();
            }
            shimmer.setTag(null);
            // Set straight on the view, without Glide, once the loading views are gone.
            imageView.setImageResource(visitingDoctor.getImageResId());
        } else {
            // With neither photo nor resource, the default drawable is loaded and the loading
            // state dropped.
            Glide.with(imageView.getContext()).load(R.drawable.ic_person).into(imageView);
            // Same cleanup as the resource branch. It runs right after the Glide request is
            // started, not when that request completes.
            placeholder.setVisibility(View.GONE);
            shimmer.setVisibility(View.GONE);
            Object tag2 = shimmer.getTag();
            Animator animator2 = null;
            if (tag2 instanceof ObjectAnimator) {
                animator2 = (ObjectAnimator) tag2;
            }
            if (animator2 != null) {
                animator2.cancel();
            }
            shimmer.setTag(null);
        }
        TextView visitDateText = binding.visitDateText;
        // Today and Tomorrow get their own tints and any other date gets the third. The tint is
        // set on every bind since rows are reused.
        int tintColor = StringsKt.contains(visitingDoctor.getVisitDate(), "Today", true) ? Color.parseColor("#EF4444") : StringsKt.contains(visitingDoctor.getVisitDate(), "Tomorrow", true) ? Color.parseColor("#10B981") : Color.parseColor("#0F67B1");
        // The contains checks ignore case, and Today is tested first, so a value such as "today /
        // tomorrow" gets the Today tint. ColorStateList.valueOf applies one tint to every view
        // state.
        visitDateText.setBackgroundTintList(ColorStateList.valueOf(tintColor));
        ((MaterialCardView) binding.card).setOnClickListener(new ActionClickListener(4, this, visitingDoctor));
        ((MaterialButton) binding.actionButton).setOnClickListener(new ClickActionListener(3, this, visitingDoctor));
    }

    @Override
    public final int getItemCount() {
        // Reads the current doctors list, so the count matches whichever list was last assigned.
        return this.doctors.size();
    }
}
