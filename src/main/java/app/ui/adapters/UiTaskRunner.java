/*
 * Wraps one deferred UI step as a Runnable so it can be posted to a view or run as an animation
 * end action, casting the target inside the case that matches kind. Kinds 0 and 1 end an
 * image-loading shimmer on a list row, and 2 and 3 change fragment views. Kind 4 reloads home
 * data, 5 hides a profile skeleton, 8 refreshes the options menu and 11 focuses a text field. The
 * target must be of the type its kind casts to, or run throws ClassCastException.
 */
package app.ui.adapters;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.ItemDoctorBinding;
import app.ui.FragmentDiagnosticsBinding;
import app.ui.FragmentDueDateBinding;
import app.ui.ProfileBinding;
import app.ui.TreatmentItemBinding;
import app.ui.ViewTask;

import androidx.activity.ComponentActivity;

import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment;
import com.galrevik.raigarh.ui.fragments.DueDateFragment;
import com.galrevik.raigarh.ui.fragments.HomeFragment;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.ref.WeakReference;
import java.util.Map;

/** Runs one of several deferred UI actions, selected by {@code kind}. */
public final class UiTaskRunner implements Runnable {

    public final Object target;
    public final int   kind;

    /**
     * kind picks the branch in run(). Values 0 to 5, 8 and 11 each have their own case, and any other
     * value does nothing.
     */
    public UiTaskRunner(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Runs as the end action of the overlay fade: it hides both loading views and
                // cancels any animator stored on the placeholder's tag.
                DepartmentAdapter.DepartmentViewHolder departmentViewHolder = (DepartmentAdapter.DepartmentViewHolder) target;
                TreatmentItemBinding binding = departmentViewHolder.binding;
                ((View) binding.loadingView).setVisibility(View.GONE);
                View view = (View) binding.placeholder;
                view.setVisibility(View.GONE);
                Object tag = view.getTag();
                ObjectAnimator objectAnimator = (ObjectAnimator) (tag instanceof ObjectAnimator ? tag : null);
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                view.setTag(null);
                ((View) binding.loadingView).setAlpha(1.0f);
                return;
            case 1:
                // Same cleanup as kind 0, but for a doctor row's shimmer overlay and shimmer
                // views.
                ItemDoctorBinding binding2 = (ItemDoctorBinding) this.target;
                final View loadingView = binding2.doctorShimmerOverlay;
                loadingView.setVisibility(View.GONE);
                final View view2 = binding2.doctorShimmer;
                view2.setVisibility(View.GONE);
                Object tag2 = view2.getTag();
                ObjectAnimator objectAnimator2 = (ObjectAnimator) (tag2 instanceof ObjectAnimator ? tag2 : null);
                if (objectAnimator2 != null) {
                    objectAnimator2.cancel();
                }
                view2.setTag(null);
                loadingView.setAlpha(1.0f);
                return;
            case 2:
                DiagnosticsFragment diagnosticsFragment = (DiagnosticsFragment) target;
                FragmentDiagnosticsBinding diagnosticsBinding = diagnosticsFragment.binding;
                diagnosticsBinding.cardSelectionBar.setVisibility(View.GONE);
                return;
            case 3:
                DueDateFragment dueDateFragment = (DueDateFragment) target;
                FragmentDueDateBinding dueDateBinding = dueDateFragment.binding;
                ((LinearLayout) dueDateBinding.resultLayout).animate().alpha(1.0f).setDuration(500).start();
                return;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                // The reload runs only while the fragment's binding is set; otherwise this task
                // does nothing.
                if (homeFragment.binding != null) {
                    Log.d("HomeFragment", "Network became available, reloading data");
                    homeFragment.getViewModel().loadInitialData();
                    return;
                }
                return;
            case 5:
                ProfileFragment profileFragment = (ProfileFragment) target;
                ProfileBinding profileBinding = profileFragment.binding;
                // Does nothing once the binding is null. Otherwise it hides the skeleton and
                // resets its alpha to 1 so it starts opaque when shown again.
                if (profileBinding != null) {
                    profileBinding.skeletonScroll.setVisibility(View.GONE);
                    ProfileBinding profileBinding2 = profileFragment.binding;
                    profileBinding2.skeletonScroll.setAlpha(1.0f);
                    return;
                }
                return;
            case 8:
                ComponentActivity hostActivity = (ComponentActivity) target;
                // Marks the activity's options menu as changed so it is rebuilt.
                hostActivity.invalidateOptionsMenu();
                return;
            case 11:
                EditText editText = (EditText) target;
                // Focus is requested now, and the follow-up ViewTask is posted so it runs in a
                // later message on the UI thread, after this focus request.
                editText.requestFocus();
                editText.post(new ViewTask(editText, 1));
                return;
        }
    }
}
