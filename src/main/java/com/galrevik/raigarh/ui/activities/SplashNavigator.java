package com.galrevik.raigarh.ui.activities;

import android.app.Activity;
import android.content.Intent;

/**
 * Posted by SplashActivity (kind 1) once the splash delay has passed: opens MainActivity and
 * finishes the splash, so Back does not return to it.
 */
public final class SplashNavigator implements Runnable {
    public final Activity activity;
    public final int kind;

    public SplashNavigator(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
