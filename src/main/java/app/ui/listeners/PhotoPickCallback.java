/*
 * One class serves several unrelated callback interfaces, and each method casts the single owner
 * object to the type it needs, so an instance works only for the interface that fits its owner. As
 * an activity result callback it copies a picked image into a cache file, wraps it as a multipart
 * "photo" part and launches a profile photo upload on the view model's scope for the stored user
 * id. As a navigation listener it hands menu clicks to NavigationUI. As a component factory it
 * returns owner itself. As a task listener it reports a failure to a HiddenActivity's result
 * receiver or passes a success value to a Function1.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.credentials.playservices.HiddenActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import app.model.MainViewModel;
import app.model.UpdateProfilePhotoJob;
import app.ui.SessionPrefs;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.credentials.playservices.controllers.CredentialProviderBaseController;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.android.material.navigation.NavigationBarView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class PhotoPickCallback implements ActivityResultCallback, ComponentFactory, OnSuccessListener, OnFailureListener, NavigationBarView.OnItemSelectedListener {

    /**
     * Cast differently by each callback: NavController, ProfileFragment, HiddenActivity,
     * Function1, or returned as is by create.
     */
    public final Object owner;

    public PhotoPickCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Works only when owner is a NavController. Any other owner throws
        // ClassCastException here.
        NavController navController = (NavController) this.owner;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(item, "item");
        // Returns true only when NavigationUI found a destination for the item, which marks it as
        // selected in the bar.
        return NavigationUI.onNavDestinationSelected(item, navController);
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        ProfileFragment fragment = (ProfileFragment) this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Cancelled picks, or results without data or a URI, do nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Context context = fragment.requireContext();

                    try {
                        InputStream inputStream = context.getContentResolver().openInputStream(uri);
                        // Fixed name in the cache directory, so each pick overwrites the previous
                        // upload file.
                        File file = new File(context.getCacheDir(), "profile_upload.jpg");
                        FileOutputStream outputStream = new FileOutputStream(file);

                        if (inputStream != null) {
                            // Streams the picked content into the file with an 8192-byte buffer. A
                            // null stream leaves an empty file, which is still uploaded.
                            ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                        }

                        if (inputStream != null) {
                            inputStream.close();
                        }

                        outputStream.close();

                        // The part is always labelled JPEG, whatever the picked image's real
                        // format.
                        MediaType mediaType = MediaType.Companion.parse("image/jpeg");
                        RequestBody requestBody = RequestBody.Companion.create(mediaType, file);
                        // Form field "photo" carries the file under its cache name.
                        MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData("photo",
                                file.getName(), requestBody);

                        MainViewModel viewModel = fragment.getProfileViewModel();

                        SharedPreferences prefs = SessionPrefs.prefs;
                        // An unset prefs throws here, and the catch below turns that into a toast,
                        // so no upload starts.
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        // Falls back to user id 0 when no user is stored.
                        int userId = prefs.getInt("userId", 0);
                        Intrinsics.checkNotNullParameter(filePart, "photo");

                        // Runs on the view model's scope, so the upload is cancelled if the view
                        // model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new UpdateProfilePhotoJob(viewModel, userId, filePart, null));
                    } catch (Exception ex) {
                        // Any failure, from opening the URI to missing prefs, shows a short toast
                        // with the exception message.
                        Toast.makeText(context, "Error preparing image: " + ex.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        }
    }

    @Override
    public Object create(ComponentContainer lookup) {
        // Ignores the container and always supplies the owner object as the component.
        return owner;
    }

    @Override
    public void onFailure(Exception e) {
        int ignored = HiddenActivity.DEFAULT_VALUE;
        HiddenActivity activity = (HiddenActivity) owner;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        // Example: an ApiException whose status code is in the retryable set gives
        // GET_INTERRUPTED. Any other exception, or a non-retryable code, gives GET_NO_CREDENTIALS.
        String errorType = e instanceof ApiException
                && CredentialProviderBaseController.retryables.contains(Integer.valueOf(((ApiException) e).getStatusCode()))
                ? "GET_INTERRUPTED" : "GET_NO_CREDENTIALS";
        String error = "During get sign-in intent, failure response from one tap: " + e.getMessage();

        ResultReceiver receiver = activity.resultReceiver;
        // The activity's result receiver must be set before any failure is reported.
        Intrinsics.checkNotNull(receiver);

        activity.setupFailure(receiver, errorType, error);
    }

    @Override
    public void onSuccess(Object result) {
        int ignored = HiddenActivity.DEFAULT_VALUE;

        // owner must be a Function1. The success value is passed on unchanged.
        Function1 callback = (Function1) owner;
        callback.invoke(result);
    }
}
