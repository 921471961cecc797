/*
 * Looks up every view of the home screen beneath one root view and keeps the results in final
 * fields, so screen code reaches each one without searching again. The constructor is private, so
 * the static bind is the only way to get an instance. bind finds the views one by one, in the same
 * alphabetical order as the fields, and stops at the first one absent. Ten of the fields are
 * nested bindings rather than views, made by passing a found view to the bind method of
 * LayoutHomeCardBinding, LayoutHomeDiagCardBinding or LayoutHomeActionBinding.
 */
package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of home_fragment.
 */
public final class HomeFragmentBinding {
    /**
     * Every field name equals the name of the R.id it is found by in bind, so renaming a view's id
     * means renaming it here too: in the field, the constructor and the lookup.
     */
    public final AppCompatButton appCompatButton1;
    public final AppCompatButton appCompatButton2;
    /**
     * autoCompleteSearch and, further down, searchRecycler are separate views, each required on
     * its own by bind.
     */
    public final AutoCompleteTextView autoCompleteSearch;
    public final ViewPager2 bannerPager;
    public final LinearLayout bannerSection;
    /**
     * cardDueDate, cardLab and cardPharmacy are LayoutHomeCardBinding objects rather than views;
     * the inner views of each card are reached through them.
     */
    public final LayoutHomeCardBinding cardDueDate;
    public final LayoutHomeCardBinding cardLab;
    public final LayoutHomeCardBinding cardPharmacy;
    /**
     * Six RecyclerViews are bound here (category, doctor, education, health, search and service),
     * and none gets an adapter or layout manager in this class.
     */
    public final RecyclerView categoryRecycler;
    public final LayoutHomeDiagCardBinding checkupCard;
    /**
     * contentScroll and loadingScroll are two distinct NestedScrollViews, and bind requires both
     * to exist; visibility plays no part, since findViewById also returns views that are hidden or
     * gone.
     */
    public final NestedScrollView contentScroll;
    public final RecyclerView doctorRecycler;
    public final LinearLayout doctorsSection;
    public final RecyclerView educationRecycler;
    public final RecyclerView healthRecycler;
    public final ImageView imageView1;
    public final ImageView imageView2;
    /**
     * The four action items are declared in alphabetical, not numeric, order, so itemFour comes
     * before itemOne, and the constructor and bind follow the same order.
     */
    public final LayoutHomeActionBinding itemFour;
    public final LayoutHomeActionBinding itemOne;
    public final LayoutHomeActionBinding itemThree;
    public final LayoutHomeActionBinding itemTwo;
    public final NestedScrollView loadingScroll;
    public final MaterialCardView materialCardView1;
    public final MaterialCardView materialCardView2;
    public final MaterialCardView materialCardView3;
    public final MaterialCardView materialCardView4;
    /**
     * checkupCard, pathologyCard and radiologyCard all use LayoutHomeDiagCardBinding, each built
     * from a different view found by its own id.
     */
    public final LayoutHomeDiagCardBinding pathologyCard;
    public final LayoutHomeDiagCardBinding radiologyCard;
    public final RecyclerView searchRecycler;
    public final RecyclerView serviceRecycler;
    public final LinearLayout servicesSection;
    public final ShapeableImageView shapeableImage;
    public final LinearLayout specialistsSection;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Each upcoming view is found from the root rather than from upcomingCard or upcomingSection,
     * so it binds wherever it sits under the root.
     */
    public final MaterialButton upcomingActionButton;
    public final MaterialCardView upcomingCard;
    public final TextView upcomingDateText;
    public final TextView upcomingDepartmentText;
    public final ImageView upcomingDoctorImage;
    public final TextView upcomingDoctorName;
    public final LinearLayout upcomingSection;
    public final TextView userNameText;

    /**
     * Only stores its 43 arguments without checking them; bind is what guarantees none is null.
     * Because arguments are positional and many share a type, keep the parameter list, the field
     * list and the argument list in bind in one order when adding a view.
     */
    private HomeFragmentBinding(AppCompatButton appCompatButton1, AppCompatButton appCompatButton2,
                                AutoCompleteTextView autoCompleteSearch, ViewPager2 bannerPager,
                                LinearLayout bannerSection, LayoutHomeCardBinding cardDueDate,
                                LayoutHomeCardBinding cardLab, LayoutHomeCardBinding cardPharmacy,
                                RecyclerView categoryRecycler, LayoutHomeDiagCardBinding checkupCard,
                                NestedScrollView contentScroll, RecyclerView doctorRecycler,
                                LinearLayout doctorsSection, RecyclerView educationRecycler,
                                RecyclerView healthRecycler, ImageView imageView1, ImageView imageView2,
                                LayoutHomeActionBinding itemFour, LayoutHomeActionBinding itemOne,
                                LayoutHomeActionBinding itemThree, LayoutHomeActionBinding itemTwo,
                                NestedScrollView loadingScroll, MaterialCardView materialCardView1,
                                MaterialCardView materialCardView2, MaterialCardView materialCardView3,
                                MaterialCardView materialCardView4, LayoutHomeDiagCardBinding pathologyCard,
                                LayoutHomeDiagCardBinding radiologyCard, RecyclerView searchRecycler,
                                RecyclerView serviceRecycler, LinearLayout servicesSection,
                                ShapeableImageView shapeableImage, LinearLayout specialistsSection,
                                TextView subtitleText, TextView titleText, MaterialButton upcomingActionButton,
                                MaterialCardView upcomingCard, TextView upcomingDateText,
                                TextView upcomingDepartmentText, ImageView upcomingDoctorImage,
                                TextView upcomingDoctorName, LinearLayout upcomingSection,
                                TextView userNameText) {
        this.appCompatButton1 = appCompatButton1;
        this.appCompatButton2 = appCompatButton2;
        this.autoCompleteSearch = autoCompleteSearch;
        this.bannerPager = bannerPager;
        this.bannerSection = bannerSection;
        this.cardDueDate = cardDueDate;
        this.cardLab = cardLab;
        this.cardPharmacy = cardPharmacy;
        this.categoryRecycler = categoryRecycler;
        this.checkupCard = checkupCard;
        this.contentScroll = contentScroll;
        this.doctorRecycler = doctorRecycler;
        this.doctorsSection = doctorsSection;
        this.educationRecycler = educationRecycler;
        this.healthRecycler = healthRecycler;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.itemFour = itemFour;
        this.itemOne = itemOne;
        this.itemThree = itemThree;
        this.itemTwo = itemTwo;
        this.loadingScroll = loadingScroll;
        this.materialCardView1 = materialCardView1;
        this.materialCardView2 = materialCardView2;
        this.materialCardView3 = materialCardView3;
        this.materialCardView4 = materialCardView4;
        this.pathologyCard = pathologyCard;
        this.radiologyCard = radiologyCard;
        this.searchRecycler = searchRecycler;
        this.serviceRecycler = serviceRecycler;
        this.servicesSection = servicesSection;
        this.shapeableImage = shapeableImage;
        this.specialistsSection = specialistsSection;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.upcomingActionButton = upcomingActionButton;
        this.upcomingCard = upcomingCard;
        this.upcomingDateText = upcomingDateText;
        this.upcomingDepartmentText = upcomingDepartmentText;
        this.upcomingDoctorImage = upcomingDoctorImage;
        this.upcomingDoctorName = upcomingDoctorName;
        this.upcomingSection = upcomingSection;
        this.userNameText = userNameText;
    }

    /**
     * findViewById matches rootView itself and then searches its descendants depth-first,
     * returning the first match, so an id used twice under the root binds to whichever comes first
     * in the tree. rootView itself is not stored in any field.
     */
    public static HomeFragmentBinding bind(View rootView) {
        // id is the view being looked up; the first one missing ends in the exception below.
        int id = 0;
        // A break missing leaves this block and jumps straight to the throw, so bind ends either
        // with a fully checked binding or with the exception, never with a partial one.
        missing: {
            // The order of the checks decides which id is reported: if bannerPager and cardLab are
            // both absent, the break happens at bannerPager with id set to R.id.bannerPager, and
            // cardLab is never looked up.
            id = R.id.appCompatButton1;
            // findViewById is generic, so the cast to the field's type happens at this assignment;
            // a view of the wrong type under the id throws ClassCastException here instead of
            // reaching the missing-view exception.
            AppCompatButton appCompatButton1 = rootView.findViewById(id);
            if (appCompatButton1 == null) break missing;
            id = R.id.appCompatButton2;
            AppCompatButton appCompatButton2 = rootView.findViewById(id);
            if (appCompatButton2 == null) break missing;
            id = R.id.autoCompleteSearch;
            AutoCompleteTextView autoCompleteSearch = rootView.findViewById(id);
            if (autoCompleteSearch == null) break missing;
            id = R.id.bannerPager;
            ViewPager2 bannerPager = rootView.findViewById(id);
            if (bannerPager == null) break missing;
            id = R.id.bannerSection;
            LinearLayout bannerSection = rootView.findViewById(id);
            if (bannerSection == null) break missing;
            id = R.id.cardDueDate;
            // The card is found only as a plain View by its own id; its inner views are left to
            // the nested bind call.
            View cardDueDateView = rootView.findViewById(id);
            if (cardDueDateView == null) break missing;
            // The nested bind runs at once, before any later id is checked, so whatever it does
            // for a missing inner view happens ahead of the checks that follow.
            LayoutHomeCardBinding cardDueDate = LayoutHomeCardBinding.bind(cardDueDateView);
            id = R.id.cardLab;
            View cardLabView = rootView.findViewById(id);
            if (cardLabView == null) break missing;
            LayoutHomeCardBinding cardLab = LayoutHomeCardBinding.bind(cardLabView);
            id = R.id.cardPharmacy;
            View cardPharmacyView = rootView.findViewById(id);
            if (cardPharmacyView == null) break missing;
            LayoutHomeCardBinding cardPharmacy = LayoutHomeCardBinding.bind(cardPharmacyView);
            id = R.id.categoryRecycler;
            RecyclerView categoryRecycler = rootView.findViewById(id);
            if (categoryRecycler == null) break missing;
            id = R.id.checkupCard;
            View checkupCardView = rootView.findViewById(id);
            if (checkupCardView == null) break missing;
            LayoutHomeDiagCardBinding checkupCard = LayoutHomeDiagCardBinding.bind(checkupCardView);
            id = R.id.contentScroll;
            NestedScrollView contentScroll = rootView.findViewById(id);
            if (contentScroll == null) break missing;
            id = R.id.doctorRecycler;
            RecyclerView doctorRecycler = rootView.findViewById(id);
            if (doctorRecycler == null) break missing;
            id = R.id.doctorsSection;
            LinearLayout doctorsSection = rootView.findViewById(id);
            if (doctorsSection == null) break missing;
            id = R.id.educationRecycler;
            RecyclerView educationRecycler = rootView.findViewById(id);
            if (educationRecycler == null) break missing;
            id = R.id.healthRecycler;
            RecyclerView healthRecycler = rootView.findViewById(id);
            if (healthRecycler == null) break missing;
            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) break missing;
            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) break missing;
            // If itemFour is present but itemOne and itemThree are both absent, the check at
            // itemOne fails first and the exception names itemOne.
            id = R.id.itemFour;
            View itemFourView = rootView.findViewById(id);
            if (itemFourView == null) break missing;
            LayoutHomeActionBinding itemFour = LayoutHomeActionBinding.bind(itemFourView);
            id = R.id.itemOne;
            View itemOneView = rootView.findViewById(id);
            if (itemOneView == null) break missing;
            LayoutHomeActionBinding itemOne = LayoutHomeActionBinding.bind(itemOneView);
            id = R.id.itemThree;
            View itemThreeView = rootView.findViewById(id);
            if (itemThreeView == null) break missing;
            LayoutHomeActionBinding itemThree = LayoutHomeActionBinding.bind(itemThreeView);
            id = R.id.itemTwo;
            View itemTwoView = rootView.findViewById(id);
            if (itemTwoView == null) break missing;
            LayoutHomeActionBinding itemTwo = LayoutHomeActionBinding.bind(itemTwoView);
            // loadingScroll is required even though contentScroll was already found; a layout
            // without it fails here with its id.
            id = R.id.loadingScroll;
            NestedScrollView loadingScroll = rootView.findViewById(id);
            if (loadingScroll == null) break missing;
            id = R.id.materialCardView1;
            MaterialCardView materialCardView1 = rootView.findViewById(id);
            if (materialCardView1 == null) break missing;
            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = rootView.findViewById(id);
            if (materialCardView2 == null) break missing;
            id = R.id.materialCardView3;
            MaterialCardView materialCardView3 = rootView.findViewById(id);
            if (materialCardView3 == null) break missing;
            id = R.id.materialCardView4;
            MaterialCardView materialCardView4 = rootView.findViewById(id);
            if (materialCardView4 == null) break missing;
            id = R.id.pathologyCard;
            View pathologyCardView = rootView.findViewById(id);
            if (pathologyCardView == null) break missing;
            LayoutHomeDiagCardBinding pathologyCard = LayoutHomeDiagCardBinding.bind(pathologyCardView);
            id = R.id.radiologyCard;
            View radiologyCardView = rootView.findViewById(id);
            if (radiologyCardView == null) break missing;
            LayoutHomeDiagCardBinding radiologyCard = LayoutHomeDiagCardBinding.bind(radiologyCardView);
            id = R.id.searchRecycler;
            RecyclerView searchRecycler = rootView.findViewById(id);
            if (searchRecycler == null) break missing;
            id = R.id.serviceRecycler;
            RecyclerView serviceRecycler = rootView.findViewById(id);
            if (serviceRecycler == null) break missing;
            id = R.id.servicesSection;
            LinearLayout servicesSection = rootView.findViewById(id);
            if (servicesSection == null) break missing;
            id = R.id.shapeableImage;
            ShapeableImageView shapeableImage = rootView.findViewById(id);
            if (shapeableImage == null) break missing;
            id = R.id.specialistsSection;
            LinearLayout specialistsSection = rootView.findViewById(id);
            if (specialistsSection == null) break missing;
            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) break missing;
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missing;
            // The upcoming lookups come last apart from userNameText, so a layout missing the
            // whole upcoming block reports upcomingActionButton, the first of them in order.
            id = R.id.upcomingActionButton;
            MaterialButton upcomingActionButton = rootView.findViewById(id);
            if (upcomingActionButton == null) break missing;
            id = R.id.upcomingCard;
            MaterialCardView upcomingCard = rootView.findViewById(id);
            if (upcomingCard == null) break missing;
            id = R.id.upcomingDateText;
            TextView upcomingDateText = rootView.findViewById(id);
            if (upcomingDateText == null) break missing;
            id = R.id.upcomingDepartmentText;
            TextView upcomingDepartmentText = rootView.findViewById(id);
            if (upcomingDepartmentText == null) break missing;
            id = R.id.upcomingDoctorImage;
            ImageView upcomingDoctorImage = rootView.findViewById(id);
            if (upcomingDoctorImage == null) break missing;
            id = R.id.upcomingDoctorName;
            TextView upcomingDoctorName = rootView.findViewById(id);
            if (upcomingDoctorName == null) break missing;
            id = R.id.upcomingSection;
            LinearLayout upcomingSection = rootView.findViewById(id);
            if (upcomingSection == null) break missing;
            // userNameText is the last check; getting past it means all 33 plain views were found
            // and all ten nested bind calls have returned.
            id = R.id.userNameText;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) break missing;
            // Arguments follow the constructor's parameter order exactly; a swap between two views
            // of the same type, such as titleText and subtitleText, would still compile.
            return new HomeFragmentBinding(appCompatButton1, appCompatButton2, autoCompleteSearch, bannerPager,
                    bannerSection, cardDueDate, cardLab, cardPharmacy, categoryRecycler,
                    checkupCard, contentScroll, doctorRecycler, doctorsSection, educationRecycler,
                    healthRecycler, imageView1, imageView2, itemFour, itemOne, itemThree, itemTwo,
                    loadingScroll, materialCardView1, materialCardView2, materialCardView3,
                    materialCardView4, pathologyCard, radiologyCard, searchRecycler,
                    serviceRecycler, servicesSection, shapeableImage, specialistsSection,
                    subtitleText, titleText, upcomingActionButton, upcomingCard, upcomingDateText,
                    upcomingDepartmentText, upcomingDoctorImage, upcomingDoctorName,
                    upcomingSection, userNameText);
        }
        // Reached only through break missing, with id holding the lookup that failed.
        // getResourceName turns it into a package:type/entry string, so if userNameText alone is
        // missing, the message ends in id/userNameText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
