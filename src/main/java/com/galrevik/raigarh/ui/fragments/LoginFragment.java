/*
 * Sets up the login screen and ties it to an activity-scoped MainViewModel. The constructor
 * prepares a lazy view model, fixes the web client ID and registers signInLauncher, whose results
 * go to ChipSignInCallback. onCreateView then stores the app's SharedPreferences in
 * SessionPrefs.prefs, builds googleSignInClient from that client ID, wires the button and link
 * listeners and starts observing patientUserData.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.LoginButtonClickListener;

import app.ui.listeners.UiStateHandler;

import app.model.MainViewModel;

import app.ui.SessionPrefs;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.callbacks.ChipSignInCallback;

import app.ui.callbacks.ClickActionListener;

import app.ui.callbacks.DialogCloseClickListener;

import com.galrevik.raigarh.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LoginFragment extends Fragment {

    /**
     * Replaced with a new client on every onCreateView; null until the first one.
     */
    public GoogleSignInClient googleSignInClient;

    /**
     * Resolved on the first getValue call. The producers read the activity's store, factory and
     * extras, so this fragment gets the same MainViewModel instance as anything else scoped to
     * that activity, and the first read needs the fragment attached.
     */
    public final ViewModelLazy viewModel;

    public final String webClientId;

    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment reaches the CREATED state; registering later throws
     * IllegalStateException.
     */
    public final ActivityResultLauncher signInLauncher;

    public LoginFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // requireActivity is deferred inside invoke, so it runs only when the lazy value
                // is first read, not during construction when there is no activity yet.
                return LoginFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LoginFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LoginFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // ViewModelLazy takes the factory producer before the extras producer, the opposite of the
        // order in which they are built above.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // This string is the server client ID that onCreateView passes to requestIdToken.
        webClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChipSignInCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // Initialize SharedPreferences
        SessionPrefs.prefs = requireContext().getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE);

        // Initialize Google Sign-In: build options from the defaults for the web client ID
        GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
        String clientId = webClientId;
        // requestIdToken asks Google Sign-In to return an ID token issued for clientId, and
        // requestEmail adds the email address to the signed-in account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(defaults)
                .requestIdToken(clientId).requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);

        // Setup click listeners
        MaterialButton loginButton;
        // Only googleSignInButton is null-checked. The login button and the register text must exist
        // in this layout, or their setOnClickListener calls throw NullPointerException.
        loginButton = (MaterialButton) view.findViewById(R.id.btnLogin);
        // The register link is a TextView, so changing it in the layout to a non-TextView breaks
        // this cast.
        View registerLink = (TextView) view.findViewById(R.id.tvRegister);
        // findViewById returns null when the ID is missing, and null casts without error, so this
        // button may be absent from the layout; the null check below covers that case.
        View googleSignInButton = (MaterialButton) view.findViewById(R.id.btnGoogleSignIn);
        final TextInputEditText emailInput = (TextInputEditText) view.findViewById(R.id.etEmail);
        final TextInputEditText passwordInput = (TextInputEditText) view.findViewById(R.id.etPassword);

        loginButton.setOnClickListener(new LoginButtonClickListener(emailInput, passwordInput, this, loginButton));

        if (googleSignInButton != null) {
            googleSignInButton.setOnClickListener(
                new ClickActionListener(this, 11));
        }

        ((MainViewModel) viewModel.getValue()).patientUserData.observe(getViewLifecycleOwner(),
                new LoginObserver(new UiStateHandler(2, this, loginButton)));

        registerLink.setOnClickListener(
                new DialogCloseClickListener(this, 6));

        // The patientUserData observer is bound to getViewLifecycleOwner, so it is removed when
        // this view is destroyed and a fresh one is added on each onCreateView, without observers
        // piling up.
        return view;
    }
}
