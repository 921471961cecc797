/*
 * Holds the doctors list screen's views as final fields the constructor sets once. They comprise a
 * search input with a clear icon, a category container, a content layout, the recycler, an empty
 * view and the loading layout binding.
 */
package app.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_doctors.
 */
public final class FragmentDoctorsBinding {
    public final CoordinatorLayout root;
    public final EditText searchInput;
    public final ImageView btnClearSearch;
    public final LinearLayout categoryContainer;
    /**
     * Here emptyView is a ScrollView, while the department doctor binding's is a LinearLayout.
     * Code shared between the two screens must treat it as a plain View.
     */
    public final ScrollView emptyView;
    /**
     * Holds the same included loading layout binding as the other screens, under the name
     * shimmerLayout.
     */
    public final IncludeLoadingBinding shimmerLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;

    public FragmentDoctorsBinding(CoordinatorLayout root, EditText searchInput, ImageView btnClearSearch,
                                  LinearLayout categoryContainer, ScrollView emptyView,
                                  IncludeLoadingBinding shimmerLayout, LinearLayout contentLayout,
                                  RecyclerView recyclerView) {
        this.root = root;
        this.searchInput = searchInput;
        this.btnClearSearch = btnClearSearch;
        this.categoryContainer = categoryContainer;
        this.emptyView = emptyView;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
}
