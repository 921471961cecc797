/*
 * Shows three grids of insurance-related providers, each card pairing a name with a logo drawable.
 * onCreateView inflates the layout and stores the four views it needs in binding. onViewCreated
 * then builds three fixed lists of InsuranceProvider and hands each list, with its grid, to
 * populateProviderGrid, which clears the grid and inflates one card per entry. The binding field
 * is the state these methods share: onCreateView must set it before onViewCreated reads it, and
 * onDestroyView clears it.
 */
package com.galrevik.raigarh.ui.fragments;

import androidx.viewbinding.ViewBindings;

import app.ui.FragmentInsuranceBinding;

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

import com.galrevik.raigarh.R;

/**
 * Fragment that displays insurance providers
 */
public final class InsuranceFragment extends Fragment {

    /**
     * Set only by a successful onCreateView and cleared in onDestroyView, so it is null before the
     * view exists and after it is torn down; onViewCreated dereferences it without a check.
     */
    public FragmentInsuranceBinding binding;

    /**
     * Inflates the layout and binds four required children. If any lookup returns null, it throws
     * NullPointerException naming the first missing resource, so a layout that drops one of these
     * IDs fails here rather than later in onViewCreated.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; the container is passed only so the root's layout parameters are
        // resolved against it.
        View view = inflater.inflate(R.layout.fragment_insurance, container, false);
        // Each required child view is looked up in turn; the first missing one is reported
        int missingId = R.id.btnBack;
        // findChildViewById asks each child of the root to search its own subtree, so these IDs
        // may sit at any depth below the root.
        ImageButton closeButton = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (closeButton != null) {
            missingId = R.id.gridCentral;
            GridLayout centralGrid = ViewBindings.findChildViewById(view, R.id.gridCentral);
            if (centralGrid != null) {
                missingId = R.id.gridInsurance;
                GridLayout insuranceGrid = ViewBindings.findChildViewById(view, R.id.gridInsurance);
                if (insuranceGrid != null) {
                    missingId = R.id.gridTpa;
                    GridLayout tpaGrid = ViewBindings.findChildViewById(view, R.id.gridTpa);
                    if (tpaGrid != null) {
                        CoordinatorLayout root;
                        // The layout root is cast to CoordinatorLayout, so a root of any other
                        // type throws ClassCastException here even when all four children are
                        // found.
                        binding = new FragmentInsuranceBinding(root = (CoordinatorLayout) view, closeButton, centralGrid,
                                insuranceGrid, tpaGrid);
                        return root;
                    }
                }
            }
        }
        // getResourceName returns the fully qualified name (package, type and entry), so the
        // message names the exact ID; for example, if only the third grid is absent it names the
        // gridTpa entry.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After this, binding stays null until onCreateView runs again, so onViewCreated must not run
     * against a torn-down view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Requires the binding set in onCreateView. Builds three fixed provider lists and fills one
     * grid with each.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Setup close button
        binding.closeButton.setOnClickListener(
                new DialogCloseClickListener(this, 5));

        // ---------- Government Schemes ----------
        List<InsuranceProvider> centralList = CollectionsKt.listOf(new InsuranceProvider[]{
                new InsuranceProvider("Ayushman Bharat PMJAY", R.drawable.ayushman_bharat),
                new InsuranceProvider("CGHS", R.drawable.cghs),
                new InsuranceProvider("ESIC", R.drawable.esic),
                new InsuranceProvider("CSPDCL", R.drawable.cspdcl),
                new InsuranceProvider("Railway", R.drawable.railway),
                new InsuranceProvider("COAL INDIA", R.drawable.coal_india)});

        // ---------- Insurance Companies (17) ----------
        List<InsuranceProvider> insuranceList = CollectionsKt.listOf(new InsuranceProvider[]{
                new InsuranceProvider("Star Health", R.drawable.star_health),
                new InsuranceProvider("Chola MS Health", R.drawable.chola_ms),
                new InsuranceProvider("ICICI Lombard", R.drawable.icici_lombard),
                new InsuranceProvider("Reliance General Insurance", R.drawable.reliance_general),
                new InsuranceProvider("Niva Bupa Health", R.drawable.max_bupa),
                new InsuranceProvider("Manipal Cigna", R.drawable.manipal_cigna),
                new InsuranceProvider("HDFC ERGO", R.drawable.hdfc_ergo),
                new InsuranceProvider("Bajaj Allianz", R.drawable.bajaj_allianz),
                new InsuranceProvider("Tata AIG", R.drawable.tata_aig),
                new InsuranceProvider("SBI General", R.drawable.sbi_general),
                new InsuranceProvider("Future Generali", R.drawable.future_generali),
                new InsuranceProvider("Magma HDI", R.drawable.magma_hdi),
                new InsuranceProvider("IFFCO Tokio", R.drawable.iffco_tokio),
                new InsuranceProvider("Aditya Birla Health", R.drawable.aditya_birla),
                new InsuranceProvider("New India Assurance", R.drawable.new_india_assurance),
                new InsuranceProvider("United India", R.drawable.united_india),
                new InsuranceProvider("Oriental Insurance", R.drawable.oriental_insurance)});

        // ---------- TPA Companies (10) ----------
        List<InsuranceProvider> tpaList = CollectionsKt.listOf(new InsuranceProvider[]{
                new InsuranceProvider("Medi Assist", R.drawable.medi_assist),
                new InsuranceProvider("Good Health TPA", R.drawable.good_health_tpa),
                new InsuranceProvider("Raksha TPA", R.drawable.raksha_tpa),
                new InsuranceProvider("Paramount Health", R.drawable.paramount_health),
                new InsuranceProvider("East West Assist", R.drawable.east_west_assist),
                new InsuranceProvider("Vidal Health TPA", R.drawable.vidal_health),
                new InsuranceProvider("Safeway TPA", R.drawable.safeway_tpa),
                new InsuranceProvider("MD India TPA", R.drawable.md_india_tpa),
                new InsuranceProvider("Health India TPA", R.drawable.health_india_tpa),
                new InsuranceProvider("Vipul MedCorp", R.drawable.vipul_medcorp)});

        // Populate grids
        populateProviderGrid((GridLayout) binding.centralGrid, centralList);
        // Each call touches only its own grid, so the order of these three calls does not matter.
        populateProviderGrid((GridLayout) binding.insuranceGrid, insuranceList);
        populateProviderGrid((GridLayout) binding.tpaGrid, tpaList);
    }

    /**
     * Populate a GridLayout with provider items
     */
    public final void populateProviderGrid(GridLayout grid, List<InsuranceProvider> providers) {
        // Clearing first makes the method replace the grid's contents rather than append to them,
        // so a second call with the same or a new list leaves no old cards; an empty list leaves
        // the grid empty.
        grid.removeAllViews();
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // method must run while the fragment has a host.
        LayoutInflater inflater = LayoutInflater.from(requireContext());

        for (InsuranceProvider provider : providers) {
            View itemView = inflater.inflate(R.layout.item_insurance_provider, grid, false);

            // Both IDs must exist in the item layout; otherwise findViewById returns null and the
            // setText or setImageResource call below throws NullPointerException.
            TextView nameText = itemView.findViewById(R.id.tvProviderName);
            ImageView logoImage = itemView.findViewById(R.id.ivProviderLogo);

            nameText.setText(provider.name);
            logoImage.setImageResource(provider.logoResId);
            // Keep logos in their original colors (no tint)
            logoImage.setImageTintList(null);
            // The tint list and the color filter are separate ways of recoloring an ImageView, so
            // both are cleared to show the drawable's own colors.
            logoImage.clearColorFilter();

            // Set layout params - each item takes 1 column, equal width
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // A width of 0 together with the column weight below lets GridLayout share spare width
            // between columns by weight; with every item weighted 1f the columns come out equal,
            // for example a third of the grid's width each in a three-column grid.
            params.width = 0;
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            // UNDEFINED leaves the column choice to GridLayout, which places items in insertion
            // order and wraps to a new row after its column count; with three columns the 17-item
            // list fills five full rows and a sixth row with two cards.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            // setMargins takes raw pixels, not dp, so the 4-pixel gap looks smaller on denser
            // screens.
            params.setMargins(4, 4, 4, 4);

            itemView.setLayoutParams(params);
            // Cards appear in list order, so reordering a list reorders its grid.
            grid.addView(itemView);
        }
    }

    /**
     * Insurance provider data class
     */
    public static final class InsuranceProvider {
        /**
         * equals and hashCode use both fields, so two entries with the same name but different
         * logos are not equal.
         */
        public final String name;
        public final int logoResId;

        /**
         * name must not be null, because equals and hashCode call methods on it.
         */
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
            // Computes 31 times the name's hash plus the ID, using the same fields that equals
            // compares; a name hashing to 10 with ID 7 gives 317.
            return Integer.hashCode(logoResId) + name.hashCode() * 31;
        }

        @Override
        public final String toString() {
            // For name X and ID 7 this yields InsuranceProvider(name=X, logoResId=7).
            return "InsuranceProvider(name=" + name + ", logoResId=" + logoResId + ")";
        }
    }
}
