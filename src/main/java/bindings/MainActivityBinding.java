package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.LoadingOverlayBinding;
import app.ui.ViewModelLazy;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of activity_main, as MainActivity names it; the fields are those of app.ui.ViewModelLazy,
 * the name the callbacks read it under.
 */
public final class MainActivityBinding extends ViewModelLazy {
    public MainActivityBinding(ConstraintLayout root, BottomAppBar bottomAppBar, BottomNavigationView bottomNav,
                               FloatingActionButton fab, LoadingOverlayBinding loadingOverlay) {
        super(root, bottomAppBar, bottomNav, fab, loadingOverlay);
    }
}
