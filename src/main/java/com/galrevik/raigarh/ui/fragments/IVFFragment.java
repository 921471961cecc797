package com.galrevik.raigarh.ui.fragments;

import app.ui.IvfBinding;

import app.ui.callbacks.ClickActionListener;
import app.ui.callbacks.DialogCloseClickListener;
import app.ui.callbacks.StateObserver;
import app.ui.callbacks.UiEventHandler;

import app.ui.listeners.TreatmentAdapter;
import app.ui.listeners.TestimonialAdapter;
import app.ui.listeners.IvfGalleryAdapter;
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
import androidx.lifecycle.Q_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b0.g_2;

import com.galrevik.raigarh.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import e3.k_2;
import e3.l_2;
import e3.s_2;

import q1.n_2;

/**
 * IVF information screen: three lists, a tappable card and two buttons, filled from the view
 * model's ivf data and a load started in N. The binding exists only from C until E.
 */
public final class IVFFragment extends g_2 {
    public IvfBinding binding;
    public final B0.a_2 viewModel;
    public final TreatmentAdapter stepsAdapter;
    public final TestimonialAdapter tipsAdapter;
    public final IvfGalleryAdapter itemsAdapter;

    public IVFFragment() {
        super();
        e3.d_2 viewModelClass = s_2.a(MainViewModel.class);
        final class StoreProducer extends l_2 implements d3.a_2 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return IVFFragment.this.R().p();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends l_2 implements d3.a_2 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return IVFFragment.this.R().n();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends l_2 implements d3.a_2 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return IVFFragment.this.R().u();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // Arguments go store, factory, extras, not the order the producers were built in; swapping
        // the last two hands over the wrong producer.
        this.viewModel = new B0.a_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // The adapters are fields built once per fragment, so they outlive each binding; every N
        // reattaches these same instances to the new lists.
        this.stepsAdapter = new TreatmentAdapter(new TreatmentAdapter.TreatmentDiffCallback());
        this.tipsAdapter = new TestimonialAdapter(new UiEventHandler(this, 4));
        this.itemsAdapter = new IvfGalleryAdapter(new IvfGalleryAdapter.GalleryDiffCallback());
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        k_2.e(inflater, "inflater");
        View view = inflater.inflate(R.layout.ivf_fragment, container, false);
        int i = R.id.btnDownloadBoucher;
        AppCompatButton appCompatButton = (AppCompatButton) A1.b_2.o(view, R.id.btnDownloadBoucher);
        if (appCompatButton != null) {
            i = R.id.btnViewDetails;
            AppCompatButton appCompatButton2 = (AppCompatButton) A1.b_2.o(view, R.id.btnViewDetails);
            if (appCompatButton2 != null) {
                i = R.id.extensionCard;
                CardView cardView = (CardView) A1.b_2.o(view, R.id.extensionCard);
                if (cardView != null) {
                    i = R.id.extensionIcon;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) A1.b_2.o(view, R.id.extensionIcon);
                    if (shapeableImageView != null) {
                        i = R.id.heroImage;
                        ImageView imageView = (ImageView) A1.b_2.o(view, R.id.heroImage);
                        if (imageView != null) {
                            i = R.id.ivfScroll;
                            ScrollView scrollView = (ScrollView) A1.b_2.o(view, R.id.ivfScroll);
                            if (scrollView != null) {
                                i = R.id.ivfShimmer;
                                // The shimmer child is checked as a plain view first and must then
                                // be a ShimmerFrameLayout, or the cast fails.
                                View shimmerView = A1.b_2.o(view, R.id.ivfShimmer);
                                if (shimmerView != null) {
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;
                                    n_2 shimmerBinding = new n_2(shimmerFrameLayout, 4);
                                    i = R.id.rvIvfImages;
                                    RecyclerView recyclerView = (RecyclerView) A1.b_2.o(view, R.id.rvIvfImages);
                                    if (recyclerView != null) {
                                        i = R.id.rvIvfProcess;
                                        RecyclerView recyclerView2 = (RecyclerView) A1.b_2.o(view, R.id.rvIvfProcess);
                                        if (recyclerView2 != null) {
                                            i = R.id.rvIvfSteps;
                                            RecyclerView recyclerView3 = (RecyclerView) A1.b_2.o(view, R.id.rvIvfSteps);
                                            if (recyclerView3 != null) {
                                                i = R.id.secondaryImageText;
                                                TextView textView = (TextView) A1.b_2.o(view, R.id.secondaryImageText);
                                                if (textView != null) {
                                                    i = R.id.secondaryImageText2;
                                                    TextView textView2 = (TextView) A1.b_2.o(view, R.id.secondaryImageText2);
                                                    if (textView2 != null) {
                                                        i = R.id.tvEmployeeDesc1;
                                                        TextView textView3 = (TextView) A1.b_2.o(view, R.id.tvEmployeeDesc1);
                                                        if (textView3 != null) {
                                                            i = R.id.tvEmployeeDesc2;
                                                            TextView textView4 = (TextView) A1.b_2.o(view, R.id.tvEmployeeDesc2);
                                                            if (textView4 != null) {
                                                                i = R.id.tvIvfTitle;
                                                                TextView textView5 = (TextView) A1.b_2.o(view, R.id.tvIvfTitle);
                                                                if (textView5 != null) {
                                                                    // The layout root must be a FrameLayout or this cast
                                                                    // fails.
                                                                    FrameLayout root = (FrameLayout) view;
                                                                    this.binding = new IvfBinding(root, appCompatButton, appCompatButton2, cardView, imageView, scrollView, shimmerBinding, recyclerView, recyclerView2, recyclerView3, textView, textView2, textView5);
                                                                    k_2.d(root, "getRoot(...)");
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
        String string = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final void E() {
        this.F_3 = true;
        this.binding = null;
    }

    @Override
    public final void N(View view) {
        k_2.e(view, "view");
        IvfBinding ivfBinding = this.binding;
        k_2.b(ivfBinding);
        ivfBinding.rvIvfSteps.setAdapter(this.stepsAdapter);
        IvfBinding ivfBinding2 = this.binding;
        k_2.b(ivfBinding2);
        ivfBinding2.rvIvfProcess.setAdapter(this.tipsAdapter);
        IvfBinding ivfBinding3 = this.binding;
        k_2.b(ivfBinding3);
        RecyclerView recyclerView = ivfBinding3.rvIvfImages;
        recyclerView.setAdapter(this.itemsAdapter);
        S();
        recyclerView.setLayoutManager(new GridLayoutManager(2, 0));
        IvfBinding ivfBinding4 = this.binding;
        k_2.b(ivfBinding4);
        ivfBinding4.extensionCard.setOnClickListener(new ClickActionListener(this, 10));
        IvfBinding ivfBinding5 = this.binding;
        k_2.b(ivfBinding5);
        ivfBinding5.btnDownloadBoucher.setOnClickListener(new ClickDispatcher(this, 4));
        IvfBinding ivfBinding6 = this.binding;
        k_2.b(ivfBinding6);
        ivfBinding6.btnViewDetails.setOnClickListener(new DialogCloseClickListener(this, 4));
        ((MainViewModel) this.viewModel.getValue()).ivfData.e(s(), new FunctionObserver(new StateObserver(this, 4)));
        MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
        // Start loading the IVF content in the view model's scope
        n3.m_2.e(Q_2.a(mainViewModel), null, null, new LoadIvfDataJob(mainViewModel, null), 3);
    }

    /** Observer that forwards each value to the wrapped callback. */
    public static final class FunctionObserver implements y_2, e3.g_2 {
        /**
         * This callback is the observer's whole identity: equals and hashCode look at nothing
         * else.
         */
        public final StateObserver callback;

        public FunctionObserver(StateObserver functionCallback) {
            this.callback = functionCallback;
        }

        @Override
        public final d3.l_2 a() {
            return this.callback;
        }

        @Override
        public final void b(Object obj) {
            this.callback.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof y_2) || !(obj instanceof e3.g_2)) {
                return false;
            }
            return this.callback.equals(((e3.g_2) obj).a());
        }

        @Override
        public final int hashCode() {
            return this.callback.hashCode();
        }

    }
}
