/*
 * Shows one doctor's details from a view model shared with the hosting activity. onCreateView
 * inflates the layout and checks each required view in order, including a progress view inside the
 * included loading layout, then builds the binding. onViewCreated posts the shimmer task, wires
 * toolbar navigation and the book and call buttons, and observes the selected doctor data for as
 * long as the view lives. The binding exists only between onCreateView and onDestroyView, and the
 * view model is resolved from the activity on first getValue.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.IncludeLoadingBinding;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DoctorDetailClickListener;

import app.model.MainViewModel;

import app.ui.FragmentDoctorDetailBinding;

import app.ui.callbacks.UiEventHandler;

import app.ui.ViewTask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DoctorDetailFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentDoctorDetailBinding binding;
    /**
     * Resolves against the activity's ViewModelStore, so it is the same MainViewModel instance
     * that other fragments get through that store.
     */
    public final ViewModelLazy viewModel;

    /**
     * As in DiagnosticsFragment, the producers call requireActivity() only when invoked, never during
     * construction.
     */
    public DoctorDetailFragment() {
        // view model shared with the hosting activity
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // Supplies the activity's ViewModelStore, which scopes the view model to the activity.
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DoctorDetailFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        // Supplies the activity's default creation extras.
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DoctorDetailFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        // Supplies the activity's default factory, used only when the store holds no MainViewModel
        // yet.
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DoctorDetailFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // Arguments go store, factory, extras, so the producers are passed in that order rather
        // than in the order they were created.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container. The returned root is not yet in the parent.
        View view = inflater.inflate(R.layout.fragment_doctor_detail, container, false);
        // id of the view looked up last; reported when that view is missing
        int id = R.id.btnBookAppointment;
        // Lookups run in a fixed order, and the first missing view stops the chain, leaving id set
        // to that view for the message below.
        MaterialButton btnBookAppointment = ViewBindings.findChildViewById(view, R.id.btnBookAppointment);
        if (btnBookAppointment != null) {
            id = R.id.btnCall;
            MaterialButton btnCall = ViewBindings.findChildViewById(view, R.id.btnCall);
            if (btnCall != null) {
                id = R.id.cardDoctorInfo;
                // The info card and the badge layout are only checked for presence and are not
                // kept in the binding.
                if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardDoctorInfo)) != null) {
                    id = R.id.ivDoctorProfile;
                    ShapeableImageView ivDoctorProfile = ViewBindings.findChildViewById(view, R.id.ivDoctorProfile);
                    if (ivDoctorProfile != null) {
                        id = R.id.layoutBadges;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutBadges)) != null) {
                            id = R.id.loadingState;
                            View loadingState = ViewBindings.findChildViewById(view, R.id.loadingState);
                            if (loadingState != null) {
                                // The loading layout must itself contain progressPulse. This is
                                // checked inside loadingState and fails with its own message
                                // naming progressPulse, before the outer lookups continue.
                                if (ViewBindings.findChildViewById(loadingState, R.id.progressPulse) == null) {
                                    String resourceName = loadingState.getResources().getResourceName(R.id.progressPulse);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                // The cast requires loadingState to be a FrameLayout; any other
                                // type throws ClassCastException.
                                IncludeLoadingBinding loadingBinding = new IncludeLoadingBinding((FrameLayout) loadingState, 1);
                                id = R.id.scrollView;
                                NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
                                if (scrollView != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.tvBiography;
                                        TextView tvBiography = ViewBindings.findChildViewById(view, R.id.tvBiography);
                                        if (tvBiography != null) {
                                            id = R.id.tvDoctorFee;
                                            TextView tvDoctorFee = ViewBindings.findChildViewById(view, R.id.tvDoctorFee);
                                            if (tvDoctorFee != null) {
                                                id = R.id.tvDoctorHours;
                                                TextView tvDoctorHours = ViewBindings.findChildViewById(view, R.id.tvDoctorHours);
                                                if (tvDoctorHours != null) {
                                                    id = R.id.tvDoctorName;
                                                    TextView tvDoctorName = ViewBindings.findChildViewById(view, R.id.tvDoctorName);
                                                    if (tvDoctorName != null) {
                                                        id = R.id.tvDoctorSpecialization;
                                                        TextView tvDoctorSpecialization = ViewBindings.findChildViewById(view, R.id.tvDoctorSpecialization);
                                                        if (tvDoctorSpecialization != null) {
                                                            id = R.id.tvEducation;
                                                            TextView tvEducation = ViewBindings.findChildViewById(view, R.id.tvEducation);
                                                            if (tvEducation != null) {
                                                                id = R.id.tvExperience;
                                                                TextView tvExperience = ViewBindings.findChildViewById(view, R.id.tvExperience);
                                                                if (tvExperience != null) {
                                                                    id = R.id.tvPatients;
                                                                    TextView tvPatients = ViewBindings.findChildViewById(view, R.id.tvPatients);
                                                                    if (tvPatients != null) {
                                                                        id = R.id.tvRating;
                                                                        TextView tvRating = ViewBindings.findChildViewById(view, R.id.tvRating);
                                                                        if (tvRating != null) {
                                                                            id = R.id.tvStatus;
                                                                            TextView tvStatus = ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                                            if (tvStatus != null) {
                                                                                // The layout root must be a ConstraintLayout for
                                                                                // this cast to succeed.
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                this.binding = new FragmentDoctorDetailBinding(root, btnBookAppointment, btnCall, ivDoctorProfile, loadingBinding, scrollView, toolbar, tvBiography, tvDoctorFee, tvDoctorHours, tvDoctorName, tvDoctorSpecialization, tvEducation, tvExperience, tvPatients, tvRating, tvStatus);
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
                }
            }
        }
        // Reached only after a failed lookup; for example, a missing tvRating gives a message
        // naming tvRating.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // binding is null after this, so the listeners set in onViewCreated must not use it once
        // the view is gone; the LiveData observer is removed with the view lifecycle.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The shimmer view is optional, and with none nothing is posted; post queues the task on
        // the view's thread instead of running it inside onViewCreated.
        View loader = this.binding.root.findViewById(R.id.shimmerView);
        if (loader != null) {
            loader.post(new ViewTask(loader, 0));
        }
        // Every onViewCreated call adds a new observer wrapping a new UiEventHandler. Because observer
        // equality follows the handler, these count as distinct observers.
        this.binding.toolbar.setNavigationOnClickListener(new DoctorDetailClickListener(this, 0));
        ((MainViewModel) this.viewModel.getValue()).selectedDoctorData.observe(getViewLifecycleOwner(), new DoctorDetailObserver(new UiEventHandler(this, 2)));
        this.binding.btnBook.setOnClickListener(new ClickDispatcher(this, 1));
        this.binding.btnCall.setOnClickListener(new DoctorDetailClickListener(this, 1));
    }
}
