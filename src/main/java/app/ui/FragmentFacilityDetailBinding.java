/*
 * Holds direct references to the views of the facility detail screen, so screen code can reach
 * each one without a lookup. Instances come only from the public constructor, which takes all 35
 * views ready-made and stores each in a final field. It looks nothing up and checks nothing, so a
 * null argument becomes a null field. The loading skeleton arrives as an IncludeLoadingBinding
 * rather than a bare view, and the four feature slots are kept as parallel numbered sets of card,
 * icon, title and description.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_facility_detail, views in id order. heroImage is the hero image and
 * progressBar its loading indicator, icon1-4 the feature icons, desc1-4 and title1-4 the feature
 * descriptions and titles.
 */
public final class FragmentFacilityDetailBinding {
    /**
     * root is a FrameLayout, while contentLayout (a CoordinatorLayout) and errorLayout (a
     * LinearLayout) are held as separate fields beside it.
     */
    public final FrameLayout root;
    public final MaterialButton backButton;
    public final MaterialButton actionButton;
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final MaterialCardView card3;
    public final MaterialCardView card4;
    /**
     * featuresContainer is the framework android.widget.GridLayout, not the androidx one, so only
     * the framework GridLayout API applies to it.
     */
    public final GridLayout featuresContainer;
    public final ProgressBar progressBar;
    public final ImageView heroImage;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final LinearLayout errorLayout;
    public final CoordinatorLayout contentLayout;
    /**
     * galleryContainer is a RecyclerView despite its name; any adapter or layout manager has to be
     * set by the code that uses this binding.
     */
    public final RecyclerView galleryContainer;
    /**
     * loadingOverlay is an IncludeLoadingBinding, whose only held view is its FrameLayout root, so
     * the skeleton view itself is reached as loadingOverlay.root.
     */
    public final IncludeLoadingBinding loadingOverlay;
    /**
     * toolbar is the androidx.appcompat Toolbar, not android.widget.Toolbar, and toolbarTitle is a
     * separate TextView held next to it.
     */
    public final Toolbar toolbar;
    public final TextView aboutTitle;
    public final TextView errorText;
    public final TextView descriptionText;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView desc1;
    public final TextView desc2;
    public final TextView desc3;
    public final TextView desc4;
    public final TextView title1;
    public final TextView title2;
    public final TextView title3;
    public final TextView title4;
    public final TextView featuresTitle;
    public final TextView galleryTitle;
    public final TextView toolbarTitle;

    /**
     * Arguments are positional and 16 of them are TextViews, so swapping two, such as title1 and
     * desc1, still compiles and silently binds the wrong view; keep the parameter order in step
     * with the field order when adding a view.
     */
    public FragmentFacilityDetailBinding(FrameLayout root, MaterialButton backButton,
                                         MaterialButton actionButton, MaterialCardView card1,
                                         MaterialCardView card2, MaterialCardView card3,
                                         MaterialCardView card4, GridLayout featuresContainer,
                                         ProgressBar progressBar, ImageView heroImage, ImageView icon1,
                                         ImageView icon2, ImageView icon3, ImageView icon4,
                                         LinearLayout errorLayout, CoordinatorLayout contentLayout,
                                         RecyclerView galleryContainer, IncludeLoadingBinding loadingOverlay,
                                         Toolbar toolbar, TextView aboutTitle, TextView errorText,
                                         TextView descriptionText, TextView nameText, TextView subtitleText,
                                         TextView desc1, TextView desc2, TextView desc3, TextView desc4,
                                         TextView title1, TextView title2, TextView title3, TextView title4,
                                         TextView featuresTitle, TextView galleryTitle,
                                         TextView toolbarTitle) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.featuresContainer = featuresContainer;
        this.progressBar = progressBar;
        this.heroImage = heroImage;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
        this.galleryContainer = galleryContainer;
        this.loadingOverlay = loadingOverlay;
        this.toolbar = toolbar;
        this.aboutTitle = aboutTitle;
        this.errorText = errorText;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.desc4 = desc4;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.featuresTitle = featuresTitle;
        this.galleryTitle = galleryTitle;
        this.toolbarTitle = toolbarTitle;
    }
}
