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
 * Binding of fragment_facility_detail, views in id order. image1 is the hero image and
 * progressBar its loading indicator, image2-5 the feature icons; infoText1 and infoText2 are the
 * description and subtitle, infoText3-6 the feature descriptions, infoText7-10 the feature titles,
 * infoText11 and infoText12 the features and gallery headings. The second block gives the same
 * views under the other names the state observer reads.
 */
public final class FragmentFacilityDetailBinding {
    public final FrameLayout root;
    public final MaterialButton backButton;
    public final MaterialButton actionButton;
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final MaterialCardView card3;
    public final MaterialCardView card4;
    public final GridLayout grid;
    public final ProgressBar progressBar;
    public final ProgressBar loadingView;
    public final ImageView image1;
    public final ImageView imgFacility;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final LinearLayout errorLayout;
    public final CoordinatorLayout contentLayout;
    public final RecyclerView galleryList;
    public final IncludeLoadingBinding loadingOverlay;
    public final Toolbar toolbar;
    public final TextView aboutTitle;
    public final TextView errorText;
    public final TextView infoText1;
    public final TextView nameText;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView infoText4;
    public final TextView infoText5;
    public final TextView infoText6;
    public final TextView infoText7;
    public final TextView infoText8;
    public final TextView infoText9;
    public final TextView infoText10;
    public final TextView infoText11;
    public final TextView infoText12;
    public final TextView headerText;

    public final TextView toolbarTitle;
    public final TextView descriptionText;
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
    public final GridLayout featuresContainer;
    public final RecyclerView galleryContainer;
    public final ProgressBar heroContainer;
    public final ImageView heroImage;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;

    public FragmentFacilityDetailBinding(FrameLayout root, MaterialButton backButton, MaterialButton actionButton,
                                         MaterialCardView card1, MaterialCardView card2, MaterialCardView card3,
                                         MaterialCardView card4, GridLayout grid, ProgressBar progressBar,
                                         ImageView image1, ImageView image2, ImageView image3, ImageView image4,
                                         ImageView image5, LinearLayout errorLayout, CoordinatorLayout contentLayout,
                                         RecyclerView galleryList, IncludeLoadingBinding loadingOverlay,
                                         Toolbar toolbar, TextView aboutTitle, TextView errorText, TextView infoText1,
                                         TextView nameText, TextView infoText2, TextView infoText3, TextView infoText4,
                                         TextView infoText5, TextView infoText6, TextView infoText7,
                                         TextView infoText8, TextView infoText9, TextView infoText10,
                                         TextView infoText11, TextView infoText12, TextView headerText) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.grid = grid;
        this.progressBar = progressBar;
        this.loadingView = this.progressBar;
        this.image1 = image1;
        this.imgFacility = this.image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
        this.galleryList = galleryList;
        this.loadingOverlay = loadingOverlay;
        this.toolbar = toolbar;
        this.aboutTitle = aboutTitle;
        this.errorText = errorText;
        this.infoText1 = infoText1;
        this.nameText = nameText;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.infoText10 = infoText10;
        this.infoText11 = infoText11;
        this.infoText12 = infoText12;
        this.headerText = headerText;

        this.toolbarTitle = headerText;
        this.descriptionText = infoText1;
        this.subtitleText = infoText2;
        this.desc1 = infoText3;
        this.desc2 = infoText4;
        this.desc3 = infoText5;
        this.desc4 = infoText6;
        this.title1 = infoText7;
        this.title2 = infoText8;
        this.title3 = infoText9;
        this.title4 = infoText10;
        this.featuresTitle = infoText11;
        this.galleryTitle = infoText12;
        this.featuresContainer = grid;
        this.galleryContainer = galleryList;
        this.heroContainer = progressBar;
        this.heroImage = image1;
        this.icon1 = image2;
        this.icon2 = image3;
        this.icon3 = image4;
        this.icon4 = image5;
    }
}
