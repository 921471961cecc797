/*
 * Holds the main activity layout's views as final fields that the constructor sets once, so screen
 * code reaches the bottom bar, navigation and FAB without looking them up again.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of activity_main: the root, bottom bar, bottom navigation, FAB and the included
 * no-internet layout.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final BottomAppBar bottomAppBar;
    public final BottomNavigationView bottomNav;
    public final FloatingActionButton fab;
    /**
     * The included no-internet layout is kept as its own binding, not as a view, so its inner
     * views are reached through this field.
     */
    public final LayoutNoInternetBinding loadingOverlay;

    public ActivityMainBinding(ConstraintLayout root, BottomAppBar bottomAppBar, BottomNavigationView bottomNav,
                         FloatingActionButton fab, LayoutNoInternetBinding loadingOverlay) {
        this.root = root;
        this.bottomAppBar = bottomAppBar;
        this.bottomNav = bottomNav;
        this.fab = fab;
        this.loadingOverlay = loadingOverlay;
    }
}
