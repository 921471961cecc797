/*
 * Shows an IVF information screen. onCreateView checks that every required child view exists and
 * builds the binding. onViewCreated attaches three adapters owned by the fragment to the three
 * lists, sets click listeners on the extension card and two buttons, observes the shared view
 * model's ivfData, and then launches a load in the view model's scope. The observer is tied to the
 * view lifecycle, and LiveData hands it the latest value whenever that lifecycle is at least
 * started. The view model belongs to the host activity's store, so it and its data outlive this
 * fragment's views.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.IvfFragmentBinding;

import app.ui.callbacks.ClickActionListener;
import app.ui.callbacks.DialogCloseClickListener;
import app.ui.callbacks.StateObserver;
import app.ui.callbacks.UiEventHandler;

import app.ui.adapters.TreatmentAdapter;
import app.ui.adapters.TestimonialAdapter;
import app.ui.adapters.IvfGalleryAdapter;
import app.ui.listeners.ClickDispatcher;

import app.model.LoadIvfDataJob;
import app.model.MainViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.galrevik.raigarh.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.IncludeIvfShimmerBinding;

/**
 * IVF information screen: three lists, a tappable card and two buttons, filled from the view
 * model's ivf data and a load started in onViewCreated. The binding exists only from onCreateView
 * until onDestroyView.
 */
public final class IVFFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated checks it with
     * Intrinsics.checkNotNull before each use.
     */
    public IvfFragmentBinding binding;
    /**
     * Resolved from the host activity's store on the first getValue, so repeated visits to this
     * screen within one activity reuse the same MainViewModel and whatever data it already holds.
     */
    public final ViewModelLazy viewModel;
    public final TreatmentAdapter stepsAdapter;
    public final TestimonialAdapter tipsAdapter;
    public final IvfGalleryAdapter itemsAdapter;

    public IVFFragment() {
        super();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // The three producers run only when the lazy is first read; requireActivity throws if the
        // fragment is not attached by then.
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return IVFFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return IVFFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return IVFFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // ViewModelLazy's argument order is class, store, factory, extras.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // The adapters are fields built once per fragment, so they outlive each binding; every
        // onViewCreated reattaches these same instances to the new lists.
        this.stepsAdapter = new TreatmentAdapter(new TreatmentAdapter.TreatmentDiffCallback());
        // This is the only adapter handed a callback built from this fragment; the other two get
        // diff callbacks instead.
        this.tipsAdapter = new TestimonialAdapter(new UiEventHandler(this, 4));
        this.itemsAdapter = new IvfGalleryAdapter(new IvfGalleryAdapter.GalleryDiffCallback());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.ivf_fragment, container, false);
        // id tracks the view about to be looked up, so the exception thrown after the chain names
        // the first missing view.
        int id = R.id.btnDownloadBoucher;
        AppCompatButton btnDownloadBoucher = ViewBindings.findChildViewById(view, R.id.btnDownloadBoucher);
        if (btnDownloadBoucher != null) {
            id = R.id.btnViewDetails;
            AppCompatButton btnViewDetails = ViewBindings.findChildViewById(view, R.id.btnViewDetails);
            if (btnViewDetails != null) {
                id = R.id.extensionCard;
                CardView extensionCard = ViewBindings.findChildViewById(view, R.id.extensionCard);
                if (extensionCard != null) {
                    id = R.id.extensionIcon;
                    ShapeableImageView extensionIcon = ViewBindings.findChildViewById(view, R.id.extensionIcon);
                    if (extensionIcon != null) {
                        id = R.id.heroImage;
                        ImageView heroImage = ViewBindings.findChildViewById(view, R.id.heroImage);
                        if (heroImage != null) {
                            id = R.id.ivfScroll;
                            ScrollView ivfScroll = ViewBindings.findChildViewById(view, R.id.ivfScroll);
                            if (ivfScroll != null) {
                                id = R.id.ivfShimmer;
                                // The shimmer include is found as a plain View and then cast; its
                                // root must be a ShimmerFrameLayout, or the cast throws
                                // ClassCastException.
                                View ivfShimmer = ViewBindings.findChildViewById(view, R.id.ivfShimmer);
                                if (ivfShimmer != null) {
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ivfShimmer;
                                    // Wraps the include's root in its own binding, which the outer
                                    // binding keeps as a single field.
                                    IncludeIvfShimmerBinding shimmerBinding = new IncludeIvfShimmerBinding(shimmerFrameLayout, 4);
                                    id = R.id.rvIvfImages;
                                    RecyclerView rvIvfImages = ViewBindings.findChildViewById(view, R.id.rvIvfImages);
                                    if (rvIvfImages != null) {
                                        id = R.id.rvIvfProcess;
                                        RecyclerView rvIvfProcess = ViewBindings.findChildViewById(view, R.id.rvIvfProcess);
                                        if (rvIvfProcess != null) {
                                            id = R.id.rvIvfSteps;
                                            RecyclerView rvIvfSteps = ViewBindings.findChildViewById(view, R.id.rvIvfSteps);
                                            if (rvIvfSteps != null) {
                                                id = R.id.secondaryImageText;
                                                TextView secondaryImageText = ViewBindings.findChildViewById(view, R.id.secondaryImageText);
                                                if (secondaryImageText != null) {
                                                    id = R.id.secondaryImageText2;
                                                    TextView secondaryImageText2 = ViewBindings.findChildViewById(view, R.id.secondaryImageText2);
                                                    if (secondaryImageText2 != null) {
                                                        // tvEmployeeDesc1 and tvEmployeeDesc2, like
                                                        // extensionIcon above, must exist for inflation to
                                                        // succeed, yet the binding constructor takes none of
                                                        // them.
                                                        id = R.id.tvEmployeeDesc1;
                                                        TextView tvEmployeeDesc1 = ViewBindings.findChildViewById(view, R.id.tvEmployeeDesc1);
                                                        if (tvEmployeeDesc1 != null) {
                                                            id = R.id.tvEmployeeDesc2;
                                                            TextView tvEmployeeDesc2 = ViewBindings.findChildViewById(view, R.id.tvEmployeeDesc2);
                                                            if (tvEmployeeDesc2 != null) {
                                                                id = R.id.tvIvfTitle;
                                                                TextView tvIvfTitle = ViewBindings.findChildViewById(view, R.id.tvIvfTitle);
                                                                if (tvIvfTitle != null) {
                                                                    // The cast assumes the layout's root element is a
                                                                    // FrameLayout.
                                                                    FrameLayout root = (FrameLayout) view;
                                                                    this.binding = new IvfFragmentBinding(root, btnDownloadBoucher, btnViewDetails, extensionCard, heroImage, ivfScroll, shimmerBinding, rvIvfImages, rvIvfProcess, rvIvfSteps, secondaryImageText, secondaryImageText2, tvIvfTitle);
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the full name of the recorded id
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the views only; the three adapters stay on the fragment and are attached again
        // on the next onViewCreated.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        IvfFragmentBinding ivfBinding = this.binding;
        Intrinsics.checkNotNull(ivfBinding);
        ivfBinding.rvIvfSteps.setAdapter(this.stepsAdapter);
        IvfFragmentBinding ivfBinding2 = this.binding;
        Intrinsics.checkNotNull(ivfBinding2);
        ivfBinding2.rvIvfProcess.setAdapter(this.tipsAdapter);
        IvfFragmentBinding ivfBinding3 = this.binding;
        Intrinsics.checkNotNull(ivfBinding3);
        RecyclerView recyclerView = ivfBinding3.rvIvfImages;
        recyclerView.setAdapter(this.itemsAdapter);
        // Only the image list gets a layout manager in code: a grid with 2 columns, so for example
        // 6 images fill 3 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        IvfFragmentBinding ivfBinding4 = this.binding;
        Intrinsics.checkNotNull(ivfBinding4);
        // Each listener is built from the fragment plus an integer, so the action a tap triggers
        // is settled inside that listener class by the pair.
        ivfBinding4.extensionCard.setOnClickListener(new ClickActionListener(this, 10));
        IvfFragmentBinding ivfBinding5 = this.binding;
        Intrinsics.checkNotNull(ivfBinding5);
        ivfBinding5.btnDownloadBoucher.setOnClickListener(new ClickDispatcher(this, 4));
        IvfFragmentBinding ivfBinding6 = this.binding;
        Intrinsics.checkNotNull(ivfBinding6);
        ivfBinding6.btnViewDetails.setOnClickListener(new DialogCloseClickListener(this, 4));
        ((MainViewModel) this.viewModel.getValue()).ivfData.observe(getViewLifecycleOwner(), new FunctionObserver(new StateObserver(this, 4)));
        // Each onViewCreated launches a new load. The job runs in viewModelScope, so it keeps
        // going if the view is destroyed and is cancelled only when the view model is cleared.
        MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
        // Start loading the IVF content in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadIvfDataJob(mainViewModel, null));
    }

    /** Observer that forwards each value to the wrapped callback. */
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        /**
         * This is the only state; delivery, equality and hashing all go through it.
         */
        public final StateObserver callback;

        public FunctionObserver(StateObserver functionCallback) {
            this.callback = functionCallback;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return this.callback;
        }

        @Override
        public final void onChanged(Object obj) {
            // Each ivfData value, including null, is passed on uncast, so the callback must accept
            // whatever type ivfData holds.
            this.callback.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Any Observer that is also a FunctionAdapter can compare equal, because only the
            // wrapped delegates are compared.
            if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                return false;
            }
            return this.callback.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }

        @Override
        public final int hashCode() {
            // Uses the callback's hash so that equal wrappers give equal hash codes.
            return this.callback.hashCode();
        }

    }
}
