/*
 * Shows the detail screen for one facility. onCreateView inflates the layout and checks each
 * required child view into a binding. onViewCreated then wires the click listeners, sets up a
 * horizontal gallery, observes the activity-scoped MainViewModel's facilityData, fills the name
 * fields from the navigation arguments, and either launches a detail load or shows an error. The
 * view model is resolved lazily through ViewModelLazy, and it and the arguments are read through
 * getValue only in onViewCreated. The binding is the shared state: it is set in onCreateView, read
 * by the later methods, and cleared in onDestroyView after any running animators are cancelled;
 * showContent swaps the loading overlay for the main content.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.FragmentFacilityDetailBinding;
import app.ui.IncludeLoadingBinding;
import app.ui.DrawableTransformHolder;
import androidx.lifecycle.ViewModelLazy;
import app.ui.adapters.GalleryAdapter;
import app.ui.callbacks.ClickActionListener;
import app.ui.callbacks.DialogCloseClickListener;
import app.ui.callbacks.StateObserver;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.FacilityDetailFragmentArgs;
import app.model.LoadFacilityDetailJob;
import app.model.MainViewModel;

import androidx.viewbinding.ViewBindings;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FacilityDetailFragment extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView. Every later use goes through
     * Intrinsics.checkNotNull, so touching views outside that window throws NullPointerException.
     */
    public FragmentFacilityDetailBinding binding;
    /**
     * Either animator may be null, and each use checks before cancelling. loadingAnimator is
     * cancelled in both showContent and onDestroyView, pulseAnimator only in onDestroyView.
     */
    public ObjectAnimator pulseAnimator;
    public ObjectAnimator loadingAnimator;

    /**
     * Built from the FacilityDetailFragmentArgs class and the arguments producer; its getValue is
     * cast to FacilityDetailFragmentArgs to read facilityName and facilityId.
     */
    public final DrawableTransformHolder navArgs;
    /**
     * Built from the activity's store, factory and extras, so the MainViewModel instance and any
     * coroutine in its scope outlive this fragment's view.
     */
    public final ViewModelLazy viewModel;
    /**
     * One adapter per fragment instance, attached again to the new RecyclerView each time the view
     * is recreated.
     */
    public final GalleryAdapter adapter;

    public FacilityDetailFragment() {
        // Supplies the navigation arguments; they are required for this screen.
        final class ArgumentsProducer extends Lambda implements Function0 {
            public ArgumentsProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Fragment fragment = FacilityDetailFragment.this;
                // Without a bundle there is nothing to read the arguments from, so this throws
                // IllegalStateException naming the fragment instead of returning null.
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
        }
        this.navArgs = new DrawableTransformHolder(Reflection.getOrCreateKotlinClass(FacilityDetailFragmentArgs.class),
                                                   new ArgumentsProducer());

        // The view model is shared with the hosting activity.
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so the view model can only be resolved while attached.
                return FacilityDetailFragment.this.requireActivity().getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return FacilityDetailFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return FacilityDetailFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        // The argument order is store, factory, extras, which differs from the order the producers
        // are declared above.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                                           new StoreProducer(),
                                           new FactoryProducer(),
                                           new ExtrasProducer());

        GalleryAdapter galleryAdapter = new GalleryAdapter();
        // The gallery starts with zero items until something replaces galleryItems.
        galleryAdapter.galleryItems = CollectionsKt.emptyList();
        this.adapter = galleryAdapter;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_facility_detail, container, false);
        // Look up every required child view; the first missing id is reported.
        int id = R.id.appBarLayout;
        // Each failed lookup breaks out of this block with id still holding the id that failed.
        // For example, a missing cvFeature3 leaves id = R.id.cvFeature3, and the throw after the
        // block names it. The success path returns inside the block, so the code after it runs
        // only on failure.
        missing: {
            // appBarLayout and collapsingToolbar are only checked for presence; they are not
            // passed to the binding.
            if (ViewBindings.findChildViewById(view, id) == null) break missing;
            id = R.id.btnBack;
            MaterialButton backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missing;
            id = R.id.btnRetryFacility;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break missing;
            id = R.id.collapsingToolbar;
            if (ViewBindings.findChildViewById(view, id) == null) break missing;
            id = R.id.cvFeature1;
            MaterialCardView card1 = ViewBindings.findChildViewById(view, id);
            if (card1 == null) break missing;
            id = R.id.cvFeature2;
            MaterialCardView card2 = ViewBindings.findChildViewById(view, id);
            if (card2 == null) break missing;
            id = R.id.cvFeature3;
            MaterialCardView card3 = ViewBindings.findChildViewById(view, id);
            if (card3 == null) break missing;
            id = R.id.cvFeature4;
            MaterialCardView card4 = ViewBindings.findChildViewById(view, id);
            if (card4 == null) break missing;
            id = R.id.grid;
            GridLayout featuresContainer = ViewBindings.findChildViewById(view, id);
            if (featuresContainer == null) break missing;
            id = R.id.imageProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missing;
            id = R.id.ivFacilityHero;
            ImageView heroImage = ViewBindings.findChildViewById(view, id);
            if (heroImage == null) break missing;
            id = R.id.ivFeature1;
            ImageView icon1 = ViewBindings.findChildViewById(view, id);
            if (icon1 == null) break missing;
            id = R.id.ivFeature2;
            ImageView icon2 = ViewBindings.findChildViewById(view, id);
            if (icon2 == null) break missing;
            id = R.id.ivFeature3;
            ImageView icon3 = ViewBindings.findChildViewById(view, id);
            if (icon3 == null) break missing;
            id = R.id.ivFeature4;
            ImageView icon4 = ViewBindings.findChildViewById(view, id);
            if (icon4 == null) break missing;
            id = R.id.layoutError;
            LinearLayout errorLayout = ViewBindings.findChildViewById(view, id);
            if (errorLayout == null) break missing;
            id = R.id.mainContent;
            CoordinatorLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missing;
            id = R.id.rvGallery;
            RecyclerView galleryContainer = ViewBindings.findChildViewById(view, id);
            if (galleryContainer == null) break missing;
            id = R.id.skeletonOverlay;
            View overlay = ViewBindings.findChildViewById(view, id);
            if (overlay == null) break missing;
            // The included loading overlay checks its own children.
            if (ViewBindings.findChildViewById(overlay, R.id.shimmerView) == null) {
                String resourceName = overlay.getResources().getResourceName(R.id.shimmerView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            if (ViewBindings.findChildViewById(overlay, R.id.skeletonContent) == null) {
                String resourceName = overlay.getResources().getResourceName(R.id.skeletonContent);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The overlay must be a FrameLayout, or this cast throws ClassCastException.
            IncludeLoadingBinding overlayBinding = new IncludeLoadingBinding((FrameLayout) overlay, 0);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missing;
            id = R.id.tvAboutTitle;
            TextView aboutTitle = ViewBindings.findChildViewById(view, id);
            if (aboutTitle == null) break missing;
            id = R.id.tvError;
            TextView errorText = ViewBindings.findChildViewById(view, id);
            if (errorText == null) break missing;
            id = R.id.tvFacilityDescription;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) break missing;
            id = R.id.tvFacilityName;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) break missing;
            id = R.id.tvFacilitySubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missing;
            id = R.id.tvFeatureDesc1;
            TextView desc1 = ViewBindings.findChildViewById(view, id);
            if (desc1 == null) break missing;
            id = R.id.tvFeatureDesc2;
            TextView desc2 = ViewBindings.findChildViewById(view, id);
            if (desc2 == null) break missing;
            id = R.id.tvFeatureDesc3;
            TextView desc3 = ViewBindings.findChildViewById(view, id);
            if (desc3 == null) break missing;
            id = R.id.tvFeatureDesc4;
            TextView desc4 = ViewBindings.findChildViewById(view, id);
            if (desc4 == null) break missing;
            id = R.id.tvFeatureTitle1;
            TextView title1 = ViewBindings.findChildViewById(view, id);
            if (title1 == null) break missing;
            id = R.id.tvFeatureTitle2;
            TextView title2 = ViewBindings.findChildViewById(view, id);
            if (title2 == null) break missing;
            id = R.id.tvFeatureTitle3;
            TextView title3 = ViewBindings.findChildViewById(view, id);
            if (title3 == null) break missing;
            id = R.id.tvFeatureTitle4;
            TextView title4 = ViewBindings.findChildViewById(view, id);
            if (title4 == null) break missing;
            id = R.id.tvFeaturesTitle;
            TextView featuresTitle = ViewBindings.findChildViewById(view, id);
            if (featuresTitle == null) break missing;
            id = R.id.tvGalleryTitle;
            TextView galleryTitle = ViewBindings.findChildViewById(view, id);
            if (galleryTitle == null) break missing;
            id = R.id.tvToolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(view, id);
            if (toolbarTitle == null) break missing;
            // The root must itself be a FrameLayout. The binding is assigned only after every
            // lookup succeeded, so a failure leaves the field as it was.
            FrameLayout root = (FrameLayout) view;
            this.binding = new FragmentFacilityDetailBinding(root,
                    backButton, actionButton, card1, card2, card3,
                    card4, featuresContainer, progressBar, heroImage, icon1, icon2,
                    icon3, icon4, errorLayout, contentLayout, galleryContainer,
                    overlayBinding, toolbar, aboutTitle, errorText, descriptionText,
                    nameText, subtitleText, desc1, desc2, desc3,
                    desc4, title1, title2, title3, title4,
                    featuresTitle, galleryTitle, toolbarTitle);
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        // getResourceName turns the failing id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // onCreateView has already set the binding, so this check fails only if the view was torn
        // down first.
        FragmentFacilityDetailBinding facilityDetailBinding = this.binding;
        Intrinsics.checkNotNull(facilityDetailBinding);

        // The toolbar's navigation icon, the retry button and the back button each get their own
        // listener holding a reference to this fragment.
        facilityDetailBinding.toolbar.setNavigationOnClickListener(new DialogCloseClickListener(this, 3));

        facilityDetailBinding.actionButton.setOnClickListener(new ClickActionListener(this, 7));

        facilityDetailBinding.backButton.setOnClickListener(new ClickDispatcher(this, 3));

        // HORIZONTAL with reverseLayout false lays gallery items left to right in one scrolling
        // row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = facilityDetailBinding.galleryContainer;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.adapter);

        ((MainViewModel) this.viewModel.getValue()).facilityData.observe(getViewLifecycleOwner(), 
                                                                   new FacilityObserverAdapter(new StateObserver(this, 3)));

        // The name comes from the arguments, not from loaded data, so these three texts are set
        // even when the id is invalid and no load runs.
        String facilityName = ((FacilityDetailFragmentArgs) this.navArgs.getValue()).facilityName;
        // binding is re-read and re-checked before each use; nothing in between clears it, so each
        // check passes while the view exists.
        FragmentFacilityDetailBinding facilityDetailBinding2 = this.binding;
        Intrinsics.checkNotNull(facilityDetailBinding2);
        facilityDetailBinding2.toolbarTitle.setText(facilityName);
        FragmentFacilityDetailBinding facilityDetailBinding3 = this.binding;
        Intrinsics.checkNotNull(facilityDetailBinding3);
        facilityDetailBinding3.nameText.setText(facilityName);
        FragmentFacilityDetailBinding facilityDetailBinding4 = this.binding;
        Intrinsics.checkNotNull(facilityDetailBinding4);
        // A facility name X gives the heading "About X".
        facilityDetailBinding4.aboutTitle.setText("About ".concat(facilityName));

        int facilityId = ((FacilityDetailFragmentArgs) this.navArgs.getValue()).facilityId;
        // Only positive ids start a load; 0 or any negative id skips the view model and shows the
        // error panel instead. EmptyCoroutineContext and CoroutineStart.DEFAULT mean the job runs
        // in the view model scope's own context and is scheduled at once, so it keeps running if
        // this view is destroyed.
        if (facilityId > 0) {
            MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), 
                                      EmptyCoroutineContext.INSTANCE, 
                                      CoroutineStart.DEFAULT, 
                                      new LoadFacilityDetailJob(mainViewModel, facilityId, null));
        } else {
            FragmentFacilityDetailBinding facilityDetailBinding5 = this.binding;
            Intrinsics.checkNotNull(facilityDetailBinding5);
            // Only errorLayout is changed here; the loading overlay and the main content keep
            // whatever visibility the layout gives them.
            facilityDetailBinding5.errorLayout.setVisibility(View.VISIBLE);
            FragmentFacilityDetailBinding facilityDetailBinding6 = this.binding;
            Intrinsics.checkNotNull(facilityDetailBinding6);
            facilityDetailBinding6.errorText.setText("Invalid Facility ID");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both animators are cancelled before the binding is cleared, so neither keeps running
        // after the view is gone.
        Animator animator = this.loadingAnimator;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.pulseAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        // Clearing the field drops the reference to the old view tree; the next onCreateView
        // builds a new one.
        this.binding = null;
    }

    /**
     * The view must exist: called after onDestroyView, the checkNotNull throws
     * NullPointerException. loadingAnimator is stopped before its overlay is hidden; pulseAnimator
     * is left running.
     */
    public final void showContent() {
        Animator animator = this.loadingAnimator;
        if (animator != null) {
            animator.cancel();
        }
        FragmentFacilityDetailBinding facilityDetailBinding = this.binding;
        Intrinsics.checkNotNull(facilityDetailBinding);
        // GONE rather than INVISIBLE takes the overlay out of layout, so it occupies no space.
        facilityDetailBinding.loadingOverlay.root.setVisibility(View.GONE);
        FragmentFacilityDetailBinding facilityDetailBinding2 = this.binding;
        Intrinsics.checkNotNull(facilityDetailBinding2);
        facilityDetailBinding2.contentLayout.setVisibility(View.VISIBLE);
    }
}
