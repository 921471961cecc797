/*
 * Another shared callback whose owner type depends on the interface used. A DiagnosticsFragment
 * receives chip changes, a LoginFragment receives the Google sign-in activity result, and a
 * Function1 receives task success. The sign-in path rebuilds a GoogleSignInResult from the
 * returned intent's extras and wraps it in an already-completed Task. On success it signs out the
 * local Google client and starts a backend login with the account's email, name and photo;
 * failures become toasts. Reselecting a navigation item is accepted and ignored.
 */
package app.ui.callbacks;

import kotlin.collections.CollectionsKt;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.credentials.playservices.HiddenActivity;
import androidx.lifecycle.ViewModelKt;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.GoogleLoginRequest;
import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment;
import com.galrevik.raigarh.ui.fragments.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationBarView;

import kotlin.jvm.internal.Intrinsics;

import app.model.GoogleLoginJob;
import app.model.MainViewModel;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChipSignInCallback implements NavigationBarView.OnItemReselectedListener, ChipGroup.OnCheckedStateChangeListener, ActivityResultCallback, OnSuccessListener {
    /**
     * The caller must pass the type that the callback about to fire casts to.
     */
    public final Object owner;

    public ChipSignInCallback(Object obj) {
        this.owner = obj;
    }

    /** Reselecting the current bottom-navigation item does nothing, so the screen is not reopened. */
    @Override
    public final void onNavigationItemReselected(MenuItem item) {
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List<Integer> checkedIds) {
        DiagnosticsFragment fragment = (DiagnosticsFragment) this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(chipGroup, "group");
        // Only the first checked id counts. With no chip checked, firstOrNull gives null and the
        // category falls back to All, as does any id not listed. For example, [R.id.chipCtScan]
        // yields CT Scan. The list is refreshed only after the new category is stored.
        Integer checkedId = (Integer) CollectionsKt.firstOrNull(checkedIds);
        fragment.selectedCategory = (checkedId != null && checkedId.intValue() == R.id.chipPathology) ? "Pathology" : (checkedId != null && checkedId.intValue() == R.id.chipRadiology) ? "Radiology" : (checkedId != null && checkedId.intValue() == R.id.chipUltrasound) ? "Ultrasound" : (checkedId != null && checkedId.intValue() == R.id.chipCtScan) ? "CT Scan" : "All";
        fragment.refreshList();
    }

    /** Handles the Google sign-in activity result and starts the backend login with the signed-in account. */
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        LoginFragment fragment = (LoginFragment) this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        Intent data = activityResult.getData();
        GoogleSignInResult signInResult;
        // A missing result intent counts as an internal error rather than a cancellation.
        if (data == null) {
            signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            // Without an account, the status extra is used when present, otherwise internal error.
            // With an account, the result is success whatever the status extra says.
            if (account == null) {
                signInResult = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
            } else {
                signInResult = new GoogleSignInResult(account, Status.RESULT_SUCCESS);
            }
        }
        Status resultStatus = signInResult.getStatus();
        GoogleSignInAccount signedInAccount;
        Task<GoogleSignInAccount> task;
        // Both Tasks are already complete, so getResult below returns at once. A failure carries
        // an ApiException built from the status, keeping its status code for the catch block.
        if (resultStatus.isSuccess() && (signedInAccount = signInResult.getSignInAccount()) != null) {
            task = Tasks.forResult(signedInAccount);
        } else {
            task = Tasks.forException(ApiExceptionUtil.fromStatus(resultStatus));
        }
        Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(...)");
        try {
            // For a failed task getResult throws the stored ApiException, which jumps to the catch
            // block.
            GoogleSignInAccount result = task.getResult(ApiException.class);
            if (result != null) {
                String email = result.getEmail();
                String displayName = "";
                // A null email or name becomes an empty string, so the check below rejects missing
                // and empty values alike.
                if (email == null) {
                    email = "";
                }
                String name = result.getDisplayName();
                if (name != null) {
                    displayName = name;
                }
                Uri photoUri = result.getPhotoUrl();
                // The photo is optional and stays null when the account has none.
                String photoUrl = photoUri != null ? photoUri.toString() : null;
                if (email.length() > 0 && displayName.length() > 0) {
                    GoogleSignInClient googleSignInClient = fragment.googleSignInClient;
                    if (googleSignInClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                        throw null;
                    }
                    // Signs the local client out before the backend login. The returned task is
                    // not awaited, so the login job starts without waiting for it.
                    googleSignInClient.signOut();
                    MainViewModel viewModel = (MainViewModel) fragment.viewModel.getValue();
                    GoogleLoginRequest request = new GoogleLoginRequest(email, displayName, photoUrl);
                    // Runs in the view model's scope, so the job keeps going if the fragment's
                    // view goes away and is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoogleLoginJob(viewModel, request, null));
                } else {
                    // A missing email or name stops here without contacting the backend.
                    Toast.makeText(fragment.requireContext(), "Google profile incomplete. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ApiException e) {
            int statusCode = e.getStatusCode();
            // Status 7, 10, 12501 and 12502 each get a fixed text, and any other code is printed
            // as is. For example, code 8 gives " (Error code: 8)".
            String detail = statusCode == CommonStatusCodes.NETWORK_ERROR ? " (Error 7: Network error - Internet check karo)"
                    : statusCode == CommonStatusCodes.DEVELOPER_ERROR ? " (Error 10: SHA-1 mismatch - Firebase Console me SHA-1 update karo)"
                    : statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED ? " (Error 12501: User cancelled Google Sign-In)"
                    : statusCode == GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS ? " (Error 12502: Google Play Services update required)"
                    : " (Error code: " + e.getStatusCode() + ")";
            // A cancelled sign-in is not reported to the user.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                Toast.makeText(fragment.getContext(), "Google Sign-In failed" + detail, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Passes the task result unchanged to the owner, which must be a Function1 here.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = HiddenActivity.DEFAULT_VALUE;
        ((Function1) this.owner).invoke(obj);
    }
}
