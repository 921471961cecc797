/*
 * Implements several unrelated callback interfaces in one class, and each callback casts the
 * shared target to the type it needs. Bottom-navigation selection takes a MainActivity, committed
 * keyboard content a View, the Firebase factory a Qualified executor key, OkHttp an EventListener,
 * task completion a LoginFragment, task failure a HiddenActivity, and task success a Function1.
 * Both fields are set once in the constructor, so an instance fits only the callbacks whose target
 * type it was built with. A non-null target of another type makes the cast throw
 * ClassCastException.
 */
package app.ui.callbacks;

import com.google.firebase.components.Qualified;
import com.google.firebase.components.ComponentContainer;

import androidx.core.view.ViewCompat;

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

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import java.util.concurrent.Executor;

import android.view.View;

import okhttp3.Call;
import okhttp3.EventListener;

import com.google.android.gms.auth.api.signin.internal.SignInHelper;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.credentials.playservices.controllers.CredentialProviderBaseController;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;
import kotlin.jvm.functions.Function1;

/**
 * Shared callback; which owner {@code target} is and what happens depends on the callback invoked and on {@code kind}.
 */
public final class CallbackAdapter implements NavigationBarView.OnItemSelectedListener, OnCompleteListener, ComponentFactory, OnSuccessListener, OnFailureListener, InputConnectionCompat.OnCommitContentListener, EventListener.Factory {
    /**
     * Read only by onSuccess, where every value leads to the same call; all other callbacks ignore
     * it.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever callback fires.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns true when the item was handled, which NavigationBarView takes as the signal to show
     * the item as selected. NavigationUI is tried first. If it declines, the item's id is used
     * directly as a destination id. Any exception from that direct navigate, for example an id the
     * graph does not contain, is swallowed, so the method returns false instead of crashing.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        boolean handled;
        MainActivity mainActivity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        NavController navController = mainActivity.navController;
        // A missing controller means nothing can navigate yet, so the selection is rejected.
        if (navController != null) {
            handled = NavigationUI.onNavDestinationSelected(item, navController);
            if (!handled) {
                try {
                    // The field is read again for the direct navigate. If it is null, the
                    // UninitializedPropertyAccessException thrown here is a RuntimeException, so
                    // the catch below absorbs it too.
                    NavController controller = mainActivity.navController;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    controller.navigate(item.getItemId(), null, null);
                    handled = true;
                } catch (Exception unused) {
                }
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /** Hands content committed by an input method to the target view; returns whether it was accepted. */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and later the keyboard may grant temporary read access to the content URI.
        // That access must be requested before the URI is used, and if the request fails the
        // content is refused with false.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The wrapped platform object travels in the extras under this key, so the receiver
            // can reach it.
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            // A copy keeps the caller's bundle unmodified, and a null bundle becomes a new empty
            // one.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoCompat.Builder builder;
        // The content URI becomes a single-item ClipData labelled with the keyboard's description
        // and marked as coming from an input method.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns the part of the payload that nobody consumed. So null
        // means the view took everything and the commit is reported as accepted, while any
        // remainder reports false.
        return ViewCompat.performReceiveContent((View) this.target, builder.build()) == null;
    }

    /**
     * Firebase component factory that resolves each dependency from the container and builds one
     * DefaultHeartBeatController from them. The Executor is looked up with the Qualified key held
     * in target, so here target must be that key.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new DefaultHeartBeatController(componentContainer.get(Context.class), componentContainer.get(FirebaseApp.class).getPersistenceKey(), componentContainer.setOf(Qualified.unqualified(HeartBeatConsumer.class)), componentContainer.getProvider(UserAgentPublisher.class), (Executor) componentContainer.get((Qualified) this.target));
    }

    /**
     * The target must already be an EventListener. Because the same instance serves all calls,
     * anything it records is shared across requests.
     */
    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Every call gets the same listener.
        return (EventListener) this.target;
    }

    /**
     * Runs when a task finishes, whether it succeeded or failed, and never reads the task's
     * result. ClickActionListener attaches it to the Google sign-out task. It then builds the
     * sign-in intent for the fragment's client and hands it to the fragment's signInLauncher, so
     * the chosen account comes back through that launcher's result callback.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LoginFragment loginFragment = (LoginFragment) this.target;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        GoogleSignInClient googleSignInClient = loginFragment.googleSignInClient;
        // The client must be assigned on the fragment before this fires, otherwise
        // UninitializedPropertyAccessException is thrown.
        if (googleSignInClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
            throw null;
        }
        Context applicationContext = googleSignInClient.getApplicationContext();
        int implementation = googleSignInClient.getSignInImplementation();
        // Shifting to zero-based makes the branches compare against 2 and 3. An implementation
        // value of 3 gives index 2 and the fallback intent with its action. A value of 4 gives
        // index 3 and the plain intent. Any other non-zero value gets the no-implementation
        // action.
        int implementationIndex = implementation - 1;
        if (implementation != 0) {
            // The sign-in intent depends on which sign-in implementation the client uses.
            Intent signInIntent;
            if (implementationIndex == 2) {
                GoogleSignInOptions apiOptions = googleSignInClient.getApiOptions();
                SignInHelper.LOGGER.d("getFallbackSignInIntent()", new Object[0]);
                signInIntent = SignInHelper.getSignInIntent(applicationContext, apiOptions);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            } else if (implementationIndex == 3) {
                signInIntent = SignInHelper.getSignInIntent(applicationContext, googleSignInClient.getApiOptions());
            } else {
                GoogleSignInOptions apiOptions = googleSignInClient.getApiOptions();
                SignInHelper.LOGGER.d("getNoImplementationSignInIntent()", new Object[0]);
                signInIntent = SignInHelper.getSignInIntent(applicationContext, apiOptions);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
            }
            // Launching returns at once; the sign-in outcome arrives later through the callback
            // registered with the launcher.
            loginFragment.signInLauncher.launch(signInIntent);
            return;
        }
        throw null;
    }

    /**
     * Maps a failed password save to a credential-provider error type. An ApiException whose
     * status code is in the retryable set becomes CREATE_INTERRUPTED; any other exception stays
     * CREATE_UNKNOWN. The activity's result receiver must be non-null, or checkNotNull throws
     * before any failure is delivered.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        int i = HiddenActivity.DEFAULT_VALUE;
        HiddenActivity activity = (HiddenActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        String errorType = "CREATE_UNKNOWN";
        if ((e instanceof ApiException) && CredentialProviderBaseController.retryables.contains(Integer.valueOf(((ApiException) e).getStatusCode()))) {
            errorType = "CREATE_INTERRUPTED";
        }
        ResultReceiver resultReceiver = activity.resultReceiver;
        Intrinsics.checkNotNull(resultReceiver);
        // The exception's message is appended as is; a null message shows up as the text null.
        activity.setupFailure(resultReceiver, errorType, "During save password, found password failure response from one tap " + e.getMessage());
    }

    /**
     * Both branches pass the task result unchanged to the target function, so the target must be a
     * Function1 whatever the kind.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 4:
                int i = HiddenActivity.DEFAULT_VALUE;
                ((Function1) this.target).invoke(obj);
                return;
            default:
                int i2 = HiddenActivity.DEFAULT_VALUE;
                ((Function1) this.target).invoke(obj);
                return;
        }
    }
}
