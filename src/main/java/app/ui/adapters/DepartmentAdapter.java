/*
 * Shows departments as cards with a name, a tinted background and an icon, and reports taps
 * through the callback given to the constructor. Each bind picks the icon source in order: a
 * remote image loaded with Glide while a placeholder and loading overlay are visible, then a
 * bundled icon resource, then a default doctor drawable. For local icons the loading views are
 * hidden at once. For remote ones, ImageLoadListener hides them when the request ends. The list is
 * replaced by assigning the public field, and nothing in this class notifies the RecyclerView of
 * that change.
 */
package app.ui.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.TreatmentItemBinding;
import app.ui.PlaceholderDrawable;
import app.ui.ViewTask;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.RetrofitClient;
import com.galrevik.raigarh.data.models.Department;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public final class DepartmentAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount returns zero before any data is assigned.
     */
    public List<Department> departments = CollectionsKt.emptyList();
    public final Function1<Department, Unit> onDepartmentClick;

    public DepartmentAdapter(Function1<? super Department, Unit> onDepartmentClick) {
        // The unchecked cast narrows the wildcard so the callback can be stored and invoked with a
        // Department.
        this.onDepartmentClick = (Function1<Department, Unit>) onDepartmentClick;
    }

    @Override
    public final int getItemCount() {
        return departments.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DepartmentViewHolder viewHolder = (DepartmentViewHolder) holder;
        Department dept = departments.get(position);
        TreatmentItemBinding binding = viewHolder.binding;
        ((TextView) binding.nameText).setText(dept.getName());
        List<String> tints = viewHolder.tints;
        // Tints cycle by position: with six colors, position 7 takes index 7 % 6 = 1, the second
        // color.
        String tint = tints.get(position % tints.size());
        ImageView icon = (ImageView) binding.icon;
        // The tint is applied only when the icon's parent is a MaterialCardView; any other parent
        // leaves the background unchanged.
        ViewParent viewParent = icon.getParent();
        MaterialCardView card = null;
        if (viewParent instanceof MaterialCardView) {
            card = (MaterialCardView) viewParent;
        }
        if (card != null) {
            card.setCardBackgroundColor(Color.parseColor(tint));
        }
        final View loadingView = (View) binding.loadingView;
        // Both loading views are made visible first because a recycled holder may still have them
        // hidden from an earlier bind.
        loadingView.setVisibility(View.VISIBLE);
        final View placeholder = (View) binding.placeholder;
        placeholder.setVisibility(View.VISIBLE);
        placeholder.post(new ViewTask(placeholder, 0));
        String imageUrl = dept.getImageUrl();
        // A null or empty URL skips the network load; the other two branches hide the loading
        // views themselves, since no request listener will run.
        if (imageUrl != null && imageUrl.length() != 0) {
            // The prefix test is case-sensitive and also matches "https". Any other value is
            // treated as a path and appended to the client's base URL, e.g. "img/a.png" becomes
            // the base URL followed by "img/a.png".
            String url = StringsKt.startsWith(dept.getImageUrl(), "http", false)
                    ? dept.getImageUrl()
                    : RetrofitClient.INSTANCE.getBASE_URL() + dept.getImageUrl();
            // The listener is attached to this request, so it sees the outcome of this load and
            // acts on this holder's views.
            RequestBuilder request = Glide.with(icon.getContext()).load(url).listener(new ImageLoadListener(viewHolder));
            Context context = icon.getContext();
            RequestBuilder withPlaceholder = (RequestBuilder) request.placeholder(new PlaceholderDrawable(context));
            ((RequestBuilder) withPlaceholder.fitCenter()).into(icon);
        } else if (dept.getIconResId() != 0) {
            loadingView.setVisibility(View.GONE);
            placeholder.setVisibility(View.GONE);
            Object tag = placeholder.getTag();
            // The placeholder's tag may hold a running ObjectAnimator; it is cancelled and the tag
            // cleared so the animation stops for this row.
            ObjectAnimator animator = (ObjectAnimator) (tag instanceof ObjectAnimator ? tag : null);
            if (animator != null) {
                animator.cancel();
            }
            placeholder.setTag(null);
            icon.clearColorFilter();
            // Clearing the color filter first removes any tint left on the recycled ImageView
            // before the resource icon is set.
            icon.setImageResource(dept.getIconResId());
        } else {
            // With neither an image URL nor a resource id, the default drawable is loaded through
            // Glide instead.
            Glide.with(icon.getContext()).load(R.drawable.ic_doctor).into(icon);
            loadingView.setVisibility(View.GONE);
            placeholder.setVisibility(View.GONE);
            Object tag2 = placeholder.getTag();
            ObjectAnimator animator2 = (ObjectAnimator) (tag2 instanceof ObjectAnimator ? tag2 : null);
            if (animator2 != null) {
                animator2.cancel();
            }
            placeholder.setTag(null);
        }
        ((LinearLayout) binding.root).setOnClickListener(new ActionClickListener(0, this, dept));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.treatment_item, parent, false);
        // Each lookup stores its id in missingId before searching, so the thrown message carries
        // the resource name of the first absent view.
        int missingId = R.id.placeholder;
        View placeholderView = ViewBindings.findChildViewById(view, missingId);
        if (placeholderView != null) {
            missingId = R.id.loadingView;
            View loadingOverlayView = ViewBindings.findChildViewById(view, missingId);
            if (loadingOverlayView != null) {
                missingId = R.id.icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (iconView != null) {
                    missingId = R.id.mainLayout;
                    // mainLayout must exist but is not stored in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.nameText;
                        TextView nameTextView = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (nameTextView != null) {
                            TreatmentItemBinding binding = new TreatmentItemBinding();
                            // The inflated root must be a LinearLayout for this cast to succeed.
                            binding.root = (LinearLayout) view;
                            binding.placeholder = placeholderView;
                            binding.loadingView = loadingOverlayView;
                            binding.icon = iconView;
                            binding.nameText = nameTextView;
                            return new DepartmentViewHolder(binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final class DepartmentViewHolder extends RecyclerView.ViewHolder {
        public final TreatmentItemBinding binding;
        /**
         * Hex strings in the form Color.parseColor accepts; each holder keeps its own six-entry
         * list.
         */
        public final List<String> tints = CollectionsKt.listOf(new String[]{"#E3F2FD", "#F1F8E9", "#FFF3E0", "#F3E5F5", "#E0F2F1", "#FCE4EC"});

        public DepartmentViewHolder(TreatmentItemBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
