/*
 * Handles two kinds of observed value, chosen by kind, with target and extra cast to suit each: 0
 * takes a department list for a DepartmentAdapter and DepartmentsFragment, and 1 takes a
 * registration Result for a RegisterFragment and its submit button. Case 0 replaces the adapter's
 * list and, while the loading overlay is visible, cross-fades it into the list and stops the
 * shimmer animation. Case 1 saves the new user's session to SessionPrefs and navigates home on
 * success, or restores the button on error. Other kind values do nothing.
 */
package app.ui.listeners;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.PatientUser;
import com.galrevik.raigarh.ui.fragments.DepartmentsFragment;
import com.galrevik.raigarh.ui.fragments.RegisterFragment;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.model.MainViewModel;
import app.model.Result;
import app.ui.DrawableTransformHolder;
import app.ui.adapters.DepartmentAdapter;
import app.ui.SessionPrefs;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UiCallback implements Function1 {
    public final int kind;
    /**
     * Cast to a DepartmentAdapter for kind 0 or a RegisterFragment for kind 1.
     */
    public final Object target;
    /**
     * Cast to a DepartmentsFragment for kind 0 or the submit MaterialButton for kind 1.
     */
    public final Object extra;

    public UiCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                DepartmentAdapter departmentAdapter = (DepartmentAdapter) target;
                DepartmentsFragment departmentsFragment = (DepartmentsFragment) extra;
                Intrinsics.checkNotNullParameter(departmentsFragment, "this$0");
                // A null list throws here before the adapter is touched.
                Intrinsics.checkNotNull((List) value);
                departmentAdapter.departments = (List) value;
                // The whole list is replaced and every row rebound; no per-item difference is
                // computed.
                departmentAdapter.notifyDataSetChanged();
                // An empty list leaves the loading overlay and shimmer as they are, so loading
                // stays on screen until a non-empty list arrives.
                if (!((List) value).isEmpty()) {
                    DrawableTransformHolder binding = departmentsFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The overlay's visibility gates the animation: once it is GONE, later lists
                    // only refresh the adapter without fading again.
                    int visibility = ((FrameLayout) ((app.ui.IncludeLoadingBinding) binding.secondary).root).getVisibility();
                    // Fade the loading overlay out and the list in
                    if (visibility == View.VISIBLE) {
                        DrawableTransformHolder binding2 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        ViewPropertyAnimator animate = ((FrameLayout) ((app.ui.IncludeLoadingBinding) binding2.secondary).root).animate();
                        animate.alpha(0.0f);
                        // The overlay fades out over 300 ms while the list fades in over 400 ms,
                        // both started in the same pass.
                        animate.setDuration(300L);
                        animate.withEndAction(() -> {
                            // Once faded out, the overlay is hidden and its alpha restored for the next show.
                            FrameLayout overlay = (FrameLayout) ((app.ui.IncludeLoadingBinding) departmentsFragment.binding.secondary).root;
                            overlay.setVisibility(View.GONE);
                            overlay.setAlpha(1.0f);
                        }).start();
                        // The list starts fully transparent and only then becomes VISIBLE, so it
                        // appears through the fade rather than jumping to full opacity.
                        DrawableTransformHolder binding3 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((RecyclerView) binding3.tertiary).setAlpha(0.0f);
                        DrawableTransformHolder binding4 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        ((RecyclerView) binding4.tertiary).setVisibility(View.VISIBLE);
                        DrawableTransformHolder binding5 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        ViewPropertyAnimator animate2 = ((RecyclerView) binding5.tertiary).animate();
                        animate2.alpha(1.0f);
                        animate2.setDuration(400L);
                        animate2.start();
                        DrawableTransformHolder binding6 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        View shimmer = ((FrameLayout) binding6.primary).findViewById(R.id.shimmerView);
                        // A missing shimmer view, or a tag that is not an ObjectAnimator, skips
                        // the cancel.
                        if (shimmer != null) {
                            Object tag = shimmer.getTag();
                            ObjectAnimator objectAnimator = null;
                            if (tag instanceof ObjectAnimator) {
                                objectAnimator = (ObjectAnimator) tag;
                            }
                            if (objectAnimator != null) {
                                objectAnimator.cancel();
                            }
                            // This follows the same rule as AppointmentListFragment.hideLoadingView:
                            // cancel the tagged animator, then clear the tag.
                            shimmer.setTag(null);
                        }
                    }
                }
                break;
            case 1:
                Result result = (Result) value;
                RegisterFragment registerFragment = (RegisterFragment) target;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // Success saves the session and navigates; Error restores the button; Loading
                // disables it; null is ignored and any other Result throws.
                boolean isSuccess = result instanceof Result.Success;
                ViewModelLazy viewModel = registerFragment.viewModel;
                if (isSuccess) {
                    // Success data must be a PatientUser whose name, email and mobile are
                    // non-null, or the checks below throw before anything is saved.
                    PatientUser patientUser = (PatientUser) ((Result.Success) result).data;
                    int id = patientUser.getId();
                    String name = patientUser.getName();
                    String email = patientUser.getEmail();
                    String mobile = patientUser.getMobile();
                    Intrinsics.checkNotNullParameter(name, "name");
                    Intrinsics.checkNotNullParameter(email, "email");
                    Intrinsics.checkNotNullParameter(mobile, "mobile");
                    SharedPreferences sharedPreferences = SessionPrefs.prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // Setting "isLoggedIn" here is what makes AppointmentListFragment load
                        // appointments for this userId. apply writes asynchronously.
                        edit.putBoolean("isLoggedIn", true);
                        edit.putInt("userId", id);
                        edit.putString("userName", name);
                        edit.putString("userEmail", email);
                        edit.putString("userMobile", mobile);
                        edit.apply();
                        // After the toast, patientUser is reset to null so the stored result is
                        // not handled again, and the app then moves to the home destination.
                        Toast.makeText(registerFragment.getContext(), "Account Created Successfully!", Toast.LENGTH_SHORT).show();
                        ((MainViewModel) viewModel.getValue()).patientUser.setValue(null);
                        NavHostFragment.findNavController(registerFragment).navigate(R.id.navigation_home, null, null);
                    } else {
                        // With SessionPrefs.prefs unset, a successful registration throws here
                        // before saving or navigating.
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                } else {
                    boolean isError = result instanceof Result.Error;
                    // extra is cast only on this non-success path, where the submit button is
                    // needed.
                    MaterialButton submitButton = (MaterialButton) extra;
                    if (isError) {
                        // The button comes back as Register and the error result is cleared, while
                        // the typed fields are left for correction.
                        submitButton.setEnabled(true);
                        submitButton.setText("Register");
                        Toast.makeText(registerFragment.getContext(), ((Result.Error) result).message, Toast.LENGTH_LONG).show();
                        ((MainViewModel) viewModel.getValue()).patientUser.setValue(null);
                    } else if (result instanceof Result.Loading) {
                        // While loading, the button is disabled to block repeat submissions.
                        submitButton.setEnabled(false);
                        submitButton.setText("Please wait...");
                    } else if (result != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
        }
        // Kinds other than 0 and 1 fall through to here and only return Unit.
        return unit;
    }
}
