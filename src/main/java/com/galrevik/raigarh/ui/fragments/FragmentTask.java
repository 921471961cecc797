package com.galrevik.raigarh.ui.fragments;

/**
 * ProfileFragment's 8 s fallback (kind 4): if the profile has not arrived by then, the skeleton is
 * swapped for the content anyway. switchContent() itself does nothing once the view is gone.
 */
public final class FragmentTask implements Runnable {
    public final Object target;
    public final int kind;

    public FragmentTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((ProfileFragment) this.target).switchContent();
    }
}
