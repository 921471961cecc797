/*
 * Lists patient testimonials with ListAdapter and its own diff callback, filling the name,
 * message, treatment and year text of each row. For each row it tries to pull a YouTube video id
 * out of the video URL; when one is found, the YouTube thumbnail is loaded in place of the item's
 * own image. The play icon and the row click, which reports to the UiEventHandler given at
 * construction, are enabled only when a video URL exists. Images go through Glide into a
 * per-holder GalleryImageTargetTestimonial, which hides the loading view once the load ends.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiIvfTestimonial;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.ItemIvfTestimonialBinding;
import app.ui.callbacks.UiEventHandler;
import app.ui.listeners.GalleryImageTargetTestimonial;
import androidx.viewbinding.ViewBindings;

public final class TestimonialAdapter extends ListAdapter {
    /**
     * Handed to every row's click listener along with that row's testimonial; set once and never
     * replaced.
     */
    public final UiEventHandler onVideoClick;

    public static final class TestimonialDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            ApiIvfTestimonial oldTestimonial = (ApiIvfTestimonial) oldItem;
            ApiIvfTestimonial newTestimonial = (ApiIvfTestimonial) newItem;
            return oldTestimonial.equals(newTestimonial);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ApiIvfTestimonial oldTestimonial = (ApiIvfTestimonial) oldItem;
            ApiIvfTestimonial newTestimonial = (ApiIvfTestimonial) newItem;
            return oldTestimonial.getId() == newTestimonial.getId();
        }
    }

    public static final class TestimonialViewHolder extends RecyclerView.ViewHolder {
        public final ItemIvfTestimonialBinding binding;
        /**
         * One target per holder. Reusing it lets Glide replace the row's earlier request when the
         * holder is rebound.
         */
        public final GalleryImageTargetTestimonial target = new GalleryImageTargetTestimonial(this);

        public TestimonialViewHolder(ItemIvfTestimonialBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public TestimonialAdapter(UiEventHandler onVideoClick) {
        // Unlike IvfGalleryAdapter, the diff callback is fixed here rather than supplied by the
        // caller.
        super(new TestimonialDiffCallback());
        this.onVideoClick = onVideoClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TestimonialViewHolder holder = (TestimonialViewHolder) viewHolder;
        Object item = getItem(position);
        ApiIvfTestimonial testimonial = (ApiIvfTestimonial) item;
        UiEventHandler onVideoClick = this.onVideoClick;
        ItemIvfTestimonialBinding binding = holder.binding;
        binding.patientNameView.setText(testimonial.getPatientName());
        binding.messageView.setText(testimonial.getTestimonialMessage());
        // The prefix is built in code. Java string concatenation turns a null treatment type into
        // the text "Treatment: null".
        binding.treatmentView.setText("Treatment: " + testimonial.getTreatmentType());
        ((TextView) binding.yearView).setText(testimonial.getYear());
        // Shown before each load because a recycled holder may still have it hidden from its last
        // row.
        binding.loadingView.setVisibility(View.VISIBLE);
        // Extract the YouTube video id to build a thumbnail URL
        String videoId = null;
        String videoUrl = testimonial.getVideoUrl();
        // A null or empty URL skips parsing, so videoId stays null and the item's own image is
        // used.
        if (videoUrl != null && videoUrl.length() != 0) {
            // The lookbehind matches text that follows one of several URL forms, such as watch?v=,
            // embed/, youtu.be/, /v/, /e/ or their percent-encoded versions. It then takes
            // characters up to the first #, &, ? or newline. For example, text such as
            // youtu.be/abc123?t=5 yields abc123.
            Pattern pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*");
            String input = testimonial.getVideoUrl();
            Matcher matcher = pattern.matcher(input);
            // find(0) resets the matcher and searches from the start, so the first match wins. An
            // empty match, as in youtu.be/?x, still counts as found and gives an empty id.
            Matcher matchResult = !matcher.find(0) ? null : matcher;
            if (matchResult != null) {
                videoId = matchResult.group();
            } else if (testimonial.getVideoUrl().length() == 11) {
                // A URL with none of the known prefixes but exactly 11 characters, such as
                // abcdefghijk, is taken as a bare video id.
                videoId = testimonial.getVideoUrl();
            }
        }
        // With an id, the thumbnail is YouTube's hqdefault image for that id; without one, the
        // item's own image URL is used.
        String imageUrl = videoId != null ? "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg" : testimonial.getImage();
        String currentVideoUrl = testimonial.getVideoUrl();
        ImageView imageView = (ImageView) binding.playIcon;
        View view = binding.root;
        // Decided by whether a URL exists, not whether an id was parsed. A URL that yields no id
        // still shows the play icon and stays clickable.
        if (currentVideoUrl != null && currentVideoUrl.length() != 0) {
            imageView.setVisibility(View.VISIBLE);
            view.setOnClickListener(new SelectionClickListener(7, onVideoClick, testimonial));
        } else {
            imageView.setVisibility(View.GONE);
            // Clears any listener set when this recycled holder showed a video row, so the row no
            // longer reacts to taps.
            view.setOnClickListener(null);
        }
        // The same placeholder is used during loading and on error; the target receives it in
        // onLoadFailed.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(binding.thumbnailView)
                .load(imageUrl).placeholder(R.drawable.img_placeholder)).error(R.drawable.img_placeholder);
        request.into(holder.target);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ivf_testimonial, parent, false);
        // As in the gallery adapter, id tracks the view being looked up, so the exception names
        // the first missing view in the order they are checked.
        int id = R.id.ivPlayIcon;
        ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlayIcon);
        if (playIcon != null) {
            id = R.id.ivPreview;
            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPreview);
            if (previewImage != null) {
                id = R.id.testimonialImageContainer;
                // The container is only checked to exist; the binding does not keep it.
                if (ViewBindings.findChildViewById(view, R.id.testimonialImageContainer) != null) {
                    id = R.id.testimonialLoading;
                    View overlay = ViewBindings.findChildViewById(view, R.id.testimonialLoading);
                    if (overlay != null) {
                        id = R.id.tvPatientName;
                        TextView patientNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPatientName);
                        if (patientNameText != null) {
                            id = R.id.tvTestimonial;
                            TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTestimonial);
                            if (messageText != null) {
                                id = R.id.tvTreatmentType;
                                TextView treatmentText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTreatmentType);
                                if (treatmentText != null) {
                                    id = R.id.tvYear;
                                    TextView yearText = (TextView) ViewBindings.findChildViewById(view, R.id.tvYear);
                                    if (yearText != null) {
                                        ItemIvfTestimonialBinding binding = new ItemIvfTestimonialBinding((CardView) view, playIcon, previewImage, overlay, patientNameText, messageText, treatmentText, yearText);
                                        return new TestimonialViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, so the message identifies the
        // exact view that is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
