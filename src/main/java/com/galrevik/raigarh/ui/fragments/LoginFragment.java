package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.LoginButtonClickListener;

import app.ui.listeners.UiStateHandler;

import model.MainViewModel;

import session.SessionManager;

import G2.C_2;

import android.accounts.Account;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.callbacks.ChipSignInCallback;

import callbacks.ClickActionListener;

import app.ui.callbacks.DialogCloseClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.o_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import e.c_2;

import e3.l_2;
import e3.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class LoginFragment extends b0.g_2 {

    public p1.a_2 signInClient;

    public final B0.a_2 viewModel;

    public final String webClientId;

    public final b0.f_2 signInLauncher;

    public LoginFragment() {
        e3.d_2 viewModelClass = s_2.a(MainViewModel.class);
        final class StoreProducer extends l_2 implements d3.a_2 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LoginFragment.this.R().p();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class ExtrasProducer extends l_2 implements d3.a_2 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LoginFragment.this.R().n();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        final class FactoryProducer extends l_2 implements d3.a_2 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LoginFragment.this.R().u();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        viewModel = new B0.a_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        webClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
        signInLauncher = Q(new c_2(), new ChipSignInCallback(this));
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427403, container, false);

        // Initialize SharedPreferences
        SessionManager.prefs = S().getSharedPreferences("GalreVikSession", 0);

        // Initialize Google Sign-In: build options from the defaults for the web client ID
        GoogleSignInOptions defaults = GoogleSignInOptions.r;
        new HashSet<>();
        new HashMap<>();
        o_2.g(defaults);
        // The scope set is copied, so the adds and removes below leave the defaults object
        // unchanged.
        HashSet scopes = new HashSet<>(defaults.b);
        String serverClientId = defaults.n;
        Account account = defaults.c;
        String hostedDomain = defaults.o;
        HashMap extensions = GoogleSignInOptions.n(defaults.p);
        String logSessionId = defaults.q;
        // webClientId is passed on as the server client ID of the new options, in place of the
        // defaults' value.
        String clientId = webClientId;
        o_2.d(clientId);
        // The condition holds when the defaults carry no server client ID, or the same one as
        // clientId.
        o_2.a("two different server client ids provided",
                serverClientId == null || serverClientId.equals(clientId));
        scopes.add(GoogleSignInOptions.t);
        scopes.add(GoogleSignInOptions.s);
        // Scope v is dropped only when scope w is also present.
        if (scopes.contains(GoogleSignInOptions.w)) {
            Scope scope = GoogleSignInOptions.v;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.u);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, defaults.e,
                defaults.f, clientId, hostedDomain, extensions, logSessionId);

        signInClient = new p1.a_2(R(), k1.a_2.a, gso, new C_2());

        // Setup click listeners
        MaterialButton googleLoginBtn;
        // Only continueAsGuestBtn is null-checked. The Google button and the close text must exist
        // in this layout, or their setOnClickListener calls throw NullPointerException.
        googleLoginBtn = (MaterialButton) view.findViewById(2131230898);
        // The close control is a TextView, so changing it in the layout to a non-TextView breaks
        // this cast.
        View closeBtn = (TextView) view.findViewById(2131231723);
        View continueAsGuestBtn = (MaterialButton) view.findViewById(2131230897);
        final TextInputEditText emailInput = (TextInputEditText) view.findViewById(2131231081);
        final TextInputEditText passwordInput = (TextInputEditText) view.findViewById(2131231086);

        googleLoginBtn.setOnClickListener(new LoginButtonClickListener(emailInput, passwordInput, this, googleLoginBtn));

        if (continueAsGuestBtn != null) {
            continueAsGuestBtn.setOnClickListener(
                new ClickActionListener(this, 11));
        }

        ((MainViewModel) viewModel.getValue()).loginState.e(s(),
                new LoginObserver(new UiStateHandler(2, this, googleLoginBtn)));

        closeBtn.setOnClickListener(
                new DialogCloseClickListener(this, 6));

        return view;
    }
}
