/*
 * A Runnable whose work depends on kind. Kind 0 starts an endless shimmer sweep across a view's
 * parent and gives the animator to a profile fragment. Kind 1 fills an OptionalProvider with a
 * real provider once and hands it to the waiting handler. Kinds 4 and 5 pass a Context to static
 * methods of the classes in target, and any other kind does nothing. The target and arg fields are
 * cast according to kind.
 */
package app.ui.listeners;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import com.razorpay.CheckoutCacheManager;
import com.razorpay.CoreInitializer;

import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ViewDeferredTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;

    public ViewDeferredTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        View parentView = null;
        switch (kind) {
            case 0: {
                View view = (View) target;
                Intrinsics.checkNotNullParameter(view, "$shimmerView");
                ProfileFragment fragment = (ProfileFragment) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    parentView = (View) viewParent;
                }
                // Example: a parent 720 pixels wide gives an end point of 920, and with no View
                // parent it is 1200. The sweep starts 200 pixels left of the parent's left edge.
                float parentWidth = (parentView != null ? parentView.getWidth() : 1000.0F) + 200.0F;

                ObjectAnimator objectAnimator =
                        ObjectAnimator.ofFloat(view, "translationX", new float[]
                                {
                                        -200.0F, parentWidth
                                });

                // One full sweep every 1.4 seconds, at constant speed because of the linear
                // interpolator.
                objectAnimator.setDuration(1400L);
                // Each sweep starts again from the left.
                objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator.setRepeatMode(ValueAnimator.RESTART);
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator.start();
                // The running animator is handed to the fragment, which keeps this reference to
                // it.
                fragment.animator = objectAnimator;
                return;
            }
            case 1: {
                OptionalProvider provider = (OptionalProvider) target;
                Provider source = (Provider) arg;
                // A provider that is already filled throws, so a second call fails instead of
                // replacing the delegate.
                if (provider.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler;
                // The handler is taken and the delegate set under the provider's lock, so no
                // handler can be added between the two steps.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = source;
                }
                // The waiting handler is told that the source is now available.
                handler.handle(source);
                return;
            }
            case 4:
                CheckoutCacheManager.b((CheckoutCacheManager) target, (Context) arg);
                return;
            case 5:
                CoreInitializer.a((CoreInitializer) target, (Context) arg);
                return;
        }
    }
}
