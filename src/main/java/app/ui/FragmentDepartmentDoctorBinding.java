/*
 * Holds the department doctor list screen's views as final fields the constructor sets once:
 * toolbar, title, recycler, empty view and the included loading layout.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_department_doctor.
 */
public final class FragmentDepartmentDoctorBinding {
    public final ConstraintLayout root;
    public final LinearLayout emptyView;
    /**
     * The included loading layout is kept as its own binding, so its inner views are reached
     * through loadingState, not held directly.
     */
    public final IncludeLoadingBinding loadingState;
    public final RecyclerView recycler;
    public final Toolbar toolbar;
    public final TextView titleView;

    public FragmentDepartmentDoctorBinding(ConstraintLayout root, LinearLayout emptyView, IncludeLoadingBinding loadingState,
                                           RecyclerView recycler, Toolbar toolbar, TextView titleView) {
        this.root = root;
        this.emptyView = emptyView;
        this.loadingState = loadingState;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
