/*
 * Routes data updates to six screens through one callback type. The integer kind picks the branch,
 * and the branch casts the held target to one activity or fragment and the incoming value to that
 * screen's data. Three branches react to Loading, Success and Error results: they swap
 * placeholders and content, fill views and reuse animators kept on the fragment, and any other
 * result type throws NoWhenBranchMatchedException. The target's class must match the kind passed
 * to the constructor, because every cast happens only when invoke runs.
 */
package app.ui.callbacks;

import app.ui.FragmentFacilityDetailBinding;
import app.ui.IvfFragmentBinding;
import app.ui.ProfileBinding;
import app.ui.ActivityMainBinding;

import app.ui.adapters.GalleryAdapter;

import app.ui.listeners.FacilityImageListener;

import androidx.navigation.fragment.NavHostFragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiFacility;
import com.galrevik.raigarh.data.api.ApiFacilityFeature;
import com.galrevik.raigarh.data.api.ApiFacilityGallery;
import com.galrevik.raigarh.data.api.ApiIvfStatistic;
import com.galrevik.raigarh.data.api.IvfData;
import com.galrevik.raigarh.data.api.PatientUser;
import com.galrevik.raigarh.data.api.RetrofitClient;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.ui.activities.MainActivity;
import com.galrevik.raigarh.ui.fragments.DepartmentDoctorFragment;
import com.galrevik.raigarh.ui.fragments.DoctorsFragment;
import com.galrevik.raigarh.ui.fragments.FacilityDetailFragment;
import com.galrevik.raigarh.ui.fragments.IVFFragment;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.model.MainViewModel;
import app.model.Result;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Kinds 0 to 4 each select one screen, and every other int, including negatives, goes to the
 * default branch and is treated as a ProfileFragment. Every branch that does not throw returns
 * Unit.INSTANCE.
 */
public final class StateObserver implements Function1 {
    /**
     * Cast without a check in every branch, so a target of the wrong class for the kind fails with
     * ClassCastException only when invoke runs.
     */
    public final Object target;
    /**
     * Fixed at construction and read once per call to choose the switch branch.
     */
    public final int kind;

    /**
     * Stores both values as given; nothing here checks that the target and the kind belong
     * together.
     */
    public StateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The type of value depends on kind: a Boolean for 0, a Doctor for 1, a List of Doctor for 2,
     * and a result state for 3, 4 and the default branch.
     */
    @Override public final Object invoke(Object value) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                Boolean isOnline = (Boolean) value;
                MainActivity activity = (MainActivity) target;
                // Throws before the binding is touched if the target is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding binding = activity.binding;
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null never runs; it only ends the branch for the compiler.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // True hides the overlay and false shows it, so an offline value of false puts the
                // loading overlay over the screen; a null Boolean throws NullPointerException on
                // unboxing.
                binding.loadingOverlay.root.setVisibility(isOnline.booleanValue() ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }
            case 1: {
                Doctor it = (Doctor) value;
                DepartmentDoctorFragment fragment = (DepartmentDoctorFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null doctor throws here, before the view model is changed.
                Intrinsics.checkNotNullParameter(it, "doctor");
                ((MainViewModel) fragment.viewModelDelegate.getValue()).selectDoctor(it);
                // The doctor travels only through the view model from viewModelDelegate, since
                // navigate passes null arguments and null options, so selectDoctor must run before
                // this line.
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_doctor_detail, null, null);
                return Unit.INSTANCE;
            }
            case 2: {
                List doctors = (List) value;
                DoctorsFragment fragment = (DoctorsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // A null list throws NullPointerException, which the catch below prints, so
                    // the screen keeps its previous list and shimmer.
                    Intrinsics.checkNotNull(doctors);
                    // Visiting doctors are left out of this list
                    ArrayList residentDoctors = new ArrayList<>();
                    // Each element is cast to Doctor. For example, [A resident, B visiting, C
                    // resident] becomes [A, C]; an element of another type throws
                    // ClassCastException and is caught.
                    for (Object doctor : doctors) {
                        if (!((Doctor) doctor).isVisiting()) {
                            residentDoctors.add(doctor);
                        }
                    }
                    // Filters run before the shimmer is hidden, so if applyFilters throws,
                    // hideShimmer is skipped and the shimmer stays up.
                    fragment.applyFilters(residentDoctors);
                    fragment.hideShimmer();
                } catch (Exception e) {
                    // Any exception from filtering, applying or hiding is only printed; the
                    // callback still returns Unit.INSTANCE.
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Object state = value;
                FacilityDetailFragment fragment = (FacilityDetailFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every binding access below re-reads fragment.binding and checks it. If this state
                // arrives while the view binding is null, the check throws NullPointerException.
                if (state instanceof Result.Loading) {
                    // Loading shows the overlay and hides the content, then starts a sliding
                    // placeholder animation.
                    FragmentFacilityDetailBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View loadingView = binding3.loadingOverlay.root;
                    loadingView.setVisibility(View.VISIBLE);
                    FragmentFacilityDetailBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.contentLayout.setVisibility(View.GONE);
                    // The placeholder is looked up inside the overlay root, not in the whole
                    // fragment layout.
                    View shimmerPlaceholder = loadingView.findViewById(R.id.shimmerView);
    
                    // Cancelling the stored animator first keeps repeated Loading states from
                    // stacking several endless animations on the same view.
                    Animator loadingAnimator = fragment.loadingAnimator;
                    if (loadingAnimator != null) {
                        loadingAnimator.cancel();
                    }
                    // The placeholder slides from x offset -300 to 800 in 1200 ms, endlessly, and
                    // with the default repeat mode it jumps back to
                    // -300 and starts again.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(shimmerPlaceholder, "translationX", new float[]{-300.0f, 800.0f});
                    animator.setDuration(1200L);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    // Kept on the fragment so the next Loading state can cancel it.
                    fragment.loadingAnimator = animator;
    
                    FragmentFacilityDetailBinding binding6 = fragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    // Clears an error layout left by an earlier Error state, so it does not show
                    // next to the loader.
                    binding6.errorLayout.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
    
                if (state instanceof Result.Success) {
                    fragment.showContent();
                    FragmentFacilityDetailBinding binding7 = fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    binding7.errorLayout.setVisibility(View.GONE);
    
                    // The payload must be an ApiFacility, or the cast throws ClassCastException.
                    ApiFacility data = (ApiFacility) ((Result.Success) state).data;
                    FragmentFacilityDetailBinding binding8 = fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.nameText.setText(data.getFacilityName());
    
                    FragmentFacilityDetailBinding binding9 = fragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    binding9.toolbarTitle.setText(data.getFacilityName());
    
                    // Only null falls back to the default subtitle; an empty string is shown as
                    // empty text.
                    String subtitleText = data.getSubtitle();
                    if (subtitleText == null) {
                        subtitleText = "Advanced Healthcare Services";
                    }
                    FragmentFacilityDetailBinding binding10 = fragment.binding;
                    Intrinsics.checkNotNull(binding10);
                    binding10.subtitleText.setText(subtitleText);
    
                    FragmentFacilityDetailBinding binding11 = fragment.binding;
                    Intrinsics.checkNotNull(binding11);
                    // Titles are built by concatenation, so a facility named "ICU" gets "About
                    // ICU" and, below, "ICU Gallery".
                    binding11.aboutTitle.setText("About " + data.getFacilityName());
                    FragmentFacilityDetailBinding binding12 = fragment.binding;
                    Intrinsics.checkNotNull(binding12);
                    binding12.descriptionText.setText(data.getDescription());
                    FragmentFacilityDetailBinding binding13 = fragment.binding;
                    Intrinsics.checkNotNull(binding13);
                    binding13.featuresTitle.setText("Key Features");
                    FragmentFacilityDetailBinding binding14 = fragment.binding;
                    Intrinsics.checkNotNull(binding14);
                    binding14.galleryTitle.setText(data.getFacilityName() + " Gallery");
    
                    // Built-in hero image picked from the facility name
                    String facilityName = data.getFacilityName();
                    // The order matters because the checks ignore case and match substrings:
                    // "NICU" also contains "ICU", so it must be tested first. "Neonatal ICU" gives
                    // icu, and "Photo Lab" gives modular_ot because "Photo" contains "ot". This
                    // resource is used directly when there is no main image, or handed to the
                    // image listener otherwise.
                    int fallbackHeroRes = StringsKt.contains(facilityName, "NICU", true) ? R.drawable.nicu :
                            StringsKt.contains(facilityName, "ICU", true) ? R.drawable.icu :
                                    (StringsKt.contains(facilityName, "OT", true) || StringsKt.contains(facilityName, "Operation", true)) ? R.drawable.modular_ot :
                                            StringsKt.contains(facilityName, "Pharmacy", true) ? R.drawable.pharmacy : R.drawable.ic_hospital;
    
                    // A null or empty main image skips the network load and takes the fallback
                    // branch.
                    if (data.getMainImage() != null && data.getMainImage().length() != 0) {
                        String mainImg = data.getMainImage();
                        if (!StringsKt.startsWith(mainImg, "http", false)) {
                            mainImg = RetrofitClient.INSTANCE.getBASE_URL() + data.getMainImage();
                        }
                        FragmentFacilityDetailBinding binding15 = fragment.binding;
                        Intrinsics.checkNotNull(binding15);
                        // The progress bar is shown here; this method does not hide it again on
                        // the loading path.
                        binding15.progressBar.setVisibility(View.VISIBLE);
                        FragmentFacilityDetailBinding binding16 = fragment.binding;
                        Intrinsics.checkNotNull(binding16);
                        ImageView heroImageTarget = binding16.heroImage;
    
                        // Cancelled for the same reason as the loading animator, so successive
                        // Success states do not stack pulses on the hero image.
                        Animator pulseAnimator = fragment.pulseAnimator;
                        if (pulseAnimator != null) {
                            pulseAnimator.cancel();
                        }
                        // Clearing the image first keeps a hero from an earlier Success from
                        // showing under the pulse while the new one loads.
                        heroImageTarget.setImageResource(android.R.color.transparent);
                        heroImageTarget.setBackgroundColor(Color.parseColor("#E2E8F0"));
                        heroImageTarget.setAlpha(0.6f);
                        // While the image loads, the hero shows a grey background whose alpha
                        // pulses between 0.6 and 1.0, 800 ms each way, reversing,
                        // so it runs 0.6, 1.0, 0.6 without a jump.
                        ObjectAnimator pulseAnim = ObjectAnimator.ofFloat(heroImageTarget, "alpha", new float[]{0.6f, 1.0f});
                        pulseAnim.setDuration(800L);
                        pulseAnim.setRepeatMode(ValueAnimator.REVERSE);
                        pulseAnim.setRepeatCount(ValueAnimator.INFINITE);
                        pulseAnim.setInterpolator(new LinearInterpolator());
                        pulseAnim.start();
                        fragment.pulseAnimator = pulseAnim;
                        // Glide.with(fragment) ties the request to the fragment's lifecycle, and
                        // crossFade fades the loaded drawable in.
                        RequestBuilder<Drawable> requestBuilder = Glide.with(fragment).load(mainImg);
                        DrawableTransitionOptions imageRequestOptions = new DrawableTransitionOptions();
                        imageRequestOptions.crossFade();
                        // The listener receives the fragment and the fallback resource chosen
                        // above, so it can react to the outcome of the load.
                        RequestBuilder requestBuilderWithOptions = requestBuilder.transition(imageRequestOptions).listener(new FacilityImageListener(fragment, fallbackHeroRes));
                        FragmentFacilityDetailBinding binding17 = fragment.binding;
                        Intrinsics.checkNotNull(binding17);
                        // Calling into starts the load; the earlier steps only configure the
                        // request.
                        requestBuilderWithOptions.into(binding17.heroImage);
                    } else {
                        FragmentFacilityDetailBinding binding20 = fragment.binding;
                        Intrinsics.checkNotNull(binding20);
                        // With no main image, the fallback drawable is shown directly and nothing
                        // is fetched.
                        binding20.heroImage.setImageResource(fallbackHeroRes);
                        FragmentFacilityDetailBinding binding21 = fragment.binding;
                        Intrinsics.checkNotNull(binding21);
                        binding21.heroImage.setAlpha(1.0f);
                        // The only view set to GONE on this path is progressBar; heroImage keeps
                        // the fallback drawable at alpha 1.
                        FragmentFacilityDetailBinding binding22 = fragment.binding;
                        Intrinsics.checkNotNull(binding22);
                        // With no main image, the fallback is still set and alpha is reset to 1,
                        // but the hero container itself is hidden.
                        binding22.progressBar.setVisibility(View.GONE);
                    }
    
                    // A null feature list becomes empty, so the loop below hides all four cards.
                    List currentFeaturesList = data.getFeatures();
                    if (currentFeaturesList == null) {
                        currentFeaturesList = EmptyList.INSTANCE;
                    }
    
                    // The four cards, titles, descriptions and icons are built as parallel lists
                    // of four, so index i pairs card i with title i, description i and icon i.
                    Object[] featureCardsArray = new MaterialCardView[4];
                    FragmentFacilityDetailBinding binding23 = fragment.binding;
                    Intrinsics.checkNotNull(binding23);
                    featureCardsArray[0] = binding23.card1;
                    FragmentFacilityDetailBinding binding24 = fragment.binding;
                    Intrinsics.checkNotNull(binding24);
                    featureCardsArray[1] = binding24.card2;
                    FragmentFacilityDetailBinding binding25 = fragment.binding;
                    Intrinsics.checkNotNull(binding25);
                    featureCardsArray[2] = binding25.card3;
                    FragmentFacilityDetailBinding binding26 = fragment.binding;
                    Intrinsics.checkNotNull(binding26);
                    featureCardsArray[3] = binding26.card4;
                    List featureCards = CollectionsKt.listOf(featureCardsArray);
    
                    Object[] featureTitlesArray = new TextView[4];
                    FragmentFacilityDetailBinding binding27 = fragment.binding;
                    Intrinsics.checkNotNull(binding27);
                    featureTitlesArray[0] = binding27.title1;
                    FragmentFacilityDetailBinding binding28 = fragment.binding;
                    Intrinsics.checkNotNull(binding28);
                    featureTitlesArray[1] = binding28.title2;
                    FragmentFacilityDetailBinding binding29 = fragment.binding;
                    Intrinsics.checkNotNull(binding29);
                    featureTitlesArray[2] = binding29.title3;
                    FragmentFacilityDetailBinding binding30 = fragment.binding;
                    Intrinsics.checkNotNull(binding30);
                    featureTitlesArray[3] = binding30.title4;
                    List featureTitles = CollectionsKt.listOf(featureTitlesArray);
    
                    Object[] featureDescsArray = new TextView[4];
                    FragmentFacilityDetailBinding binding31 = fragment.binding;
                    Intrinsics.checkNotNull(binding31);
                    featureDescsArray[0] = binding31.desc1;
                    FragmentFacilityDetailBinding binding32 = fragment.binding;
                    Intrinsics.checkNotNull(binding32);
                    featureDescsArray[1] = binding32.desc2;
                    FragmentFacilityDetailBinding binding33 = fragment.binding;
                    Intrinsics.checkNotNull(binding33);
                    featureDescsArray[2] = binding33.desc3;
                    FragmentFacilityDetailBinding binding34 = fragment.binding;
                    Intrinsics.checkNotNull(binding34);
                    featureDescsArray[3] = binding34.desc4;
                    List featureDescs = CollectionsKt.listOf(featureDescsArray);
    
                    Object[] featureIconsArray = new ImageView[4];
                    FragmentFacilityDetailBinding binding35 = fragment.binding;
                    Intrinsics.checkNotNull(binding35);
                    featureIconsArray[0] = binding35.icon1;
                    FragmentFacilityDetailBinding binding36 = fragment.binding;
                    Intrinsics.checkNotNull(binding36);
                    featureIconsArray[1] = binding36.icon2;
                    FragmentFacilityDetailBinding binding37 = fragment.binding;
                    Intrinsics.checkNotNull(binding37);
                    featureIconsArray[2] = binding37.icon3;
                    FragmentFacilityDetailBinding binding38 = fragment.binding;
                    Intrinsics.checkNotNull(binding38);
                    featureIconsArray[3] = binding38.icon4;
                    List iconsList = CollectionsKt.listOf(featureIconsArray);
    
                    // Fill the four feature cards, hiding those without a feature
                    for (int idx = 0; idx < featureCards.size(); ++idx) {
                        if (idx < currentFeaturesList.size()) {
                            // Each item must be an ApiFacilityFeature, or the cast throws.
                            ApiFacilityFeature feature = (ApiFacilityFeature) currentFeaturesList.get(idx);
                            ((MaterialCardView) featureCards.get(idx)).setVisibility(View.VISIBLE);
                            ((TextView) featureTitles.get(idx)).setText(feature.getTitle());
                            ((TextView) featureDescs.get(idx)).setText(feature.getDescription());
    
                            // A tint is applied only for a non-empty color. An unparseable string
                            // makes Color.parseColor throw IllegalArgumentException, and the catch
                            // applies the fixed blue instead; a null or empty color leaves
                            // setColorFilter uncalled.
                            String iconColor = feature.getIconColor();
                            if (iconColor != null && iconColor.length() != 0) {
                                try {
                                    ((ImageView) iconsList.get(idx)).setColorFilter(Color.parseColor(feature.getIconColor()));
                                } catch (Exception e) {
                                    ((ImageView) iconsList.get(idx)).setColorFilter(Color.parseColor("#0F67B1"));
                                }
                            }
    
                            // Pick the icon drawable from keywords in the icon name
                            String iconName = feature.getIcon();
                            // A null icon name becomes empty, matches no keyword and ends in the
                            // last branch.
                            if (iconName == null) iconName = "";
                            Locale root = Locale.ROOT;
                            String lIconName = iconName.toLowerCase(root);
                            Intrinsics.checkNotNullExpressionValue(lIconName, "toLowerCase(...)");
    
                            // Only "doctor" or "person" gives ic_person, and only "shield" or
                            // "security" gives ic_shield; every other branch sets ic_check_circle.
                            // Because "check" is tested first, "check-shield" gets
                            // ic_check_circle.
                            if (StringsKt.contains(lIconName, "check", false)) {
                                ((ImageView) iconsList.get(idx)).setImageResource(R.drawable.ic_check_circle);
                            } else if (StringsKt.contains(lIconName, "doctor", false) || StringsKt.contains(lIconName, "person", false)) {
                                ((ImageView) iconsList.get(idx)).setImageResource(R.drawable.ic_person);
                            } else if (StringsKt.contains(lIconName, "shield", false) || StringsKt.contains(lIconName, "security", false)) {
                                ((ImageView) iconsList.get(idx)).setImageResource(R.drawable.ic_shield);
                            } else if (StringsKt.contains(lIconName, "display", false) || StringsKt.contains(lIconName, "monitor", false)) {
                                ((ImageView) iconsList.get(idx)).setImageResource(R.drawable.ic_check_circle);
                            } else if (StringsKt.contains(lIconName, "wind", false) || StringsKt.contains(lIconName, "air", false)) {
                                ((ImageView) iconsList.get(idx)).setImageResource(R.drawable.ic_check_circle);
                            } else if (StringsKt.contains(lIconName, "clock", false) || StringsKt.contains(lIconName, "time", false)) {
                                ((ImageView) iconsList.get(idx)).setImageResource(R.drawable.ic_check_circle);
                            } else {
                                ((ImageView) iconsList.get(idx)).setImageResource(R.drawable.ic_check_circle);
                            }
                        } else {
                            ((MaterialCardView) featureCards.get(idx)).setVisibility(View.GONE);
                        }
                    }
    
                    // The features header and container follow the list: an empty list hides both.
                    if (currentFeaturesList.isEmpty()) {
                        FragmentFacilityDetailBinding binding42 = fragment.binding;
                        Intrinsics.checkNotNull(binding42);
                        binding42.featuresTitle.setVisibility(View.GONE);
                        FragmentFacilityDetailBinding binding43 = fragment.binding;
                        Intrinsics.checkNotNull(binding43);
                        binding43.featuresContainer.setVisibility(View.GONE);
                    } else {
                        FragmentFacilityDetailBinding binding44 = fragment.binding;
                        Intrinsics.checkNotNull(binding44);
                        binding44.featuresTitle.setVisibility(View.VISIBLE);
                        FragmentFacilityDetailBinding binding45 = fragment.binding;
                        Intrinsics.checkNotNull(binding45);
                        binding45.featuresContainer.setVisibility(View.VISIBLE);
                    }
    
                    // A null or empty gallery hides the gallery title and container; anything else
                    // shows them and refills the adapter.
                    Collection galleryList = data.getGallery();
                    if (galleryList != null && !galleryList.isEmpty()) {
                        FragmentFacilityDetailBinding binding46 = fragment.binding;
                        Intrinsics.checkNotNull(binding46);
                        binding46.galleryTitle.setVisibility(View.VISIBLE);
                        FragmentFacilityDetailBinding binding47 = fragment.binding;
                        Intrinsics.checkNotNull(binding47);
                        binding47.galleryContainer.setVisibility(View.VISIBLE);
                        // getGallery is read again here, and the adapter's list is replaced
                        // outright, then notifyDataSetChanged redraws every row.
                        List<ApiFacilityGallery> galleryItems = data.getGallery();
                        GalleryAdapter galleryAdapter = fragment.adapter;
                        // getClass throws NullPointerException if fragment.adapter is null, before
                        // the list is touched.
                        galleryAdapter.getClass();
                        Intrinsics.checkNotNullParameter(galleryItems, "newItems");
                        galleryAdapter.galleryItems = galleryItems;
                        galleryAdapter.notifyDataSetChanged();
                    } else {
                        FragmentFacilityDetailBinding binding48 = fragment.binding;
                        Intrinsics.checkNotNull(binding48);
                        binding48.galleryTitle.setVisibility(View.GONE);
                        FragmentFacilityDetailBinding binding49 = fragment.binding;
                        Intrinsics.checkNotNull(binding49);
                        binding49.galleryContainer.setVisibility(View.GONE);
                    }
    
                } else {
                    // A null state also lands here, because instanceof is false for null, and
                    // throws NoWhenBranchMatchedException.
                    if (!(state instanceof Result.Error)) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        // Error calls showContent and shows the message from Result.Error; views
                        // filled by an earlier Success are not cleared.
                        fragment.showContent();
                        FragmentFacilityDetailBinding binding50 = fragment.binding;
                        Intrinsics.checkNotNull(binding50);
                        binding50.errorLayout.setVisibility(View.VISIBLE);
                        FragmentFacilityDetailBinding binding51 = fragment.binding;
                        Intrinsics.checkNotNull(binding51);
                        String errMsg = ((Result.Error) state).message;
                        binding51.errorText.setText(errMsg);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Object result = value;
                IVFFragment fragment = (IVFFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Loading shows the shimmer root and hides the content.
                if (result instanceof Result.Loading) {
                    IvfFragmentBinding binding52 = fragment.binding;
                    Intrinsics.checkNotNull(binding52);
                    ((ShimmerFrameLayout)binding52.shimmer.root).setVisibility(View.VISIBLE);
                    IvfFragmentBinding binding53 = fragment.binding;
                    Intrinsics.checkNotNull(binding53);
                    binding53.content.setVisibility(View.GONE);
                } else if (result instanceof Result.Success) {
                    IvfFragmentBinding binding54 = fragment.binding;
                    Intrinsics.checkNotNull(binding54);
                    ((ShimmerFrameLayout)binding54.shimmer.root).setVisibility(View.GONE);
                    IvfFragmentBinding binding55 = fragment.binding;
                    Intrinsics.checkNotNull(binding55);
                    binding55.content.setVisibility(View.VISIBLE);
                    IvfFragmentBinding binding56 = fragment.binding;
                    Intrinsics.checkNotNull(binding56);
                    // Alpha is animated to 1 over 500 ms, but no starting alpha is set here, so
                    // content that is already opaque shows no fade.
                    binding56.content.animate().alpha(1.0f).setDuration(500L).start();
    
                    // The payload must be an IvfData, or the cast throws.
                    IvfData data2 = (IvfData) ((Result.Success) result).data;
                    // The hero URL goes to Glide as given, with no BASE_URL prefix, unlike the
                    // facility and profile images; an empty URL leaves the previous image in
                    // place.
                    if (data2.getHeroImage() != null && data2.getHeroImage().length() != 0) {
                        RequestBuilder<Drawable> req = Glide.with(fragment).load(data2.getHeroImage());
                        IvfFragmentBinding binding57 = fragment.binding;
                        Intrinsics.checkNotNull(binding57);
                        req.into(binding57.heroImage);
                    }
    
                    // Numbers are joined into text: 500 babies, 450 couples and a 72 success rate
                    // give "500+ Babies", "450+ Happy Couples" and "72% Success Rate". A null
                    // statistics object leaves the three texts unchanged.
                    if (data2.getStatistics() != null) {
                        ApiIvfStatistic statistics = data2.getStatistics();
                        IvfFragmentBinding binding59 = fragment.binding;
                        Intrinsics.checkNotNull(binding59);
                        binding59.babiesText.setText(statistics.getBabiesBorn() + "+ Babies");
                        String couplesText = statistics.getHappyCouples() + "+ Happy Couples";
                        IvfFragmentBinding binding60 = fragment.binding;
                        Intrinsics.checkNotNull(binding60);
                        binding60.couplesText.setText(couplesText);
                        String successText = statistics.getSuccessRate() + "% Success Rate";
                        IvfFragmentBinding binding61 = fragment.binding;
                        Intrinsics.checkNotNull(binding61);
                        binding61.successText.setText(successText);
                    }
    
                    // The lists go to adapters whose names differ from the data: stepsAdapter gets
                    // the treatments, tipsAdapter the testimonials and itemsAdapter the gallery.
                    fragment.stepsAdapter.submitList(data2.getTreatments());
                    fragment.tipsAdapter.submitList(data2.getTestimonials());
                    fragment.itemsAdapter.submitList(data2.getGallery());
    
                } else {
                    // A null or unknown state throws NoWhenBranchMatchedException.
                    if (!(result instanceof Result.Error)) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        // On error the shimmer is hidden, but content, hidden by Loading, stays
                        // hidden. Only a long toast reports the message.
                        IvfFragmentBinding binding62 = fragment.binding;
                        Intrinsics.checkNotNull(binding62);
                        ((ShimmerFrameLayout)binding62.shimmer.root).setVisibility(View.GONE);
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached when the error arrives.
                        Toast.makeText(fragment.requireContext(), ((Result.Error) result).message, Toast.LENGTH_LONG).show();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Object state = value;
                ProfileFragment fragment = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Loading changes nothing on the profile screen; the branch returns at once.
                if (state instanceof Result.Loading) {
                    return Unit.INSTANCE;
                }
                if (state instanceof Result.Success) {
                    // The payload must be a PatientUser, or the cast throws.
                    PatientUser user = (PatientUser) ((Result.Success) state).data;
                    ProfileBinding binding63 = fragment.binding;
                    Intrinsics.checkNotNull(binding63);
                    binding63.nameText.setText(user.getName());
                    ProfileBinding binding64 = fragment.binding;
                    Intrinsics.checkNotNull(binding64);
                    // The mobile number is shown after a fixed prefix, so "9876543210" becomes
                    // "+91 9876543210".
                    binding64.headerSubtitle.setText("+91 " + user.getMobile());
    
                    String photoUrl = user.getProfilePhoto();
                    // A profile photo follows the same prefix rule as the facility hero, with
                    // ic_person shown until it loads; with no photo, the logo view is not touched.
                    if (photoUrl != null && photoUrl.length() != 0) {
                        String fullUrl = user.getProfilePhoto();
                        if (!StringsKt.startsWith(fullUrl, "http", false)) {
                            fullUrl = RetrofitClient.INSTANCE.getBASE_URL() + user.getProfilePhoto();
                        }
                        RequestBuilder<Drawable> profPhotoReq = (RequestBuilder) Glide.with(fragment).load(fullUrl).placeholder(R.drawable.ic_person);
                        ProfileBinding binding65 = fragment.binding;
                        Intrinsics.checkNotNull(binding65);
                        profPhotoReq.into(binding65.logo);
                    }
    
                    ProfileBinding binding66 = fragment.binding;
                    Intrinsics.checkNotNull(binding66);
                    // Each row's root is cast to LinearLayout and passed to bindProfileRow with an
                    // icon string, a label and the user's value.
                    LinearLayout emailRow = (LinearLayout) binding66.emailRow.root;
                    fragment.bindProfileRow(emailRow, "\ud83d\udce7", "Email", user.getEmail());
                    ProfileBinding binding67 = fragment.binding;
                    Intrinsics.checkNotNull(binding67);
                    LinearLayout dobRow = (LinearLayout) binding67.dobRow.root;
                    fragment.bindProfileRow(dobRow, "\ud83d\udcc5", "Date of Birth", user.getDateOfBirth());
                    ProfileBinding binding68 = fragment.binding;
                    Intrinsics.checkNotNull(binding68);
                    LinearLayout genderRow = (LinearLayout) binding68.genderRow.root;
                    fragment.bindProfileRow(genderRow, "\ud83d\udebb", "Gender", user.getGender());
                    ProfileBinding binding69 = fragment.binding;
                    Intrinsics.checkNotNull(binding69);
                    LinearLayout addressRow = (LinearLayout) binding69.addressRow.root;
                    fragment.bindProfileRow(addressRow, "\ud83d\udccd", "Address", user.getAddress());
                    ProfileBinding binding70 = fragment.binding;
                    Intrinsics.checkNotNull(binding70);
                    binding70.nameText.setText(user.getName());
                    ProfileBinding binding71 = fragment.binding;
                    Intrinsics.checkNotNull(binding71);
                    binding71.emailText.setText(user.getEmail());
                    ProfileBinding binding72 = fragment.binding;
                    Intrinsics.checkNotNull(binding72);
                    binding72.mobileText.setText(user.getMobile());
                    ProfileBinding binding73 = fragment.binding;
                    Intrinsics.checkNotNull(binding73);
                    binding73.genderValue.setText(user.getGender());
                    ProfileBinding binding74 = fragment.binding;
                    Intrinsics.checkNotNull(binding74);
                    binding74.dobText.setText(user.getDateOfBirth());
                    ProfileBinding binding75 = fragment.binding;
                    Intrinsics.checkNotNull(binding75);
                    binding75.addressText.setText(user.getAddress());
                    ProfileBinding binding76 = fragment.binding;
                    Intrinsics.checkNotNull(binding76);
                    // The scroll content is reset to transparent and 50 pixels lower on every
                    // Success, then animated to opaque at 0 over 500 ms, so each new user result
                    // replays the entrance.
                    binding76.contentScroll.setAlpha(0.0f);
                    ProfileBinding binding77 = fragment.binding;
                    Intrinsics.checkNotNull(binding77);
                    binding77.contentScroll.setTranslationY(50.0f);
                    ProfileBinding binding78 = fragment.binding;
                    Intrinsics.checkNotNull(binding78);
                    binding78.contentScroll.animate().alpha(1.0f).translationY(0.0f).setDuration(500L).start();
                    // switchContent runs after the entrance animation has started, on both Success
                    // and Error.
                    fragment.switchContent();
                } else {
                    if (!(state instanceof Result.Error)) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        fragment.switchContent();
                        // getContext may return null here if the fragment is detached, unlike
                        // requireContext in the IVF branch; the message gets a warning symbol in
                        // front of it.
                        Toast.makeText(fragment.getContext(), "\u26a0\ufe0f " + ((Result.Error) state).message, Toast.LENGTH_LONG).show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
