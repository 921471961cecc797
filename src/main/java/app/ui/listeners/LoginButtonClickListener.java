/*
 * Validates the login form and starts the patient login on the view model's coroutine scope. Both
 * fields are trimmed; if either is then empty, a toast asks for them and nothing else happens.
 * Otherwise the button is disabled and relabelled, and a LoginPatientJob carries the request in
 * the background.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.model.LoginPatientJob;
import app.model.MainViewModel;
import kotlin.text.StringsKt;

import com.galrevik.raigarh.data.api.PatientAuthRequest;
import com.galrevik.raigarh.ui.fragments.LoginFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginButtonClickListener implements View.OnClickListener {
    public final TextInputEditText emailField;
    public final TextInputEditText passwordField;
    public final LoginFragment loginFragment;
    public final MaterialButton loginButton;

    public LoginButtonClickListener(TextInputEditText emailField, TextInputEditText passwordField, LoginFragment loginFragment, MaterialButton loginButton) {
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.loginFragment = loginFragment;
        this.loginButton = loginButton;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.loginFragment;
        String email = StringsKt.trim(String.valueOf(this.emailField.getText())).toString();
        // Because of trimming, a field of only spaces counts as empty, and leading or trailing
        // spaces in the password never reach the request.
        String password = StringsKt.trim(String.valueOf(this.passwordField.getText())).toString();
        if (email.length() == 0 || password.length() == 0) {
            Toast.makeText(fragment.getContext(), "Please enter email and password", Toast.LENGTH_SHORT).show();
        } else {
            MaterialButton button = this.loginButton;
            // Disabled before the launch so further taps cannot start another login while this one
            // is pending.
            button.setEnabled(false);
            button.setText("Logging in...");
            MainViewModel mainViewModel = (MainViewModel) fragment.viewModel.getValue();
            PatientAuthRequest request = new PatientAuthRequest(email, password);
            // Scoped to the view model, so the job survives the fragment's view being rebuilt and
            // is cancelled when the view model is cleared; DEFAULT start schedules it immediately.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginPatientJob(mainViewModel, request, null));
        }
    }
}
