/*
 * Restarts the HomeFragment's ViewPager2 auto-scroll timer on each page change, using the Handler
 * and Runnable that the fragment owns and shares with this callback.
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.galrevik.raigarh.ui.fragments.HomeFragment;

public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public HomePageChangeCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        HomeFragment fragment = this.fragment;
        // Restart the auto-scroll delay whenever the page changes
        fragment.autoScrollHandler.removeCallbacks(fragment.autoScrollRunnable);
        // For example, a swipe made at time t pushes the next automatic advance to t plus 3
        // seconds.
        fragment.autoScrollHandler.postDelayed(fragment.autoScrollRunnable, 3000L);
    }
}
