/*
 * Carries one deferred UI action as a Runnable: the constructor stores a target and a numeric
 * type, and run() casts the target to the class that type expects and acts on it. The actions hide
 * a shimmer placeholder and stop its animator, return a button to full size, advance a banner
 * pager, post a follow-up task to a view, forward a back press, collapse a toolbar's action view,
 * or write an install profile on a background thread. A type and target that don't agree fail with
 * ClassCastException once run() is reached.
 */
package app.ui.adapters;

import app.ui.ItemVisitingDoctorBinding;
import app.ui.HomeFragmentBinding;
import app.ui.ViewTask;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstaller;

import com.galrevik.raigarh.ui.fragments.HomeFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.nio.MappedByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred actions, chosen by {@code type}, on {@code target}.
 */
public final class DelayedActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 3, 5, 9 and 11 have their own cases, and any other
     * value does nothing.
     */
    public final int type;
    /**
     * Cast in run() to the class the chosen case needs, such as a binding, button, fragment, view,
     * activity, toolbar or context.
     */
    public final Object target;

    public DelayedActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Most cases check target with Kotlin's Intrinsics right after the cast, so a null target
        // fails there rather than deeper in the view calls.
        switch (type) {
            case 0:
                ItemVisitingDoctorBinding binding = (ItemVisitingDoctorBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                View placeholder = binding.placeholderView;
                placeholder.setVisibility(View.GONE);
                View shimmer = binding.shimmerView;
                shimmer.setVisibility(View.GONE);
                // The shimmer's tag may hold its running animator; anything else, or null, leaves
                // animator null and nothing is cancelled.
                Object tag = shimmer.getTag();
                ObjectAnimator animator = null;
                if (tag instanceof ObjectAnimator) {
                    animator = (ObjectAnimator) tag;
                }
                if (animator != null) {
                    animator.cancel();
                }
                // Clearing the tag drops the animator reference, so a later run finds nothing to
                // cancel.
                shimmer.setTag(null);
                placeholder.setAlpha(1.0f);
                break;
            case 1:
                MaterialButton button = (MaterialButton) target;
                Intrinsics.checkNotNullParameter(button, "$button");
                button.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                break;
            case 2:
                HomeFragment homeFragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomeFragmentBinding homeBinding = homeFragment.binding;
                Intrinsics.checkNotNull(homeBinding);
                int currentItem = homeBinding.bannerPager.getCurrentItem();
                int size = homeFragment.bannerAdapter.banners.size();
                // This guard keeps the modulo from dividing by zero; with no banners the pager
                // stays where it is.
                if (size > 0) {
                    // Wraps to the first banner: current item 2 of 3 banners gives (2 + 1) % 3 =
                    // 0.
                    int next = (currentItem + 1) % size;
                    HomeFragmentBinding homeBinding2 = homeFragment.binding;
                    Intrinsics.checkNotNull(homeBinding2);
                    homeBinding2.bannerPager.setCurrentItem(next);
                }
                break;
            case 3:
                View view = (View) target;
                Intrinsics.checkNotNullParameter(view, "$shimmerView");
                // Queues the ViewTask on the view's message queue to run later instead of now.
                view.post(new ViewTask(view, 0));
                break;
            case 5:
                final ComponentActivity activity = (ComponentActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only two failures are tolerated, each matched by its exact message: the
                // state-saved IllegalStateException and the null-handler NullPointerException. Any
                // other exception is rethrown.
                try {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } catch (IllegalStateException e) {
                    if (!Intrinsics.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    if (!Intrinsics.areEqual(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                }
                break;
            case 9:
                Toolbar toolbar = (Toolbar) target;
                toolbar.collapseActionView();
                break;
            case 11:
                // Runs the write on a pool with no core threads and at most one thread, so the
                // thread calling run() does not wait for it.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(() -> ProfileInstaller.writeProfile((Context) target));
                break;
        }
    }
}
