/*
 * Holds the views of the IVF screen, all handed in already found: root frame, two buttons, an
 * extension card, hero image, the scrolling content, a nested shimmer binding, three RecyclerViews
 * and three statistic texts. The constructor only stores each argument in its final field, with no
 * lookups or null checks. Every reference therefore stays fixed for the binding's lifetime.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of ivf_fragment. The three statistics texts come in id order: babies born, couples
 * helped and success rate.
 */
public final class IvfFragmentBinding {
    public final FrameLayout root;
    public final AppCompatButton btnDownloadBoucher;
    public final AppCompatButton btnViewDetails;
    public final CardView extensionCard;
    public final ImageView heroImage;
    public final ScrollView content;
    /**
     * Typed as IncludeIvfShimmerBinding, a binding object rather than a View.
     */
    public final IncludeIvfShimmerBinding shimmer;
    public final RecyclerView rvIvfImages;
    public final RecyclerView rvIvfProcess;
    public final RecyclerView rvIvfSteps;
    public final TextView babiesText;
    public final TextView couplesText;
    public final TextView successText;

    /**
     * Arguments are assigned in the same order as the fields. The last three TextViews must be
     * passed as babies, couples, then success so each lands in its matching field.
     */
    public IvfFragmentBinding(FrameLayout root, AppCompatButton btnDownloadBoucher, AppCompatButton btnViewDetails,
                              CardView extensionCard, ImageView heroImage, ScrollView content,
                              IncludeIvfShimmerBinding shimmer, RecyclerView rvIvfImages, RecyclerView rvIvfProcess,
                              RecyclerView rvIvfSteps, TextView babiesText, TextView couplesText,
                              TextView successText) {
        this.root = root;
        this.btnDownloadBoucher = btnDownloadBoucher;
        this.btnViewDetails = btnViewDetails;
        this.extensionCard = extensionCard;
        this.heroImage = heroImage;
        this.content = content;
        this.shimmer = shimmer;
        this.rvIvfImages = rvIvfImages;
        this.rvIvfProcess = rvIvfProcess;
        this.rvIvfSteps = rvIvfSteps;
        this.babiesText = babiesText;
        this.couplesText = couplesText;
        this.successText = successText;
    }
}
