package app.ui.listeners;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import com.razorpay.CheckoutCacheManager;
import com.razorpay.CoreInitializer;

import components.LateProvider;
import deferred.ProviderHandler;
import effects.DefaultEffectsController;
import effects.EffectsController;
import executor.QueuedExecutor;
import inject.InstanceSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that dispatches on kind. target and arg are cast to the types each kind expects.
 */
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
                // The sweep runs from 200 px left of the view to 200 px past the parent width, so
                // the shimmer fully enters and leaves. Without a View parent, a width of 1000 is
                // assumed. For example, a parent width of 800 gives an end of 1000.
                float parentWidth = (parentView != null ? parentView.getWidth() : 1000.0F) + 200.0F;

                ObjectAnimator objectAnimator =
                        ObjectAnimator.ofFloat(view, "translationX", new float[]
                                {
                                        -200.0F, parentWidth
                                });

                objectAnimator.setDuration(1400L);
                // -1 is ValueAnimator.INFINITE and 1 is RESTART, so each sweep starts again from
                // the left.
                objectAnimator.setRepeatCount(-1);
                objectAnimator.setRepeatMode(1);
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator.start();
                // Kept on the fragment so it can be cancelled later.
                fragment.animator = objectAnimator;
                return;
            }
            case 1: {
                LateProvider provider = (LateProvider) target;
                InstanceSource source = (InstanceSource) arg;
                // provide is one-shot. A second call throws before any state changes.
                if (provider.delegate != LateProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                // The handler and delegate are swapped under the provider's lock, so no reader
                // sees one updated without the other.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = source;
                }
                // fails when no handler was waiting
                handler.getClass();
                return;
            }
            case 2: {
                EffectsController controller = (DefaultEffectsController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                EffectsController.Operation operation = (EffectsController.Operation) arg;
                Intrinsics.checkNotNullParameter(operation, "$operation");
                controller.applyOperation(operation);
                return;
            }
            case 3: {
                EffectsController controller = (EffectsController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                EffectsController.StateOperation operation = (EffectsController.StateOperation) arg;
                // Removed from both lists, since the operation may sit in either.
                controller.pendingOperations.remove(operation);
                controller.runningOperations.remove(operation);
                return;
            }
            case 4:
                CheckoutCacheManager.b((CheckoutCacheManager) target, (Context) arg);
                return;
            case 5:
                CoreInitializer.a((CoreInitializer) target, (Context) arg);
                return;
            default: {
                Runnable task = (Runnable) arg;
                QueuedExecutor.Entry entry = (QueuedExecutor.Entry) target;
                // entry must not be null.
                entry.getClass();
                try {
                    task.run();
                } finally {
                    // The next task is scheduled even if this one throws, so one failure does not
                    // stall the queue. The exception still propagates.
                    entry.scheduleNext();
                }
                return;
            }
        }
    }
}
