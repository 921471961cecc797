/*
 * Routes a click on a Home screen view to one of seven actions, chosen by an integer code fixed at
 * construction, and each action works through the same HomeFragment. Code 0 calls loadDoctors on
 * the fragment's MainViewModel, code 5 launches a LoadBannersJob in its scope and code 2 opens the
 * phone dialer. Codes 1, 3 and 4, and every other value, navigate with the fragment's
 * NavController.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.model.LoadBannersJob;
import app.model.MainViewModel;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.fragments.HomeFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickHandler implements View.OnClickListener {
    /**
     * Codes 0 to 5 have their own cases; any other value falls to the pathology navigation, so a
     * wrong code opens pathology instead of failing.
     */
    public final int action;
    public final HomeFragment fragment;
    public HomeClickHandler(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                // Kotlin's parameter check throws NullPointerException at click time if the
                // handler was built with a null fragment; every branch repeats it.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.getViewModel().loadDoctors();
                break;
            case 1:
                HomeFragment homeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                NavHostFragment.findNavController(homeFragment2).navigate(R.id.ayushmanCardFragment, null, null);
                break;
            case 2:
                HomeFragment homeFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment3, "this$0");
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:5550123456"));
                homeFragment3.startActivity(intent);
                break;
            case 3:
                HomeFragment homeFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment4, "this$0");
                Bundle bundle = new Bundle();
                // The same "categoryName" key carries "Pathology" from HomeResultHandler's
                // test-search branch, so both paths reach the diagnostics action with different
                // categories.
                bundle.putString("categoryName", "Radiology");
                NavHostFragment.findNavController(homeFragment4).navigate(R.id.action_home_to_diagnostics, bundle, null);
                break;
            case 4:
                HomeFragment homeFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment5, "this$0");
                NavHostFragment.findNavController(homeFragment5).navigate(R.id.myAppointmentsFragment, null, null);
                break;
            case 5:
                HomeFragment homeFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment6, "this$0");
                // viewModelScope ties the job to the view model, so leaving the screen does not
                // cancel the reload, while clearing the view model does.
                MainViewModel viewModel = homeFragment6.getViewModel();
                // Launch the banner reload in the view model's coroutine scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBannersJob(viewModel, null));
                break;
            default:
                HomeFragment homeFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment7, "this$0");
                NavHostFragment.findNavController(homeFragment7).navigate(R.id.action_home_to_pathology, null, null);
                break;
        }
    }
}
