package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.TwoPageStateAdapter;

import tabs.TabTitleStrategy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public final class MyAppointmentsFragment extends b0.g_2 {
    @Override
    public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427404, container, false);
        return view;
    }

    @Override
    public final void N(View view) {
        TabLayout tabLayout = view.findViewById(2131231556);
        ViewPager2 viewPager = view.findViewById(2131231782);

        TwoPageStateAdapter adapter = new TwoPageStateAdapter(R());
        viewPager.setAdapter(adapter);

        // Attach the tabs to the pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(5));
        // Attaching is done step by step here. The adapter must already be set on viewPager, and
        // each mediator can be attached only once.
        if (mediator.d) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is captured and checked in one step; setting the pager adapter after this
        // point would throw here.
        if ((mediator.c = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.d = true;
        TabLayoutMediator.b_2 pageCallback = new TabLayoutMediator.b_2(tabLayout);
        // Pager page changes reach tabLayout through pageCallback, and tab selections reach
        // viewPager through the listener added next.
        viewPager.c.a.add(pageCallback);
        TabLayoutMediator.c_3 tabSelectedListener = new TabLayoutMediator.c_3(viewPager);
        ArrayList<TabLayout.c_2> tabListeners = tabLayout.K;
        // contains uses the listener's equals, so a listener equal to one already registered is
        // not added again.
        if (!tabListeners.contains(tabSelectedListener)) {
            tabListeners.add(tabSelectedListener);
        }
        TabLayoutMediator.a_2 adapterObserver = mediator.new a_2();
        mediator.c.a.registerObserver(adapterObserver);
        mediator.a();

        // Runs after attaching so the tab strip starts on viewPager.getCurrentItem().
        tabLayout.k(viewPager.getCurrentItem(), 0.0f, true, true, true);
    }
}
