package app.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_ivf. The state observer reads the scroll view as content and the three
 * statistics texts, in id order, as babiesText, couplesText and successText.
 */
public final class IvfFragmentBinding {
    public final FrameLayout root;
    public final AppCompatButton btnDownloadBoucher;
    public final AppCompatButton btnViewDetails;
    public final CardView extensionCard;
    public final ImageView heroImage;
    public final ScrollView ivfScroll;
    public final IncludeIvfShimmerBinding shimmer;
    public final RecyclerView rvIvfImages;
    public final RecyclerView rvIvfProcess;
    public final RecyclerView rvIvfSteps;
    public final TextView secondaryImageText;
    public final TextView secondaryImageText2;
    public final TextView tvIvfTitle;

    public final ScrollView content;
    public final TextView babiesText;
    public final TextView couplesText;
    public final TextView successText;

    public IvfFragmentBinding(FrameLayout root, AppCompatButton btnDownloadBoucher, AppCompatButton btnViewDetails,
                              CardView extensionCard, ImageView heroImage, ScrollView ivfScroll, IncludeIvfShimmerBinding shimmer,
                              RecyclerView rvIvfImages, RecyclerView rvIvfProcess, RecyclerView rvIvfSteps,
                              TextView secondaryImageText, TextView secondaryImageText2, TextView tvIvfTitle) {
        this.root = root;
        this.btnDownloadBoucher = btnDownloadBoucher;
        this.btnViewDetails = btnViewDetails;
        this.extensionCard = extensionCard;
        this.heroImage = heroImage;
        this.ivfScroll = ivfScroll;
        this.shimmer = shimmer;
        this.rvIvfImages = rvIvfImages;
        this.rvIvfProcess = rvIvfProcess;
        this.rvIvfSteps = rvIvfSteps;
        this.secondaryImageText = secondaryImageText;
        this.secondaryImageText2 = secondaryImageText2;
        this.tvIvfTitle = tvIvfTitle;

        this.content = ivfScroll;
        this.babiesText = secondaryImageText;
        this.couplesText = secondaryImageText2;
        this.successText = tvIvfTitle;
    }
}
