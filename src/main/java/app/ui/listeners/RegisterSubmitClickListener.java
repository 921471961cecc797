/*
 * Checks the registration form on submit. If every check passes, it disables the submit button,
 * shows a progress label and launches a patient registration job on the view model's scope. The
 * input views, fragment and button are captured at construction, so each instance serves the one
 * form it was built with.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.galrevik.raigarh.data.api.PatientRegisterRequest;
import com.galrevik.raigarh.ui.fragments.RegisterFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.model.MainViewModel;
import app.model.RegisterPatientJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterSubmitClickListener implements View.OnClickListener {
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmPasswordInput;
    public final RegisterFragment fragment;
    public final MaterialButton submitButton;



    public RegisterSubmitClickListener(TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText mobileInput, TextInputEditText passwordInput, TextInputEditText confirmPasswordInput, RegisterFragment fragment, MaterialButton button) {
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.mobileInput = mobileInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.fragment = fragment;
        this.submitButton = button;
    }

    @Override
    public final void onClick(View view) {

        RegisterFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Values are trimmed, so input made only of spaces counts as empty and surrounding spaces
        // are never sent.
        String name = StringsKt.trim(String.valueOf(this.nameInput.getText())).toString();
        String email = StringsKt.trim(String.valueOf(this.emailInput.getText())).toString();
        String mobile = StringsKt.trim(String.valueOf(this.mobileInput.getText())).toString();
        String password = StringsKt.trim(String.valueOf(this.passwordInput.getText())).toString();
        String confirm = StringsKt.trim(String.valueOf(this.confirmPasswordInput.getText())).toString();

        // Confirm is left out of this emptiness check; an empty confirm fails the match test
        // below, since password is non-empty by then.
        if (name.length() == 0 || email.length() == 0 || mobile.length() == 0 || password.length() == 0) {
            Toast.makeText(fragment.getContext(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is checked, not content, so any 10 characters pass, e.g. ten digits or ten
        // letters.
        if (mobile.length() != 10) {
            Toast.makeText(fragment.getContext(), "Mobile number must be 10 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both values are compared after trimming, so passwords that differ only in outer spaces
        // still match.
        if (!password.equals(confirm)) {
            Toast.makeText(fragment.getContext(), "Passwords do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        MaterialButton button = this.submitButton;
        // Disabling before the launch blocks repeat submits while the job runs; nothing here
        // enables the button again.
        button.setEnabled(false);
        button.setText("Registering...");
        MainViewModel viewModel = (MainViewModel) fragment.viewModel.getValue();
        // The confirm value is not sent; the request carries name, email, mobile and password in
        // that order.
        PatientRegisterRequest request = new PatientRegisterRequest(name, email, mobile, password);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterPatientJob(viewModel, request, null));
    }
}
