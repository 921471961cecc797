/*
 * Turns connectivity changes into work on the HomeFragment's UI thread: a network becoming
 * available or being lost each posts a task through the fragment's activity. ConnectivityManager
 * delivers these callbacks off the main thread, which is why view work is handed to runOnUiThread.
 */
package app.ui.listeners;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;

import com.galrevik.raigarh.ui.fragments.HomeFragment;

import app.ui.adapters.UiTaskRunner;

public final class HomeNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final HomeFragment fragment;

    public HomeNetworkCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAvailable(Network network) {
        HomeFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached; the event is then dropped rather than
        // queued.
        if (activity != null) {
            activity.runOnUiThread(new UiTaskRunner(fragment, 4));
        }
    }

    @Override
    public final void onLost(Network network) {
        HomeFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // Same guard as onAvailable, so a loss reported after detach does nothing.
        if (activity != null) {
            activity.runOnUiThread(new HomeDeferredAction(fragment, 2));
        }
    }
}
