/*
 * Supplies a two-page pager with appointment list pages, one per tab position. Each page is a new
 * fragment instance built on demand by the pager.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.galrevik.raigarh.ui.fragments.AppointmentListFragment;

public final class TwoPageStateAdapter extends FragmentStateAdapter {
    public TwoPageStateAdapter(FragmentActivity host) {
        super(host);
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, so createFragment only receives positions 0 and 1, and each is passed on
        // unchanged as the tab type.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Each page is an appointments tab; AppointmentListFragment reads its tab type from "tab_type".
        AppointmentListFragment fragment = new AppointmentListFragment();
        Bundle args = new Bundle();
        args.putInt("tab_type", position);
        // The arguments are attached before the fragment is returned, so they are in place before
        // the pager adds it.
        fragment.setArguments(args);
        return fragment;
    }
}
