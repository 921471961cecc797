package app.ui.callbacks;

import H2.t_2;
import H2.u_2;

import N.D_2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.MenuItem;

import androidx.credentials.playservices.HiddenActivity;

import com.galrevik.raigarh.ui.activities.MainActivity;
import com.galrevik.raigarh.ui.fragments.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import e3.k_2;

import j0.E_2;
import j0.l_2;

import java.util.concurrent.Executor;

import l.j_2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import q1.m_2;

/**
 * Shared callback; which owner {@code target} is and what happens depends on the callback invoked and on {@code kind}.
 */
public final class CallbackAdapter implements l2.g_2.b_2, OnCompleteListener, H2.d_2, OnSuccessListener, OnFailureListener, EventListener.Factory {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean a(MenuItem item) {
        boolean z;
        int i = MainActivity.INITIAL_VALUE;
        MainActivity this$0 = (MainActivity) this.target;
        k_2.e(this$0, "this$0");
        k_2.e(item, "item");
        E_2 navigationHost = this$0.navController;
        if (navigationHost != null) {
            z = m0.b_2.b(item, navigationHost);
            if (!z) {
                try {
                    l_2 navController = this$0.navController;
                    if (navController == null) {
                        k_2.h("navController");
                        throw null;
                    }
                    navController.m(item.getItemId(), null, null);
                    z = true;
                } catch (Exception unused) {
                }
            }
        } else {
            z = false;
        }
        return z;
    }

    /** Hands content committed by an input method to the target view; returns whether it was accepted. */
    public final boolean commitContent(P.f_2 inputContentInfo, int i, Bundle bundle) {
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                inputContentInfo.a.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.a.b();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        N.f_2.b_2 builder;
        ClipData clipData = new ClipData(inputContentInfo.a.a(), new ClipData.Item(inputContentInfo.a.c()));
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new N.f_2.a_2(clipData, 2);
        } else {
            N.f_2.c_2 builderApi25 = new N.f_2.c_2();
            builderApi25.a = clipData;
            builderApi25.b = 2;
            builder = builderApi25;
        }
        builder.c(inputContentInfo.a.e());
        builder.b(bundle);
        return D_2.h((j_2) this.target, builder.a()) == null;
    }

    @Override
    public final Object c(u_2 componentContainer) {
        return new L2.e_2(componentContainer.a(Context.class), componentContainer.a(B2.d_2.class).e(), componentContainer.c(t_2.a(L2.f_2.class)), componentContainer.f(P2.g_2.class), (Executor) componentContainer.b((t_2) this.target));
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LoginFragment this$0 = (LoginFragment) this.target;
        k_2.e(this$0, "this$0");
        k_2.e(task, "it");
        p1.a_2 googleSignInClient = this$0.googleSignInClient;
        if (googleSignInClient == null) {
            k_2.h("googleSignInClient");
            throw null;
        }
        Context applicationContext = googleSignInClient.getApplicationContext();
        int i = googleSignInClient.a();
        int i2 = i - 1;
        if (i != 0) {
            // The sign-in intent depends on which sign-in implementation the client uses.
            Intent signInIntent;
            if (i2 == 2) {
                GoogleSignInOptions apiOptions = googleSignInClient.getApiOptions();
                m_2.a.a("getFallbackSignInIntent()", new Object[0]);
                signInIntent = m_2.a(applicationContext, apiOptions);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            } else if (i2 == 3) {
                signInIntent = m_2.a(applicationContext, googleSignInClient.getApiOptions());
            } else {
                GoogleSignInOptions apiOptions = googleSignInClient.getApiOptions();
                m_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                signInIntent = m_2.a(applicationContext, apiOptions);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
            }
            this$0.signInLauncher.a(signInIntent);
            return;
        }
        throw null;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        int i = HiddenActivity.c;
        HiddenActivity this$0 = (HiddenActivity) this.target;
        k_2.e(this$0, "this$0");
        k_2.e(e, "e");
        String errorType = "CREATE_UNKNOWN";
        if ((e instanceof ApiException) && S.a_2.a.contains(Integer.valueOf(((ApiException) e).getStatusCode()))) {
            errorType = "CREATE_INTERRUPTED";
        }
        ResultReceiver resultReceiver = this$0.a;
        k_2.b(resultReceiver);
        this$0.a(resultReceiver, errorType, "During save password, found password failure response from one tap " + e.getMessage());
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 4:
                int i = HiddenActivity.c;
                ((R.d_2) this.target).invoke(obj);
                return;
            default:
                int i2 = HiddenActivity.c;
                ((R.b_2) this.target).invoke(obj);
                return;
        }
    }
}
