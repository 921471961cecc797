package app.ui.adapters;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.DoctorItemBinding;
import app.ui.FragmentDiagnosticsBinding;
import app.ui.FragmentDueDateBinding;
import app.ui.ProfileBinding;
import app.ui.TreatmentItemBinding;
import app.ui2.ViewTask;

import arrays.ArrayBackedSet;
import arrays.IndexedIterator;
import base.HostActivity;
import controls.ToggleController;
import fragment.BaseFragment;
import fragment.ViewOwner;
import locales.AppLocaleList;
import locales.PlatformLocaleList;
import registry.EntryKey;
import registry.EntryRegistry;
import storage.LocaleStore;
import uidelegate.UiDelegate;

import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment;
import com.galrevik.raigarh.ui.fragments.DueDateFragment;
import com.galrevik.raigarh.ui.fragments.HomeFragment;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.ref.WeakReference;
import java.util.Map;

/** Runs one of several deferred UI actions, selected by {@code kind}. */
public final class UiTaskRunner implements Runnable {

    /**
     * The object the action works on. Its runtime type must match what kind expects, or run()
     * throws ClassCastException.
     */
    public final Object target;
    public final int   kind;

    /** Task for a map entry (kind 6); the registry argument is not used. */
    public UiTaskRunner(Map.Entry<EntryKey, ?> mapEntry, EntryRegistry unused) {
        this.kind   = 6;
        this.target = mapEntry;
    }

    /**
     * kind picks the branch in run(). Values 0 to 12 each have their own case, and any other value
     * treats target as a ToggleController.
     */
    public UiTaskRunner(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts target to a different type, so a wrong kind and target pair fails only
        // when the task runs, not when it is built.
        switch (kind) {
            // Kind 0 is the end action of the fade started in ImageLoadListener. It hides both
            // loading views, stops any ObjectAnimator kept in the placeholder's tag, then restores
            // alpha.
            case 0:
                DepartmentAdapter.DepartmentViewHolder departmentViewHolder = (DepartmentAdapter.DepartmentViewHolder) target;
                TreatmentItemBinding binding = departmentViewHolder.binding;
                ((View) binding.loadingView).setVisibility(8);
                View view = (View) binding.placeholder;
                view.setVisibility(8);
                Object tag = view.getTag();
                ObjectAnimator objectAnimator = (ObjectAnimator) (tag instanceof ObjectAnimator ? tag : null);
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                // Dropping the tag keeps an already cancelled animator from being found again by a
                // later bind.
                view.setTag(null);
                ((View) binding.loadingView).setAlpha(1.0f);
                return;
            // Same cleanup as kind 0, for a doctor item binding.
            case 1:
                DoctorItemBinding binding2 = (DoctorItemBinding) this.target;
                final View loadingView = binding2.loadingView;
                loadingView.setVisibility(8);
                final View view2 = binding2.placeholder;
                view2.setVisibility(8);
                Object tag2 = view2.getTag();
                ObjectAnimator objectAnimator2 = (ObjectAnimator) (tag2 instanceof ObjectAnimator ? tag2 : null);
                if (objectAnimator2 != null) {
                    objectAnimator2.cancel();
                }
                view2.setTag(null);
                loadingView.setAlpha(1.0f);
                return;
            case 2:
                DiagnosticsFragment diagnosticsFragment = (DiagnosticsFragment) target;
                FragmentDiagnosticsBinding bind = diagnosticsFragment.binding;
                bind.loadingOverlay.setVisibility(8);
                return;
            case 3:
                DueDateFragment dueDateFragment = (DueDateFragment) target;
                FragmentDueDateBinding bind2 = dueDateFragment.binding;
                ((LinearLayout) bind2.content).animate().alpha(1.0f).setDuration(500).start();
                return;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                // Reloads only while the fragment still holds a binding; otherwise the task does
                // nothing.
                if (homeFragment.binding != null) {
                    Log.d("HomeFragment", "Network became available, reloading data");
                    homeFragment.getViewModel().loadInitialData();
                    return;
                }
                return;
            case 5:
                ProfileFragment profileFragment = (ProfileFragment) target;
                ProfileBinding bind3 = profileFragment.binding;
                if (bind3 != null) {
                    bind3.loadingOverlay.setVisibility(8);
                    ProfileBinding bind4 = profileFragment.binding;
                    bind4.loadingOverlay.setAlpha(1.0f);
                    return;
                }
                return;
            case 6:
                ((EntryKey) ((Map.Entry) target).getKey()).handle();
                return;
            case 7:
                ((CarouselLayoutManager) target).W0();
                return;
            case 8:
                int counter = HostActivity.counter;
                HostActivity hostActivity = (HostActivity) target;
                hostActivity.invalidateOptionsMenu();
                return;
            case 9:
                HostActivity.PendingTask pendingTask = (HostActivity.PendingTask) target;
                Runnable runnable = pendingTask.pending;
                // Runs the pending action at most once. It is cleared after it runs, so a second
                // run of this task does nothing; if the action throws, it stays set.
                if (runnable != null) {
                    runnable.run();
                    pendingTask.pending = null;
                    return;
                }
                return;
            case 10:
                BaseFragment baseFragment = (BaseFragment) target;
                ViewOwner viewOwner = baseFragment.viewOwner;
                Bundle bundle = baseFragment.pendingState;
                // The saved bundle is restored once and then cleared, so a repeat of this task
                // restores null.
                viewOwner.stateController.restore(bundle);
                baseFragment.pendingState = null;
                return;
            case 11:
                EditText editText = (EditText) target;
                editText.requestFocus();
                // Focus is requested first. The follow-up task is posted so it runs on a later
                // pass of the message loop, after the focus change.
                editText.post(new ViewTask(editText, 1));
                return;
            case 12:
                // On API 33+, hands the stored app locales to the system once, then enables the holder service.
                final Context context = (Context) this.target;
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED. Once the service is enabled,
                    // this whole block is skipped on later runs, so stored locales are handed over
                    // at most once.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        AppLocaleList appLocales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            Object localeManager;
                            ArrayBackedSet<WeakReference<UiDelegate>> delegates = UiDelegate.activeDelegates;
                            IndexedIterator it = delegates.new ElementIterator();
                            // Uses the first delegate whose weak reference is still live and that
                            // has a context. Cleared references are skipped.
                            while (true) {
                                if (!it.hasNext()) {
                                    localeManager = null;
                                    break;
                                }
                                UiDelegate uiDelegate = (UiDelegate) ((WeakReference) it.next()).get();
                                Context delegateContext;
                                if (uiDelegate != null && (delegateContext = uiDelegate.getContext()) != null) {
                                    localeManager = delegateContext.getSystemService("locale");
                                    break;
                                }
                            }
                            if (localeManager != null) {
                                appLocales = new AppLocaleList(new PlatformLocaleList(UiDelegate.LocaleManagerAccess.get(localeManager)));
                            } else {
                                appLocales = AppLocaleList.EMPTY;
                            }
                        } else {
                            appLocales = UiDelegate.requestedLocales;
                            if (appLocales == null) {
                                appLocales = AppLocaleList.EMPTY;
                            }
                        }
                        // Stored locales are applied only when the system reports no app locales,
                        // so locales already set at system level are kept.
                        if (appLocales.impl.list.isEmpty()) {
                            String storedLocales = LocaleStore.readLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                UiDelegate.LocaleManagerAccess.set(systemService, UiDelegate.LocaleParser.parse(storedLocales));
                            }
                        }
                        // Flag 1 is DONT_KILL_APP. The component is enabled even when nothing was
                        // copied, which marks the hand-over as done.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including below API 33 and when the service was already
                // enabled.
                UiDelegate.localesSynced = true;
                return;
            default:
                ((ToggleController) this.target).setActive(true);
                return;
        }
    }
}
