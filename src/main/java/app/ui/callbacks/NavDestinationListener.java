/*
 * Reacts to each navigation destination change in MainActivity. Login and register hide the bottom
 * app bar and the floating action button, and every other destination shows them again. Then the
 * bottom navigation menu item whose id equals the destination id is checked. The activity's
 * binding must be initialized before the first change, or each branch throws
 * UninitializedPropertyAccessException.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ActivityMainBinding;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/** Hides the bottom bar on two destinations and keeps the bottom navigation selection in sync. */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    /**
     * Supplies the binding holding the bottom bar, FAB and navigation menu.
     */
    public final MainActivity activity;

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        int id = navDestination.getId();
        // Visibility is set on every change, so leaving login or register for any other screen
        // restores the bar and FAB.
        if (id == R.id.navigation_login || id == R.id.navigation_register) {
            ActivityMainBinding binding = mainActivity.binding;
            if (binding != null) {
                // GONE rather than INVISIBLE, so the hidden bar and FAB take up no layout space.
                binding.bottomAppBar.setVisibility(View.GONE);
                ActivityMainBinding binding2 = mainActivity.binding;
                if (binding2 != null) {
                    binding2.fab.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ActivityMainBinding binding3 = mainActivity.binding;
            if (binding3 != null) {
                binding3.bottomAppBar.setVisibility(View.VISIBLE);
                ActivityMainBinding binding4 = mainActivity.binding;
                if (binding4 != null) {
                    binding4.fab.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ActivityMainBinding binding5 = mainActivity.binding;
        if (binding5 != null) {
            Menu menu = binding5.bottomNav.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            int size = menu.size();
            // Matching depends on menu item ids equal to destination ids. A destination with no
            // matching item leaves the previously checked item unchanged.
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                if (item.getItemId() == navDestination.getId()) {
                    item.setChecked(true);
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
