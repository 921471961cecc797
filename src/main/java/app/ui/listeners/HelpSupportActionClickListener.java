/*
 * Click listener for the help and support screen whose kind picks the action. Kind 0 performs a
 * back press through the activity's dispatcher, kind 1 opens the dialer with the fragment's
 * support phone, and kind 2 navigates to reports. Any other kind submits the feedback form: it
 * reads and trims four fields, validates them in order, and takes user id and email from the
 * session only when logged in. It then launches a report job in the view model's coroutine scope.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.model.MainViewModel;
import app.model.ReportProblemJob;
import app.ui.DepartmentDoctorFragmentBinding;
import app.ui.SessionPrefs;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.fragments.HelpSupportFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HelpSupportActionClickListener implements View.OnClickListener {
    public final int kind;
    public final HelpSupportFragment fragment;

    public HelpSupportActionClickListener(HelpSupportFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HelpSupportFragment fragment = this.fragment;
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                HelpSupportFragment fragment = this.fragment;
                // ACTION_DIAL only fills the number into the dialer and does not place the call,
                // so no call permission is needed.
                fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + fragment.supportPhone)));
                return;
            }
            case 2: {
                HelpSupportFragment fragment = this.fragment;
                try {
                    NavHostFragment.findNavController(fragment).navigate(R.id.navigation_reports, null, null);
                    return;
                } catch (Exception e) {
                    Toast.makeText(fragment.getContext(), "Opening Reports...", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default: {
                HelpSupportFragment fragment = this.fragment;
                DepartmentDoctorFragmentBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Each field is trimmed, so input made only of spaces counts as empty.
                String name = StringsKt.trim((CharSequence) String.valueOf(binding.nameInput.getText())).toString();
                DepartmentDoctorFragmentBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                String mobile = StringsKt.trim((CharSequence) String.valueOf(binding2.mobileInput.getText())).toString();
                DepartmentDoctorFragmentBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                String subject = StringsKt.trim((CharSequence) binding3.topicDropdown.getText().toString()).toString();
                DepartmentDoctorFragmentBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                String feedback = StringsKt.trim((CharSequence) String.valueOf(binding4.messageInput.getText())).toString();
                // The checks run name, then mobile, then feedback. The first check that fails
                // shows its toast and returns, so at most one message appears per click.
                if (name.length() == 0) {
                    Toast.makeText(fragment.getContext(), "Please enter your name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length of the mobile number is checked: it must have at least 10
                // characters after trimming.
                if (mobile.length() < 10) {
                    Toast.makeText(fragment.getContext(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (feedback.length() == 0) {
                    Toast.makeText(fragment.getContext(), "Please enter your feedback or complaint", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A guest is sent with user id 0 and an empty email; both values are read only
                // when the session reports a login.
                int userId = 0;
                if (SessionPrefs.isLoggedIn()) {
                    SharedPreferences sharedPreferences = SessionPrefs.prefs;
                    if (sharedPreferences != null) {
                        userId = sharedPreferences.getInt("userId", 0);
                    } else {
                        // A null prefs while logged in means SessionPrefs was never initialised,
                        // and the Kotlin helper throws UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                }
                String email = "";
                if (SessionPrefs.isLoggedIn()) {
                    SharedPreferences sharedPreferences2 = SessionPrefs.prefs;
                    if (sharedPreferences2 != null) {
                        String string = sharedPreferences2.getString("userEmail", "");
                        // If the stored value is null, email stays as the empty string.
                        if (string != null) {
                            email = string;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                }
                MainViewModel viewModel = (MainViewModel) fragment.viewModel.getValue();
                // A blank topic falls back to the subject Support; the topic is the only field
                // that may be left empty.
                if (subject.length() == 0) {
                    subject = "Support";
                }
                // The job runs in the view model's scope, so it is tied to the view model rather
                // than to the fragment's view. This listener neither waits for the job nor reports
                // its result.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ReportProblemJob(viewModel, userId, name, mobile, email, feedback, subject, null));
                return;
            }
        }
    }
}
