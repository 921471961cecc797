/*
 * Click listener for further home screen actions, chosen by kind. Kinds 0 and 4 open diagnostics,
 * kind 0 with the Pathology category and kind 4 with no arguments. Kind 1 launches a job that
 * loads visiting doctors in the view model's scope, and kind 2 opens the doctors screen. Kind 3
 * opens a chat link with a view intent, and any other kind opens the dialer with a fixed number.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.model.LoadVisitingDoctorsJob;
import app.model.MainViewModel;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.ui.fragments.HomeFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeFragment fragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putString("categoryName", "Pathology");
                NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_diagnostics, bundle, null);
                return;
            }
            case 1: {
                HomeFragment fragment = this.fragment;
                MainViewModel viewModel = fragment.getViewModel();
                // launch returns at once; this click neither waits for the job nor navigates
                // anywhere.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadVisitingDoctorsJob(viewModel, null));
                return;
            }
            case 2: {
                HomeFragment fragment = this.fragment;
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_doctors, null, null);
                return;
            }
            case 3: {
                HomeFragment fragment = this.fragment;
                // No resolver check is made before startActivity, so this click relies on some
                // installed app handling the view intent.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://wa.me/910000000000"));
                fragment.startActivity(intent);
                return;
            }
            case 4: {
                HomeFragment fragment = this.fragment;
                NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_diagnostics, null, null);
                return;
            }
            default: {
                HomeFragment fragment = this.fragment;
                // ACTION_DIAL prefills the number without placing the call, so no call permission
                // is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:0000000000"));
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
