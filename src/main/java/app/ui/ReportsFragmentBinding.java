/*
 * Holds the reports screen's root, progress bar, list and empty-state layout. All four are passed
 * in already found and stored as final fields, with no lookups or null checks.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of reports_fragment: progress bar, list and the empty state.
 */
public final class ReportsFragmentBinding {
    public final CoordinatorLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyState;

    public ReportsFragmentBinding(CoordinatorLayout root, ProgressBar progressBar, RecyclerView recyclerView,
                                  LinearLayout emptyState) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }
}
