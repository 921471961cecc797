package app.ui.adapters;

import app.ui.DoctorItemBinding2;
import app.ui.HomeFragmentBinding;
import app.ui2.ViewTask;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galrevik.raigarh.ui.fragments.HomeFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.nio.MappedByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import l.Z_2;

/**
 * Runs one of several deferred actions, chosen by {@code type}, on {@code target}.
 */
public final class DelayedActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 11 have their own cases, and any other value treats
     * target as a side sheet tracker.
     */
    public final int type;
    public final Object target;

    public DelayedActionRunnable(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        androidx.appcompat.view.menu.h expandedItem = null;
        switch (type) {
            case 0:
                // Ends the doctor photo loading state. It hides placeholder and shimmer, stops the
                // animator kept in the shimmer tag and clears the tag.
                DoctorItemBinding2 doctorItemBinding2 = (DoctorItemBinding2) target;
                e3.k_2.e(doctorItemBinding2, "$this_apply");
                View viewHint = doctorItemBinding2.placeholderView;
                viewHint.setVisibility(8);
                View vShimmer = doctorItemBinding2.shimmerView;
                vShimmer.setVisibility(8);
                Object tag = vShimmer.getTag();
                ObjectAnimator objectAnimator = null;
                if (tag instanceof ObjectAnimator) {
                    objectAnimator = (ObjectAnimator) tag;
                }
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                vShimmer.setTag(null);
                // Alpha goes back to 1 because the fade that schedules this case leaves it at 0.
                // The next bind only sets the view visible again.
                viewHint.setAlpha(1.0f);
                break;
            case 1:
                MaterialButton materialButton = (MaterialButton) target;
                e3.k_2.e(materialButton, "$button");
                // Returns the button to normal scale over 100 ms.
                materialButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                break;
            case 2:
                HomeFragment homeFragment = (HomeFragment) target;
                e3.k_2.e(homeFragment, "this$0");
                HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                e3.k_2.b(homeFragmentBinding);
                int currentItem = homeFragmentBinding.bannerPager.getCurrentItem();
                int size = homeFragment.bannerAdapter.items.size();
                // size > 0 keeps the modulo from dividing by zero. The index wraps, e.g. item 4 of
                // 5 gives 0.
                if (size > 0) {
                    int i = (currentItem + 1) % size;
                    HomeFragmentBinding homeFragmentBinding2 = homeFragment.binding;
                    e3.k_2.b(homeFragmentBinding2);
                    homeFragmentBinding2.bannerPager.b(i);
                }
                break;
            case 3:
                View view = (View) target;
                e3.k_2.e(view, "$shimmerView");
                // ViewTask is posted, so it runs later on the view's message queue rather than
                // inside this call.
                view.post(new ViewTask(view, 0));
                break;
            case 4:
                // Builds the emoji font metadata and reports the result or the failure to the pending callback
                final androidx.emoji2.text.e_2.b_2 loader = (androidx.emoji2.text.e_2.b_2) target;
                // Nothing is built once the pending callback is gone.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    K.l_2 fontInfo = loader.c();
                    int i2 = fontInfo.e;
                    if (i2 == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any status other than 0 is thrown and then reported through the catch below.
                    if (i2 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i2 + ")");
                    }
                    W.j_2 metadataRepo;
                    try {
                        int i3 = J.h.a;
                        // Each trace section is closed in a finally so sections stay balanced when
                        // loading throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.e_2.a_2 helper = loader.c;
                        Context context = loader.a;
                        helper.getClass();
                        K.l_2[] fonts = {fontInfo};
                        F.l_2 typefaceImpl = F.f_2.a;
                        s0.a_2.a("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = typefaceImpl.b(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = F.m_2.e(loader.a, fontInfo.a);
                        // Both the typeface and the mapped file are needed to build the metadata.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new W.j_2(typeface, W.g_2.b(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        int i4 = J.h.a;
                        Trace.endSection();
                    }
                    // The callback is read and invoked under loader.d, the same lock as the early
                    // check. loader.b() runs after both success and failure.
                    synchronized (loader.d) {
                        androidx.emoji2.text.c_2.h callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.c_2.h failureCallback = loader.h;
                        if (failureCallback != null) {
                            failureCallback.a(th);
                        }
                    }
                    loader.b();
                }
                break;
            case 5:
                final b.i_2 activity = (b.i_2) target;
                e3.k_2.e(activity, "this$0");
                try {
                    // Only the two exception messages tested below are tolerated. Any other
                    // IllegalStateException or NullPointerException is rethrown.
                    b.i_2.s(activity);
                } catch (IllegalStateException e) {
                    if (!e3.k_2.a(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    if (!e3.k_2.a(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                }
                break;
            case 6:
                b.m_2.a((b.m_2) target);
                break;
            case 7:
                for (b0.v_2.i_2 entry : ((b0.v_2) target).n) {
                    entry.getClass();
                }
                break;
            case 8:
                ((com.google.android.material.timepicker.c_2) target).k();
                break;
            case 9:
                Toolbar toolbar = (Toolbar) target;
                // The presenter and its expanded item may each be absent, and the collapse happens
                // only when both exist.
                Toolbar.f_2 presenter = toolbar.L_3;
                if (presenter != null) {
                    expandedItem = presenter.b;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            case 10:
                ((Z_2) target).c(false);
                break;
            case 11:
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new C.a_2((Context) target, 9));
                break;
            default:
                SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) target;
                // Flag b is cleared first. While dragHelper.f() is true the tracker re-runs with
                // its state; otherwise the state is applied only when h is 2.
                tracker.b = false;
                SideSheetBehavior sideSheetBehavior = tracker.this$0;
                V.c_2 dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.a);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(tracker.a);
                }
                break;
        }
    }
}
