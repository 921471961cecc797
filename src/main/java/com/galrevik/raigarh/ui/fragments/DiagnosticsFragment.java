/*
 * Shows a filterable list of diagnostic tests with a bar that totals the selected ones.
 * onCreateView inflates the layout, checks each required view and builds the binding.
 * onViewCreated then wires the adapter, search watcher, category chips, buttons, an observer on
 * the shared view model's category data, and a coroutine in the view's lifecycle scope. allTests,
 * selectedCategory and searchQuery are shared state: filterTests reads all three and refreshList
 * pushes its result to the adapter. updateSelection maps a set of selected ids back to allTests to
 * fill the count and price bar. The binding exists only between onCreateView and onDestroyView,
 * and the view model is resolved from the hosting activity on first use.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.adapters.DiagnosticTestAdapter;
import app.ui.adapters.UiTaskRunner;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DiagnosticsViewCreatedCoroutine;
import app.ui.listeners.SearchTextWatcher;
import app.ui.listeners.FragmentCallback;

import app.ui.callbacks.ChipSignInCallback;
import app.ui.callbacks.ClickActionListener;
import app.ui.callbacks.DialogCloseClickListener;
import app.ui.callbacks.UiEventHandler;

import app.ui.ViewTask;

import app.model.MainViewModel;

import app.ui.FragmentDiagnosticsBinding;

import app.ui.IncludeLoadingBinding;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.models.DiagnosticTest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DiagnosticsFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; every method here that dereferences it
     * assumes the view currently exists.
     */
    public FragmentDiagnosticsBinding binding;
    /**
     * Resolves MainViewModel against the activity's ViewModelStore on first getValue, so fragments
     * using that store get the same instance.
     */
    public final ViewModelLazy viewModel;

    /**
     * Created in onViewCreated; refreshList dereferences it, so refreshList must not run before
     * the view has been set up.
     */
    public DiagnosticTestAdapter adapter;
    
    /**
     * Full unfiltered list of DiagnosticTest elements; filterTests and updateSelection only read
     * it, and the adapter is handed a filtered copy, never this list.
     */
    public final ArrayList allTests = new ArrayList<>();
    /**
     * The value "All" switches the category filter off; "Radiology" is widened in filterTests, and
     * any other value is matched as a case-insensitive substring of the test category.
     */
    public String selectedCategory = "All";
    /**
     * Empty by default, which lets every name through, since every string contains the empty
     * string.
     */
    public String searchQuery = "";

    /**
     * The three producers only call requireActivity() inside invoke, so constructing the fragment
     * reads nothing from requireActivity(). Those calls happen later, when ViewModelLazy invokes
     * them.
     */
    public DiagnosticsFragment() {
        // view model shared with the hosting activity
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // Supplies the activity's ViewModelStore, which is what scopes the view model to the
        // activity rather than to this fragment.
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DiagnosticsFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        // Supplies the activity's default creation extras to the factory.
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DiagnosticsFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        // Supplies the activity's default factory, used when the store holds no MainViewModel yet.
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DiagnosticsFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // ViewModelLazy takes store, factory, then extras, which differs from the order the
        // producers were built in.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to container, so the returned root is not
        // yet in the parent.
        View view = inflater.inflate(R.layout.fragment_diagnostics, container, false);
        // id of the view looked up last; reported when that view is missing
        int id = R.id.appBarLayout;
        // Each required child is looked up in turn; the first null one ends the chain and the
        // throw below names it. The app bar and the five chips are only checked for presence and
        // are not stored in the binding.
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout)) != null) {
            id = R.id.btnBookLab;
            MaterialButton btnBookLab = ViewBindings.findChildViewById(view, R.id.btnBookLab);
            if (btnBookLab != null) {
                id = R.id.btnClearSelection;
                TextView btnClearSelection = ViewBindings.findChildViewById(view, R.id.btnClearSelection);
                if (btnClearSelection != null) {
                    id = R.id.btnSelectAll;
                    TextView btnSelectAll = ViewBindings.findChildViewById(view, R.id.btnSelectAll);
                    if (btnSelectAll != null) {
                        id = R.id.cardSelectionBar;
                        MaterialCardView cardSelectionBar = ViewBindings.findChildViewById(view, R.id.cardSelectionBar);
                        if (cardSelectionBar != null) {
                            id = R.id.chipAll;
                            if (((Chip) ViewBindings.findChildViewById(view, R.id.chipAll)) != null) {
                                id = R.id.chipCtScan;
                                if (((Chip) ViewBindings.findChildViewById(view, R.id.chipCtScan)) != null) {
                                    id = R.id.chipGroupCategories;
                                    ChipGroup chipGroupCategories = ViewBindings.findChildViewById(view, R.id.chipGroupCategories);
                                    if (chipGroupCategories != null) {
                                        id = R.id.chipPathology;
                                        if (((Chip) ViewBindings.findChildViewById(view, R.id.chipPathology)) != null) {
                                            id = R.id.chipRadiology;
                                            if (((Chip) ViewBindings.findChildViewById(view, R.id.chipRadiology)) != null) {
                                                id = R.id.chipUltrasound;
                                                if (((Chip) ViewBindings.findChildViewById(view, R.id.chipUltrasound)) != null) {
                                                    id = R.id.etSearchTests;
                                                    EditText etSearchTests = ViewBindings.findChildViewById(view, R.id.etSearchTests);
                                                    if (etSearchTests != null) {
                                                        id = R.id.loadingState;
                                                        View loadingState = ViewBindings.findChildViewById(view, R.id.loadingState);
                                                        if (loadingState != null) {
                                                            // The included loading layout gets its own binding,
                                                            // built before the remaining lookups continue.
                                                            IncludeLoadingBinding loadingBinding = IncludeLoadingBinding.bind(loadingState);
                                                            id = R.id.rvTests;
                                                            RecyclerView rvTests = ViewBindings.findChildViewById(view, R.id.rvTests);
                                                            if (rvTests != null) {
                                                                id = R.id.tvSelectedCount;
                                                                TextView tvSelectedCount = ViewBindings.findChildViewById(view, R.id.tvSelectedCount);
                                                                if (tvSelectedCount != null) {
                                                                    id = R.id.tvTotalPrice;
                                                                    TextView tvTotalPrice = ViewBindings.findChildViewById(view, R.id.tvTotalPrice);
                                                                    if (tvTotalPrice != null) {
                                                                        // The cast requires the layout root to be a
                                                                        // CoordinatorLayout; any other root type throws
                                                                        // ClassCastException here.
                                                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                                                        this.binding = new FragmentDiagnosticsBinding(root, btnBookLab, btnClearSelection, btnSelectAll, cardSelectionBar, chipGroupCategories, etSearchTests, loadingBinding, rvTests, tvSelectedCount, tvTotalPrice);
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
        // Reached only when a lookup failed; id still holds that view's id, so for example a
        // missing rvTests produces a message naming rvTests.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // binding is null from here on. hideLoadingOverlay and updateSelection read it without a
        // null check, so they must only run between onCreateView and onDestroyView.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The shimmer view is optional: when the layout has none, no loader task is posted.
        View loader = this.binding.root.findViewById(R.id.shimmerView);
        if (loader != null) {
            loader.post(new ViewTask(loader, 0));
        }

        // A new adapter is created for each created view, so a recreated view does not reuse the
        // previous one.
        this.adapter = new DiagnosticTestAdapter(new FragmentCallback(2, this));
        this.binding.rvDiagnostics.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.rvDiagnostics.setAdapter(this.adapter);

        this.binding.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        // The checked-state listener is set before the chip loop below, so a chip checked from the
        // categoryName argument goes through the same listener as a user tap.
        this.binding.chipGroupCategories.setOnCheckedStateChangeListener(new ChipSignInCallback(this));
        // With no arguments or no categoryName entry, opener is null and the loop does not run,
        // leaving the layout's default chip state.
        String opener = getArguments() == null ? null : getArguments().getString("categoryName");
        for (int i = 0; opener != null && i < this.binding.chipGroupCategories.getChildCount(); i++) {
            // Every child of the chip group is cast to Chip, so the group must hold only chips. A
            // chip is checked only when its text equals opener exactly, case included; if none
            // matches, nothing changes.
            Chip chip = (Chip) this.binding.chipGroupCategories.getChildAt(i);
            if (opener.equals(chip.getText().toString())) chip.setChecked(true);
        }

        this.binding.btnSelectAll.setOnClickListener(new ClickActionListener(this, 4));
        this.binding.btnClearSelection.setOnClickListener(new ClickDispatcher(this, 0));

        this.binding.btnBookLab.setOnClickListener(new DialogCloseClickListener(this, 2));

        // The observer is bound to the view lifecycle owner, so it stops receiving updates once
        // the view is destroyed, and a recreated view registers its own.
        getViewModel().diagnosticCategoriesData.observe(getViewLifecycleOwner(), new DiagnosticsObserver(new UiEventHandler(this, 1)));

        // coroutine scope of the view's lifecycle, created once and cached on the lifecycle
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycle);
        // Launched in the cached scope, so every onViewCreated call for the same lifecycle shares
        // one scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnosticsViewCreatedCoroutine(this, null));
    }

    public final void refreshList() {
        // A freshly built list is submitted on every call, so the adapter receives a new list
        // instance each refresh.
        this.adapter.submitList(filterTests());
    }

    /**
     * Keeps the tests that pass both the category and the name check, in allTests order. For
     * example, with selectedCategory "Radiology" and searchQuery "mri", a test in category "CT
     * Scan Head" named "MRI Brain" passes both: the category check admits CT Scan, and the name is
     * lowered before matching. An empty allTests gives an empty list.
     */
    public final ArrayList filterTests() {
        ArrayList tests = allTests;
        ArrayList matching = new ArrayList();
        for (Object next : tests) {
            DiagnosticTest test = (DiagnosticTest) next;
            boolean categoryMatches = true;
            if (!Intrinsics.areEqual(selectedCategory, "All")) {
                if (Intrinsics.areEqual(selectedCategory, "Radiology")) {
                    // Radiology also admits categories containing Ultrasound, CT Scan or X-Ray,
                    // each compared ignoring case.
                    categoryMatches = StringsKt.contains(test.getCategory(), "Radiology", true) || StringsKt.contains(test.getCategory(), "Ultrasound", true) || StringsKt.contains(test.getCategory(), "CT Scan", true) || StringsKt.contains(test.getCategory(), "X-Ray", true);
                } else {
                    // Any other category is matched as a case-insensitive substring, so
                    // "Pathology" also matches a category such as "pathology panel".
                    categoryMatches = StringsKt.contains(test.getCategory(), selectedCategory, true);
                }
            }

            // The name is lowered with Locale.ROOT, giving the same result in every device locale.
            // The query is then matched case-sensitively, so a query containing capitals matches
            // no name.
            String lowerName = test.getName().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
            boolean nameMatches = StringsKt.contains(lowerName, searchQuery, false);

            if (categoryMatches && nameMatches) {
                matching.add(next);
            }
        }
        return matching;
    }

    public final MainViewModel getViewModel() {
        // The first call runs the three producers and needs the fragment attached; later calls
        // return the cached instance.
        return (MainViewModel) viewModel.getValue();
    }

    public final void hideLoadingOverlay() {
        // Acts only while the loading overlay is visible, so calling it again after the overlay is
        // gone does nothing.
        if (this.binding.includeLoading.root.getVisibility() == View.VISIBLE) {
            this.binding.includeLoading.root.setVisibility(View.GONE);
            this.binding.rvDiagnostics.setVisibility(View.VISIBLE);
            
            View loader = this.binding.root.findViewById(R.id.shimmerView);
            if (loader != null) {
                // The shimmer's tag serves as a slot for a running animator: any ObjectAnimator
                // found there is cancelled, and the tag is cleared whatever it held.
                Object tag = loader.getTag();
                ObjectAnimator animator = tag instanceof ObjectAnimator ? (ObjectAnimator) tag : null;
                if (animator != null) animator.cancel();
                loader.setTag(null);
            }
        }
    }

    /**
     * Maps the selected ids back to tests in allTests; ids with no matching test are ignored. For
     * example, a set holding the ids of tests priced 500 and 300 shows "2 Tests Selected" and
     * "₹800".
     */
    public final void updateSelection(Set<String> set) {
        ArrayList tests = allTests;
        ArrayList selected = new ArrayList();
        for (Object next : tests) {
            if (set.contains(((DiagnosticTest) next).getId())) {
                selected.add(next);
            }
        }
        // Visibility is read before any change, so the bar animates in only when the selection
        // goes from empty to non-empty, and out only on the reverse.
        boolean wasShowing = this.binding.cardSelectionBar.getVisibility() == View.VISIBLE;
        if (!selected.isEmpty()) {
            this.binding.tvSelectedCount.setText(selected.size() + " Tests Selected");
            
            int total = 0;
            for (DiagnosticTest test : (ArrayList<DiagnosticTest>) selected) {
                // Prices are accumulated in an int.
                total += test.getPrice();
            }
            this.binding.tvTotalPrice.setText("₹" + total);

            if (!wasShowing) {
                this.binding.cardSelectionBar.setVisibility(View.VISIBLE);
                // Starts fully transparent and 100 pixels below its place, then animates back over
                // 400 ms; an overshoot tension of 1.2 carries it slightly past its resting
                // position before it settles.
                this.binding.cardSelectionBar.setAlpha(0f);
                this.binding.cardSelectionBar.setTranslationY(100f);
                this.binding.cardSelectionBar.animate().alpha(1f).translationY(0f).setDuration(400).setInterpolator(new OvershootInterpolator(1.2f)).start();
            }
        } else {
            if (wasShowing) {
                // Fades and slides down over 300 ms while still VISIBLE; the UiTaskRunner runs as
                // the animation's end action.
                this.binding.cardSelectionBar.animate().alpha(0f).translationY(100f).setDuration(300).withEndAction(new UiTaskRunner(this, 2)).start();
            } else {
                // Already hidden, so it is set GONE directly with no animation.
                this.binding.cardSelectionBar.setVisibility(View.GONE);
            }
        }
    }
}
