package app.ui.listeners;

import app.fragment.PagerHost;
import app.pager.StatePagerAdapter;

public final class TwoPageStateAdapter extends StatePagerAdapter {
    public TwoPageStateAdapter(PagerHost host) {
        super(host);
    }

    @Override
    public final int getItemCount() {
        // The count is fixed, so positions 0 and 1 are the only pages ever requested.
        return 2;
    }
}
