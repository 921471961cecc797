package app.ui.callbacks;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.activities.MainActivity;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewModelLazy;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/** Hides the bottom bar on two destinations and keeps the bottom navigation selection in sync. */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        MainActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        int id = navDestination.getId();
        if (id == R.id.navigation_login || id == R.id.navigation_register) {
            ViewModelLazy viewModelLazy = this$0.binding;
            if (viewModelLazy != null) {
                ((BottomAppBar) viewModelLazy.bottomAppBar).setVisibility(View.GONE);
                ViewModelLazy viewModelLazy2 = this$0.binding;
                if (viewModelLazy2 != null) {
                    ((FloatingActionButton) viewModelLazy2.fab).setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ViewModelLazy viewModelLazy3 = this$0.binding;
            if (viewModelLazy3 != null) {
                ((BottomAppBar) viewModelLazy3.bottomAppBar).setVisibility(View.VISIBLE);
                ViewModelLazy viewModelLazy4 = this$0.binding;
                if (viewModelLazy4 != null) {
                    ((FloatingActionButton) viewModelLazy4.fab).setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ViewModelLazy viewModelLazy5 = this$0.binding;
        if (viewModelLazy5 != null) {
            Menu menu = ((BottomNavigationView) viewModelLazy5.bottomNav).getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            int size = menu.size();
            for (int i2 = 0; i2 < size; i2++) {
                MenuItem item = menu.getItem(i2);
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
