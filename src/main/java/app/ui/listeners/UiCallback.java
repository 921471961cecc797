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
import app.ui2.SessionPrefs;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind decides what target and extra hold. For 0 they are the adapter and the fragment, for 1 the
 * fragment and the submit button.
 */
public final class UiCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public UiCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit n_2Var = Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.extra;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                DepartmentAdapter departmentAdapter = (DepartmentAdapter) obj3;
                DepartmentsFragment departmentsFragment = (DepartmentsFragment) obj2;
                Intrinsics.checkNotNullParameter(departmentsFragment, "this$0");
                Intrinsics.checkNotNull((List) obj);
                // The adapter always receives the new list, even an empty one. Only a non-empty
                // list removes the loading overlay, so an empty result keeps it on screen.
                departmentAdapter.departments = (List) obj;
                departmentAdapter.notifyDataSetChanged();
                if (!((List) obj).isEmpty()) {
                    DrawableTransformHolder drawableTransformHolder = departmentsFragment.binding;
                    Intrinsics.checkNotNull(drawableTransformHolder);
                    int visibility = ((FrameLayout) ((q1.n_2) drawableTransformHolder.secondary).b).getVisibility();
                    // Fade the loading overlay out and the list in
                    if (visibility == View.VISIBLE) {
                        DrawableTransformHolder drawableTransformHolder2 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(drawableTransformHolder2);
                        ViewPropertyAnimator animate = ((FrameLayout) ((q1.n_2) drawableTransformHolder2.secondary).b).animate();
                        animate.alpha(0.0f);
                        animate.setDuration(300L);
                        animate.withEndAction(() -> {
                            // Once faded out, the overlay is hidden and its alpha restored for the next show.
                            FrameLayout overlay = (FrameLayout) ((q1.n_2) departmentsFragment.binding.secondary).b;
                            overlay.setVisibility(View.GONE);
                            overlay.setAlpha(1.0f);
                        }).start();
                        DrawableTransformHolder drawableTransformHolder3 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(drawableTransformHolder3);
                        ((RecyclerView) drawableTransformHolder3.tertiary).setAlpha(0.0f);
                        DrawableTransformHolder drawableTransformHolder4 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(drawableTransformHolder4);
                        ((RecyclerView) drawableTransformHolder4.tertiary).setVisibility(View.VISIBLE);
                        DrawableTransformHolder drawableTransformHolder5 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(drawableTransformHolder5);
                        ViewPropertyAnimator animate2 = ((RecyclerView) drawableTransformHolder5.tertiary).animate();
                        animate2.alpha(1.0f);
                        animate2.setDuration(400L);
                        animate2.start();
                        DrawableTransformHolder drawableTransformHolder6 = departmentsFragment.binding;
                        Intrinsics.checkNotNull(drawableTransformHolder6);
                        View findViewById = ((FrameLayout) drawableTransformHolder6.primary).findViewById(R.id.shimmerView);
                        if (findViewById != null) {
                            Object tag = findViewById.getTag();
                            ObjectAnimator objectAnimator = null;
                            if (tag instanceof ObjectAnimator) {
                                objectAnimator = (ObjectAnimator) tag;
                            }
                            if (objectAnimator != null) {
                                objectAnimator.cancel();
                            }
                            // This follows the same rule as AppointmentListFragment.hideLoadingView:
                            // cancel the tagged animator, then clear the tag.
                            findViewById.setTag(null);
                        }
                    }
                }
                break;
            case 1:
                Result result = (Result) obj;
                RegisterFragment registerFragment = (RegisterFragment) obj3;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                boolean z = result instanceof Result.Success;
                ViewModelLazy lazy = registerFragment.viewModel;
                if (z) {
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
                        Toast.makeText(registerFragment.getContext(), "Account Created Successfully!", Toast.LENGTH_SHORT).show();
                        ((MainViewModel) lazy.getValue()).patientUser.setValue(null);
                        NavHostFragment.findNavController(registerFragment).navigate(R.id.navigation_home, null, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                } else {
                    boolean z1 = result instanceof Result.Error;
                    MaterialButton materialButton = (MaterialButton) obj2;
                    if (z1) {
                        materialButton.setEnabled(true);
                        materialButton.setText("Register");
                        Toast.makeText(registerFragment.getContext(), ((Result.Error) result).message, Toast.LENGTH_LONG).show();
                        ((MainViewModel) lazy.getValue()).patientUser.setValue(null);
                    } else if (result instanceof Result.Loading) {
                        materialButton.setEnabled(false);
                        materialButton.setText("Please wait...");
                    } else if (result != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
        }
        return n_2Var;
    }
}
