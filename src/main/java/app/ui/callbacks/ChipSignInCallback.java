package app.ui.callbacks;

import S2.q_2;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.credentials.playservices.HiddenActivity;
import androidx.lifecycle.Q_2;

import com.galrevik.raigarh.data.api.GoogleLoginRequest;
import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment;
import com.galrevik.raigarh.ui.fragments.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.chip.ChipGroup;

import e3.k_2;

import app.model.GoogleLoginJob;
import app.model.MainViewModel;

import java.util.ArrayList;

import q1.m_2;

public final class ChipSignInCallback implements l2.g_2.a_2, ChipGroup.d_2, d.b_2, OnSuccessListener {
    public final Object owner;

    public ChipSignInCallback(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void a(ChipGroup chipGroup, ArrayList arrayList) {
        DiagnosticsFragment this$0 = (DiagnosticsFragment) this.owner;
        k_2.e(this$0, "this$0");
        k_2.e(chipGroup, "group");
        Integer num = (Integer) q_2.j(arrayList);
        this$0.selectedCategory = (num != null && num.intValue() == 2131230978) ? "Pathology" : (num != null && num.intValue() == 2131230979) ? "Radiology" : (num != null && num.intValue() == 2131230980) ? "Ultrasound" : (num != null && num.intValue() == 2131230975) ? "CT Scan" : "All";
        this$0.refreshList();
    }

    /** Handles the Google sign-in activity result and starts the backend login with the signed-in account. */
    @Override
    public final void b(Object obj) {
        d.a_2 activityResult = (d.a_2) obj;
        LoginFragment this$0 = (LoginFragment) this.owner;
        k_2.e(this$0, "this$0");
        k_2.e(activityResult, "result");
        u1.a_2 logger = m_2.a;
        Intent data = activityResult.b;
        p1.b_2 signInResult;
        if (data == null) {
            signInResult = new p1.b_2(null, Status.n);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            if (account == null) {
                signInResult = new p1.b_2(null, status == null ? Status.n : status);
            } else {
                signInResult = new p1.b_2(account, Status.e);
            }
        }
        Status resultStatus = signInResult.a;
        GoogleSignInAccount signedInAccount;
        Task<GoogleSignInAccount> task;
        if (resultStatus.m() && (signedInAccount = signInResult.b) != null) {
            task = Tasks.forResult(signedInAccount);
        } else {
            task = Tasks.forException(A1.b_2.p(resultStatus));
        }
        k_2.d(task, "getSignedInAccountFromIntent(...)");
        try {
            GoogleSignInAccount result = task.getResult(ApiException.class);
            if (result != null) {
                String email = result.d;
                String displayName = "";
                if (email == null) {
                    email = "";
                }
                String name = result.e;
                if (name != null) {
                    displayName = name;
                }
                Uri photoUri = result.f;
                String photoUrl = photoUri != null ? photoUri.toString() : null;
                if (email.length() > 0 && displayName.length() > 0) {
                    p1.a_2 googleSignInClient = this$0.googleSignInClient;
                    if (googleSignInClient == null) {
                        k_2.h("googleSignInClient");
                        throw null;
                    }
                    googleSignInClient.signOut();
                    MainViewModel viewModel = (MainViewModel) this$0.viewModel.getValue();
                    GoogleLoginRequest request = new GoogleLoginRequest(email, displayName, photoUrl);
                    n3.m_2.e(Q_2.a(viewModel), null, null, new GoogleLoginJob(viewModel, request, null), 3);
                } else {
                    Toast.makeText(this$0.S(), "Google profile incomplete. Please try again.", 0).show();
                }
            }
        } catch (ApiException e) {
            int statusCode = e.getStatusCode();
            String detail = statusCode == 7 ? " (Error 7: Network error - Internet check karo)"
                    : statusCode == 10 ? " (Error 10: SHA-1 mismatch - Firebase Console me SHA-1 update karo)"
                    : statusCode == 12501 ? " (Error 12501: User cancelled Google Sign-In)"
                    : statusCode == 12502 ? " (Error 12502: Google Play Services update required)"
                    : " (Error code: " + e.getStatusCode() + ")";
            // A cancelled sign-in is not reported to the user.
            if (e.getStatusCode() != 12501) {
                Toast.makeText(this$0.l(), "Google Sign-In failed" + detail, 1).show();
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = HiddenActivity.c;
        ((R.e_2) this.owner).invoke(obj);
    }
}
