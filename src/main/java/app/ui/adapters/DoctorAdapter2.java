package app.ui.adapters;

import app.ui.DoctorItemBinding2;
import app.ui.listeners.HomeListHandler;
import app.ui.listeners.HomeSelectionHandler;
import app.ui2.PlaceholderDrawable;
import app.ui2.ViewTask;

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
public final class DoctorAdapter2 extends RecyclerView.Adapter {
    public final HomeSelectionHandler doctorClickCallback;
    public final HomeListHandler listener;
    public List<VisitingDoctor> doctors = CollectionsKt.emptyList();

    public DoctorAdapter2(HomeListHandler homeListHandler, HomeSelectionHandler homeSelectionHandler) {
        this.listener = homeListHandler;
        this.doctorClickCallback = homeSelectionHandler;
    }

    public final class DoctorViewHolder extends RecyclerView.ViewHolder {
        public final DoctorItemBinding2 binding;

        public DoctorViewHolder(DoctorItemBinding2 doctorItemBinding2) {
            super((MaterialCardView) doctorItemBinding2.card);
            this.binding = doctorItemBinding2;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_visiting_doctor, viewGroup, false);
        // i tracks the id checked last, so the exception names the first missing view. All seven
        // views are required.
        int i = R.id.btnBookVisit;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.btnBookVisit);
        if (materialButton != null) {
            i = R.id.chipVisitDate;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.chipVisitDate);
            if (textView != null) {
                i = R.id.ivVisitingDoctor;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivVisitingDoctor);
                if (imageView != null) {
                    i = R.id.tvVisitingName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvVisitingName);
                    if (textView2 != null) {
                        i = R.id.tvVisitingSpecialization;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvVisitingSpecialization);
                        if (textView3 != null) {
                            i = R.id.visitingShimmer;
                            View shimmerView = ViewBindings.findChildViewById(viewInflate, R.id.visitingShimmer);
                            if (shimmerView != null) {
                                i = R.id.visitingShimmerOverlay;
                                View placeholderView = ViewBindings.findChildViewById(viewInflate, R.id.visitingShimmerOverlay);
                                if (placeholderView != null) {
                                    return new DoctorViewHolder(new DoctorItemBinding2((MaterialCardView) viewInflate, materialButton, textView, imageView, textView2, textView3, shimmerView, placeholderView));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DoctorViewHolder doctorViewHolder = (DoctorViewHolder) holder;
        VisitingDoctor visitingDoctor = this.doctors.get(i);
        Intrinsics.checkNotNullParameter(visitingDoctor, "doctor");
        DoctorItemBinding2 doctorItemBinding2 = doctorViewHolder.binding;
        doctorItemBinding2.nameText.setText(visitingDoctor.getName());
        doctorItemBinding2.specializationText.setText(visitingDoctor.getSpecialization());
        doctorItemBinding2.visitDateText.setText(visitingDoctor.getVisitDate());
        // Placeholder and shimmer are shown on every bind because a recycled row may have had them
        // hidden. Each branch below ends this state, either at once or when the photo load
        // finishes.
        View viewHint = doctorItemBinding2.placeholderView;
        viewHint.setVisibility(View.VISIBLE);
        View vShimmer = doctorItemBinding2.shimmerView;
        vShimmer.setVisibility(View.VISIBLE);
        vShimmer.post(new ViewTask(vShimmer, 0));
        ImageView imageView = doctorItemBinding2.doctorImage;
        // A null or empty photo URL falls through to the local resource or the default image. For
        // a relative path, BASE_URL + path joins the strings as they are, with no slash added
        // between them.
        if (visitingDoctor.getPhotoUrl() != null && visitingDoctor.getPhotoUrl().length() != 0) {
            // Relative photo paths are resolved against the API base URL
            String photoUrl = StringsKt.startsWith(visitingDoctor.getPhotoUrl(), "http", false) ? visitingDoctor.getPhotoUrl() : RetrofitClient.INSTANCE.getBASE_URL() + visitingDoctor.getPhotoUrl();
            BaseRequestOptions request = Glide.with(imageView.getContext()).load(photoUrl).listener(new ImageLoadListener2(doctorItemBinding2));
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            BaseRequestOptions placeholderRequest = (RequestBuilder) request.error(new PlaceholderDrawable(context));
            placeholderRequest.getClass();
            ((RequestBuilder) placeholderRequest.fitCenter()).into(imageView);
        } else if (visitingDoctor.getImageResId() != 0) {
            viewHint.setVisibility(View.GONE);
            vShimmer.setVisibility(View.GONE);
            Object tag = vShimmer.getTag();
            Animator animator = null;
            if (tag instanceof ObjectAnimator) {
                animator = (ObjectAnimator) tag;
            }
            if (animator != null) {
                animator.cancel();
            }
            vShimmer.setTag(null);
            imageView.setImageResource(visitingDoctor.getImageResId());
        } else {
            // With neither photo nor resource, the default drawable is loaded and the loading
            // state dropped.
            Glide.with(imageView.getContext()).load(R.drawable.ic_person).into(imageView);
            viewHint.setVisibility(View.GONE);
            vShimmer.setVisibility(View.GONE);
            Object tag2 = vShimmer.getTag();
            Animator animator2 = null;
            if (tag2 instanceof ObjectAnimator) {
                animator2 = (ObjectAnimator) tag2;
            }
            if (animator2 != null) {
                animator2.cancel();
            }
            vShimmer.setTag(null);
        }
        TextView textView = doctorItemBinding2.visitDateText;
        // Today and Tomorrow get their own tints and any other date gets the third. The tint is
        // set on every bind since rows are reused.
        int tintColor = StringsKt.contains(visitingDoctor.getVisitDate(), "Today", true) ? Color.parseColor("#EF4444") : StringsKt.contains(visitingDoctor.getVisitDate(), "Tomorrow", true) ? Color.parseColor("#10B981") : Color.parseColor("#0F67B1");
        textView.setBackgroundTintList(ColorStateList.valueOf(tintColor));
        ((MaterialCardView) doctorItemBinding2.card).setOnClickListener(new ActionClickListener(4, this, visitingDoctor));
        ((MaterialButton) doctorItemBinding2.actionButton).setOnClickListener(new ClickActionListener(3, this, visitingDoctor));
    }

    @Override
    public final int getItemCount() {
        return this.doctors.size();
    }
}
