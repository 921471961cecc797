package com.galrevik.raigarh.ui.fragments;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Titles the My Appointments tabs (kind 5). Page 0 holds the upcoming appointments and page 1 the
 * past ones, matching the tab_type each page is created with.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabTitleStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? "Upcoming" : "Past");
    }
}
