package com.galrevik.raigarh.ui.fragments;

import androidx.viewbinding.ViewBindings;

import app.ui.GalleryItemBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.callbacks.DialogCloseClickListener;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Fragment that displays insurance providers
 */
public final class InsuranceFragment extends Fragment {

    public GalleryItemBinding binding;

    /**
     * Inflates the layout and binds four required children. If any lookup returns null, it throws
     * NullPointerException naming the first missing resource, so a layout that drops one of these
     * IDs fails here rather than later in N.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427401, container, false);
        // Each required child view is looked up in turn; the first missing one is reported
        int missingId = 2131230870;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, 2131230870);
        if (closeButton != null) {
            missingId = 2131231134;
            GridLayout centralGrid = (GridLayout) ViewBindings.findChildViewById(view, 2131231134);
            if (centralGrid != null) {
                missingId = 2131231135;
                GridLayout insuranceGrid = (GridLayout) ViewBindings.findChildViewById(view, 2131231135);
                if (insuranceGrid != null) {
                    missingId = 2131231136;
                    GridLayout tpaGrid = (GridLayout) ViewBindings.findChildViewById(view, 2131231136);
                    if (tpaGrid != null) {
                        CoordinatorLayout root;
                        // The inflated root must be a CoordinatorLayout; any other root type fails
                        // this cast with ClassCastException.
                        binding = new GalleryItemBinding(root = (CoordinatorLayout) view, closeButton, centralGrid,
                                insuranceGrid, tpaGrid);
                        return root;
                    }
                }
            }
        }
        // missingId still holds the ID whose lookup failed, because each ID is stored just before
        // its own lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After this, binding stays null until C runs again, so N must not run against a torn-down
     * view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Requires the binding set in C. Builds three fixed provider lists and fills one grid with
     * each.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Setup close button
        ((ImageButton) binding.closeButton).setOnClickListener(
                new DialogCloseClickListener(this, 5));

        // ---------- Government Schemes ----------
        List<InsuranceProvider> centralList = CollectionsKt.listOf(new InsuranceProvider[]{
                new InsuranceProvider("Ayushman Bharat PMJAY", 2131165310),
                new InsuranceProvider("CGHS", 2131165367),
                new InsuranceProvider("ESIC", 2131165447),
                new InsuranceProvider("CSPDCL", 2131165397),
                new InsuranceProvider("Railway", 2131165650),
                new InsuranceProvider("COAL INDIA", 2131165376)});

        // ---------- Insurance Companies (17) ----------
        List<InsuranceProvider> insuranceList = CollectionsKt.listOf(new InsuranceProvider[]{
                new InsuranceProvider("Star Health", 2131165676),
                new InsuranceProvider("Chola MS Health", 2131165369),
                new InsuranceProvider("ICICI Lombard", 2131165544),
                new InsuranceProvider("Reliance General Insurance", 2131165653),
                new InsuranceProvider("Niva Bupa Health", 2131165578),
                new InsuranceProvider("Manipal Cigna", 2131165566),
                new InsuranceProvider("HDFC ERGO", 2131165460),
                new InsuranceProvider("Bajaj Allianz", 2131165312),
                new InsuranceProvider("Tata AIG", 2131165685),
                new InsuranceProvider("SBI General", 2131165666),
                new InsuranceProvider("Future Generali", 2131165450),
                new InsuranceProvider("Magma HDI", 2131165565),
                new InsuranceProvider("IFFCO Tokio", 2131165546),
                new InsuranceProvider("Aditya Birla Health", 2131165303),
                new InsuranceProvider("New India Assurance", 2131165624),
                new InsuranceProvider("United India", 2131165691),
                new InsuranceProvider("Oriental Insurance", 2131165639)});

        // ---------- TPA Companies (10) ----------
        List<InsuranceProvider> tpaList = CollectionsKt.listOf(new InsuranceProvider[]{
                new InsuranceProvider("Medi Assist", 2131165581),
                new InsuranceProvider("Good Health TPA", 2131165454),
                new InsuranceProvider("Raksha TPA", 2131165651),
                new InsuranceProvider("Paramount Health", 2131165641),
                new InsuranceProvider("East West Assist", 2131165445),
                new InsuranceProvider("Vidal Health TPA", 2131165696),
                new InsuranceProvider("Safeway TPA", 2131165665),
                new InsuranceProvider("MD India TPA", 2131165580),
                new InsuranceProvider("Health India TPA", 2131165464),
                new InsuranceProvider("Vipul MedCorp", 2131165697)});

        // Populate grids
        populateProviderGrid((GridLayout) binding.centralGrid, centralList);
        populateProviderGrid((GridLayout) binding.insuranceGrid, insuranceList);
        populateProviderGrid((GridLayout) binding.tpaGrid, tpaList);
    }

    /**
     * Populate a GridLayout with provider items
     */
    public final void populateProviderGrid(GridLayout grid, List<InsuranceProvider> providers) {
        // Existing children are removed first, so calling this again replaces the items instead of
        // appending duplicates. An empty list leaves the grid empty.
        grid.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());

        for (InsuranceProvider provider : providers) {
            // The grid is passed as parent but the item is not attached here, so the item gets
            // layout params that are replaced below.
            View itemView = inflater.inflate(2131427423, grid, false);

            // Both IDs must exist in the item layout. A missing one gives null, and the setText or
            // setImageResource call then throws NullPointerException.
            TextView nameText = itemView.findViewById(2131231719);
            ImageView logoImage = itemView.findViewById(2131231205);

            nameText.setText(provider.name);
            logoImage.setImageResource(provider.logoResId);
            // Keep logos in their original colors (no tint)
            logoImage.setImageTintList(null);
            logoImage.clearColorFilter();

            // Set layout params - each item takes 1 column, equal width
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // A width of 0 with the column weight of 1 below makes GridLayout split a row's width
            // evenly among its columns; without the weight the item would be zero wide.
            params.width = 0;
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            // UNDEFINED as the start lets GridLayout place each item in the next free cell, so
            // items fill cells in list order.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            // These values are pixels, not dp, so the spacing does not scale with screen density.
            params.setMargins(4, 4, 4, 4);

            itemView.setLayoutParams(params);
            grid.addView(itemView);
        }
    }

    /**
     * Insurance provider data class
     */
    public static final class InsuranceProvider {
        /**
         * Value holder: equality and hash use both fields. name must be non-null, since equals and
         * hashCode dereference it.
         */
        public final String name;
        public final int logoResId;

        public InsuranceProvider(String name, int logoResId) {
            this.name = name;
            this.logoResId = logoResId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof InsuranceProvider)) {
                return false;
            }
            InsuranceProvider other = (InsuranceProvider) o;
            if (!name.equals(other.name)) {
                return false;
            }
            return logoResId == other.logoResId;
        }

        @Override
        public final int hashCode() {
            // Equals 31 * name.hashCode() + logoResId, so two providers equal under equals always
            // share a hash.
            return Integer.hashCode(logoResId) + name.hashCode() * 31;
        }

        @Override
        public final String toString() {
            return "InsuranceProvider(name=" + name + ", logoResId=" + logoResId + ")";
        }
    }
}
