package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.TwoPageStateAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.galrevik.raigarh.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.fragment.app.Fragment;

public final class MyAppointmentsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_appointments, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);

        TwoPageStateAdapter adapter = new TwoPageStateAdapter(requireActivity());
        viewPager.setAdapter(adapter);

        // Attach the tabs to the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(5));
        // The checks attach() makes are done first here. The adapter must already be set on viewPager, and
        // each mediator can be attached only once.
        if (mediator.isAttached()) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is checked before attaching; setting the pager adapter after this
        // point would throw here.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // attach() links pager and tabs both ways.
        mediator.attach();

        // Runs after attaching so the tab strip starts on viewPager.getCurrentItem().
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0f, true, true);
    }
}
