/*
 * Holds the diagnostics screen's views as final fields the constructor sets once. These are the
 * search box, the category chips and the test list, plus a selection bar. The bar has a selected
 * count, a total price, and select-all, clear and book controls.
 */
package app.ui;

import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding of fragment_diagnostics.
 */
public final class FragmentDiagnosticsBinding {
    public final CoordinatorLayout root;
    public final MaterialButton btnBookLab;
    /**
     * btnClearSelection and btnSelectAll are TextViews, not buttons, so clicks on them are handled
     * with the plain View listener methods.
     */
    public final TextView btnClearSelection;
    public final TextView btnSelectAll;
    public final MaterialCardView cardSelectionBar;
    public final ChipGroup chipGroupCategories;
    public final EditText etSearch;
    /**
     * The included loading layout is held as an IncludeLoadingBinding, the same type the doctor
     * screens' bindings use.
     */
    public final IncludeLoadingBinding includeLoading;
    public final RecyclerView rvDiagnostics;
    public final TextView tvSelectedCount;
    public final TextView tvTotalPrice;

    /**
     * Several parameters share the TextView type, so swapping tvSelectedCount and tvTotalPrice, or
     * the two text controls, still compiles but writes to the wrong view.
     */
    public FragmentDiagnosticsBinding(CoordinatorLayout root, MaterialButton btnBookLab, TextView btnClearSelection,
                                      TextView btnSelectAll, MaterialCardView cardSelectionBar,
                                      ChipGroup chipGroupCategories, EditText etSearch,
                                      IncludeLoadingBinding includeLoading, RecyclerView rvDiagnostics,
                                      TextView tvSelectedCount, TextView tvTotalPrice) {
        this.root = root;
        this.btnBookLab = btnBookLab;
        this.btnClearSelection = btnClearSelection;
        this.btnSelectAll = btnSelectAll;
        this.cardSelectionBar = cardSelectionBar;
        this.chipGroupCategories = chipGroupCategories;
        this.etSearch = etSearch;
        this.includeLoading = includeLoading;
        this.rvDiagnostics = rvDiagnostics;
        this.tvSelectedCount = tvSelectedCount;
        this.tvTotalPrice = tvTotalPrice;
    }
}
