/*
 * Shows the splash layout and fades its root in from transparent to opaque over 1500 ms. After
 * 2000 ms it runs a SplashNavigator built with this activity and index 1 on the main thread. The
 * binding is created only once the logo view is confirmed present.
 */
package com.galrevik.raigarh.ui.activities;

import androidx.viewbinding.ViewBindings;

import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivitySplashBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrevik.raigarh.R;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate before any read; a null value there throws
     * UninitializedPropertyAccessException.
     */
    public ActivitySplashBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // The image is only checked for presence. The binding keeps the root alone.
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLogo) == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.ivLogo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) rootView;
        this.binding = new ActivitySplashBinding(root);
        setContentView(root);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // With the 2000 ms delay below, the fade ends 500 ms before the posted task runs, so the
        // root is fully shown for that gap.
        alphaAnimation.setDuration(1500L);
        ActivitySplashBinding splashBinding = this.binding;
        if (splashBinding != null) {
            splashBinding.root.startAnimation(alphaAnimation);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this, 1), 2000L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
