/*
 * Runs a deferred step of the Home screen's loading flow as a Runnable, with the step chosen by a
 * code fixed at construction. Code 0 forces the loading overlay off if it still shows, code 1
 * hides the overlay and resets its alpha, and any other code asks the view model to check
 * connectivity.
 */
package app.ui.listeners;

import android.view.View;
import app.ui.HomeFragmentBinding;
import com.galrevik.raigarh.ui.fragments.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDeferredAction implements Runnable {

    public final int action;
    public final HomeFragment fragment;

    public HomeDeferredAction(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomeFragmentBinding homeFragmentBinding;
        HomeFragment homeFragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A null binding means the view is gone, so a late run does nothing instead of
                // touching released views.
                homeFragmentBinding = homeFragment.binding;
                // This acts only while the overlay is still up.
                // All three loaded flags are forced true before hideLoadingAndShowContent is
                // called.
                if (homeFragmentBinding != null && homeFragmentBinding.loadingScroll.getVisibility() == View.VISIBLE) {
                    homeFragment.doctorsLoaded = true;
                    homeFragment.specialistsLoaded = true;
                    homeFragment.testsLoaded = true;
                    homeFragment.hideLoadingAndShowContent();
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomeFragmentBinding homeFragmentBinding2 = homeFragment.binding;
                // This branch throws if the binding is null, so it must run only while the
                // fragment's view exists.
                Intrinsics.checkNotNull(homeFragmentBinding2);
                // Alpha is reset to 1 after hiding, so a later show starts fully
                // opaque.
                homeFragmentBinding2.loadingScroll.setVisibility(View.GONE);
                homeFragmentBinding = homeFragment.binding;
                Intrinsics.checkNotNull(homeFragmentBinding);
                homeFragmentBinding.loadingScroll.setAlpha(1.0f);
                break;
            default:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The binding check skips the connectivity call once the view is destroyed;
                // requireContext still throws if the fragment is detached.
                if (homeFragment.binding != null) {
                    homeFragment.getViewModel().checkConnectivity(homeFragment.requireContext());
                    break;
                }
                break;
        }
    }
}
