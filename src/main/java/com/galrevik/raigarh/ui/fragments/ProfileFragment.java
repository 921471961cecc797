/*
 * Shows the signed-in patient's profile screen. It inflates and binds the layout, and sends a user
 * without the isLoggedIn flag to the login destination. Otherwise it wires the field, button and
 * menu-row click handlers, observes two LiveData fields of the activity-scoped MainViewModel,
 * starts a profile fetch on that view model's scope and posts an 8 s refreshTask on the
 * main-thread handler. The view starts with the skeleton showing and the content hidden, and
 * switchContent() crossfades between them and cancels refreshTask. binding, animator and
 * refreshTask are view-scoped state that onDestroyView() tears down, and switchContent() tests
 * binding first so that callbacks arriving after teardown do nothing.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.LayoutProfileInfoRowBinding;
import app.ui.ProfileBinding;

import app.ui.adapters.ActionClickListener;
import app.ui.adapters.ClickActionListener;
import app.ui.adapters.UiTaskRunner;

import app.ui.callbacks.DialogCloseClickListener;
import app.ui.callbacks.StateObserver;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.FragmentCallback;
import app.ui.listeners.HelpDetailMenuActions;
import app.ui.listeners.PhotoPickCallback;
import app.ui.listeners.ProfileEditClickListener;
import app.ui.listeners.ProfileLogoutAction;
import app.ui.listeners.ProfileNavigator;
import app.ui.listeners.ViewDeferredTask;

import app.ui.SessionPrefs;

import app.model.FetchProfileJob;
import app.model.MainViewModel;

import app.ui.LayoutProfileMenuRowBinding;

import androidx.navigation.fragment.NavHostFragment;

import androidx.viewbinding.ViewBindings;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileFragment extends Fragment {
    /**
     * Non-null only from the end of onCreateView() until onDestroyView(). Anything that runs
     * outside that window, such as a delayed handler task, has to test it for null the way
     * switchContent() does.
     */
    public ProfileBinding binding;
    /**
     * Any animation stored here is cancelled and dropped when the view is destroyed or when the
     * content is switched in, so it does not keep running over a hidden skeleton or a dead view.
     */
    public ObjectAnimator animator;

    /**
     * Final and set in the constructor, so it exists before any lifecycle callback could launch
     * it.
     */
    public final ActivityResultLauncher loginLauncher;
    /**
     * The three suppliers are lambdas, so requireActivity() is not called while the fragment is being
     * constructed. They run only when the holder invokes them, at the earliest on the first
     * getValue().
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
    /**
     * Bound to the main looper, so refreshTask runs on the UI thread where it may touch views.
     * removeCallbacks on this same handler is what cancels it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 8000 ms after onViewCreated() runs. onDestroyView() and switchContent() both remove
     * it, so it fires only if neither has run by then.
     */
    public final FragmentTask refreshTask = new FragmentTask(this, 4);

    public ProfileFragment() {
        // registerForActivityResult must be called before the fragment is created, or it throws
        // IllegalStateException. Calling it from the constructor meets that rule.
        this.loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PhotoPickCallback(this));
    }

    /**
     * Inflates profile without attaching it to the container, then resolves each required child in
     * a fixed order. The first lookup that returns null ends the chain, and the exception names
     * that id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.profile, group, false);
        // missingId is set just before each lookup, so it always holds the id being tried. If the
        // fab lookup fails, for example, the throw reports the resource name of R.id.fab.
        int missingId = R.id.btn_edit;
        MaterialButton editButton = ViewBindings.findChildViewById(view, R.id.btn_edit);
        if (editButton != null) {
            missingId = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(view, R.id.fab);
            if (fab != null) {
                missingId = R.id.btnSaveProfile;
                MaterialButton saveButton = ViewBindings.findChildViewById(view, R.id.btnSaveProfile);
                if (saveButton != null) {
                    missingId = R.id.logoutButton;
                    MaterialButton logoutButton = ViewBindings.findChildViewById(view, R.id.logoutButton);
                    if (logoutButton != null) {
                        missingId = R.id.main;
                        // The main card must exist, but it is not kept in the binding.
                        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.main)) != null) {
                            missingId = R.id.nameText;
                            TextInputEditText nameText = ViewBindings.findChildViewById(view, R.id.nameText);
                            if (nameText != null) {
                                missingId = R.id.edit_email;
                                TextInputEditText emailText = ViewBindings.findChildViewById(view, R.id.edit_email);
                                if (emailText != null) {
                                    missingId = R.id.edit_mobile;
                                    TextInputEditText mobileText = ViewBindings.findChildViewById(view, R.id.edit_mobile);
                                    if (mobileText != null) {
                                        missingId = R.id.edit_password;
                                        TextInputEditText passwordText = ViewBindings.findChildViewById(view, R.id.edit_password);
                                        if (passwordText != null) {
                                            missingId = R.id.addressText;
                                            TextInputEditText addressText = ViewBindings.findChildViewById(view, R.id.addressText);
                                            if (addressText != null) {
                                                missingId = R.id.edit_dob;
                                                TextInputEditText dobText = ViewBindings.findChildViewById(view, R.id.edit_dob);
                                                if (dobText != null) {
                                                    missingId = R.id.appointmentsRow;
                                                    View appointmentsView = ViewBindings.findChildViewById(view, R.id.appointmentsRow);
                                                    if (appointmentsView != null) {
                                                        // Included row layouts are wrapped in their own
                                                        // bindings, so their children are reached through
                                                        // these row bindings rather than by id on the root.
                                                        LayoutProfileMenuRowBinding appointmentsRow = LayoutProfileMenuRowBinding.bind(appointmentsView);
                                                        missingId = R.id.reportsRow;
                                                        View reportsView = ViewBindings.findChildViewById(view, R.id.reportsRow);
                                                        if (reportsView != null) {
                                                            LayoutProfileMenuRowBinding reportsRow = LayoutProfileMenuRowBinding.bind(reportsView);
                                                            missingId = R.id.helpRow;
                                                            View helpView = ViewBindings.findChildViewById(view, R.id.helpRow);
                                                            if (helpView != null) {
                                                                LayoutProfileMenuRowBinding helpRow = LayoutProfileMenuRowBinding.bind(helpView);
                                                                missingId = R.id.faqsRow;
                                                                View faqsView = ViewBindings.findChildViewById(view, R.id.faqsRow);
                                                                if (faqsView != null) {
                                                                    LayoutProfileMenuRowBinding faqsRow = LayoutProfileMenuRowBinding.bind(faqsView);
                                                                    missingId = R.id.iv_logo;
                                                                    ImageView logo = ViewBindings.findChildViewById(view, R.id.iv_logo);
                                                                    if (logo != null) {
                                                                        missingId = R.id.ll_header;
                                                                        LinearLayout header = ViewBindings.findChildViewById(view, R.id.ll_header);
                                                                        if (header != null) {
                                                                            missingId = R.id.ll_logo_section;
                                                                            LinearLayout logoSection = ViewBindings.findChildViewById(view, R.id.ll_logo_section);
                                                                            if (logoSection != null) {
                                                                                missingId = R.id.profile_info_row;
                                                                                View profileInfoView = ViewBindings.findChildViewById(view, R.id.profile_info_row);
                                                                                if (profileInfoView != null) {
                                                                                    LayoutProfileInfoRowBinding profileInfoRow = LayoutProfileInfoRowBinding.bind(profileInfoView);
                                                                                    missingId = R.id.phone_row;
                                                                                    View phoneView = ViewBindings.findChildViewById(view, R.id.phone_row);
                                                                                    if (phoneView != null) {
                                                                                        LayoutProfileInfoRowBinding phoneRow = LayoutProfileInfoRowBinding.bind(phoneView);
                                                                                        missingId = R.id.email_row;
                                                                                        View emailView = ViewBindings.findChildViewById(view, R.id.email_row);
                                                                                        if (emailView != null) {
                                                                                            LayoutProfileInfoRowBinding emailRow = LayoutProfileInfoRowBinding.bind(emailView);
                                                                                            missingId = R.id.dob_row;
                                                                                            View dobView = ViewBindings.findChildViewById(view, R.id.dob_row);
                                                                                            if (dobView != null) {
                                                                                                LayoutProfileInfoRowBinding dobRow = LayoutProfileInfoRowBinding.bind(dobView);
                                                                                                missingId = R.id.gender_row;
                                                                                                View genderView = ViewBindings.findChildViewById(view, R.id.gender_row);
                                                                                                if (genderView != null) {
                                                                                                    LayoutProfileInfoRowBinding genderRow = LayoutProfileInfoRowBinding.bind(genderView);
                                                                                                    missingId = R.id.scroll_view_skeleton;
                                                                                                    NestedScrollView skeletonScroll = ViewBindings.findChildViewById(view, R.id.scroll_view_skeleton);
                                                                                                    if (skeletonScroll != null) {
                                                                                                        missingId = R.id.content_scroll_view;
                                                                                                        NestedScrollView contentScroll = ViewBindings.findChildViewById(view, R.id.content_scroll_view);
                                                                                                        if (contentScroll != null) {
                                                                                                            missingId = R.id.prof_header_title;
                                                                                                            TextView headerTitle = ViewBindings.findChildViewById(view, R.id.prof_header_title);
                                                                                                            if (headerTitle != null) {
                                                                                                                missingId = R.id.prof_header_subtitle;
                                                                                                                TextView headerSubtitle = ViewBindings.findChildViewById(view, R.id.prof_header_subtitle);
                                                                                                                if (headerSubtitle != null) {
                                                                                                                    // This cast assumes the layout's top element is a
                                                                                                                    // FrameLayout. Any other type fails here with
                                                                                                                    // ClassCastException.
                                                                                                                    FrameLayout root = (FrameLayout) view;
                                                                                                                    // Assigned only after every lookup has succeeded, so
                                                                                                                    // a failed inflate never stores a partly built
                                                                                                                    // binding.
                                                                                                                    this.binding = new ProfileBinding(root, editButton, fab, saveButton, logoutButton, nameText, emailText, mobileText, passwordText, addressText, dobText, appointmentsRow, reportsRow, helpRow, faqsRow, logo, header, logoSection, profileInfoRow, phoneRow, emailRow, dobRow, genderRow, skeletonScroll, contentScroll, headerTitle, headerSubtitle);
                                                                                                                    return root;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a running animation from outliving the view.
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.animator = null;
        // Keeps refreshTask from firing against a view that no longer exists.
        this.handler.removeCallbacks(this.refreshTask);
        // Cleared last. switchContent() tests this field and returns early once it is null.
        this.binding = null;
    }

    /**
     * The login check runs first and returns before any setup. A user who is not logged in gets no
     * listeners, observers, fetch or refreshTask, and nothing below runs.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Reads the shared session prefs. A missing isLoggedIn key counts as logged out.
        if (!SessionPrefs.prefs.getBoolean("isLoggedIn", false)) {
            NavHostFragment.findNavController(this).navigate(R.id.loginFragment, null, null);
            return;
        }
        // Skeleton is shown first; switchContent() swaps in the content
        binding.skeletonScroll.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the content's layout space while hidden, so the
        // later fade-in does not shift the layout.
        binding.contentScroll.setVisibility(View.INVISIBLE);
        // The skeleton's first child, if it has one, may hold a loading message box. post() queues
        // the deferred task on that view's UI thread instead of running it inside onViewCreated().
        View skeletonContent = binding.skeletonScroll.getChildAt(0);
        if (skeletonContent != null) {
            View messageBox = skeletonContent.findViewById(R.id.ll_loading_message_box);
            if (messageBox != null) {
                messageBox.post(new ViewDeferredTask(0, messageBox, this));
            }
        }
        binding.logoutButton.setOnClickListener(new DialogCloseClickListener(this, 7));
        binding.editButton.setOnClickListener(new ProfileEditClickListener(this, 0));
        View dobField = binding.dobText;
        // Made non-focusable so a tap does not start text editing. The click listener set next
        // receives the tap instead.
        dobField.setFocusable(false);
        dobField.setOnClickListener(new ActionClickListener(6, this, dobField));
        View genderField = binding.genderValue;
        genderField.setFocusable(false);
        genderField.setOnClickListener(new ClickActionListener(6, this, genderField));
        binding.saveButton.setOnClickListener(new ProfileEditClickListener(this, 1));
        binding.fab.setOnClickListener(new ClickDispatcher(this, 7));
        // setupMenuRow colours a title red only when it is exactly Logout, so changing that title
        // text also changes the row's colour.
        setupMenuRow(this, binding.appointmentsRow.root, "📋", "My Appointments", "Check your history", new HelpDetailMenuActions(3, this));
        setupMenuRow(this, binding.reportsRow.root, "📄", "My Reports", "View medical reports", new ProfileNavigator(this, 1));
        setupMenuRow(this, binding.helpRow.root, "🎧", "Help & Support", "Connect with hospital", new ProfileLogoutAction(this, 1));
        setupMenuRow(this, binding.faqsRow.root, "💡", "FAQs", "Common questions", new ProfileNavigator(this, 0));
        setupMenuRow(this, binding.logoutRow.root, "🚪", "Logout", "Sign out safely", new ProfileLogoutAction(this, 0));
        // Both observers wrap their callback in ProfileObserver and are registered against the
        // owner from getViewLifecycleOwner(). They are added on every call of onViewCreated() that
        // passes the login check.
        LiveData profileData = getProfileViewModel().patientProfileData;
        // Observing against the view lifecycle owner means the observers are removed when this
        // view is destroyed. They do not pile up when the view is recreated.
        LifecycleOwner owner = getViewLifecycleOwner();
        StateObserver stateObserver = new StateObserver(this, 5);
        profileData.observe(owner, new ProfileObserver(stateObserver));
        LiveData rescheduleData = getProfileViewModel().profileUpdateResultData;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        FragmentCallback fragmentCallback = new FragmentCallback(4, this);
        rescheduleData.observe(owner2, new ProfileObserver(fragmentCallback));
        MainViewModel profileViewModel = getProfileViewModel();
        // Falls back to 0 when no userId is stored, and that value is passed to the fetch as is.
        int userId = SessionPrefs.prefs.getInt("userId", 0);
        // Launched in the view model's scope, so the fetch belongs to the activity-scoped view
        // model rather than to this view, and it keeps running after onDestroyView().
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchProfileJob(profileViewModel, userId, null));
        // Posted after the fetch has started, so the 8 s window counts from the request.
        this.handler.postDelayed(this.refreshTask, 8000L);
    }

    /**
     * Each call goes through the lazy holder. The first call creates or fetches MainViewModel from
     * the activity's store, so this fragment shares one instance with RegisterFragment and
     * ReportsFragment when they run in the same activity, since they resolve it the same way.
     */
    public final MainViewModel getProfileViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * Swaps the skeleton for the real content. It returns early once onDestroyView() has cleared
     * the binding, so late callbacks are harmless.
     */
    public final void switchContent() {
        if (this.binding == null) {
            return;
        }
        // Removed first, so the timed path does not run once the content is shown.
        this.handler.removeCallbacks(this.refreshTask);
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.animator = null;
        // The skeleton fades out over 320 ms, and UiTaskRunner runs only when that fade ends.
        binding.skeletonScroll.animate().alpha(0.0f).setDuration(320L).withEndAction(new UiTaskRunner(this, 5)).start();
        // Alpha is zeroed before the view is made visible, so the content does not flash at full
        // opacity before its fade starts.
        binding.contentScroll.setAlpha(0.0f);
        binding.contentScroll.setVisibility(View.VISIBLE);
        // The 400 ms fade-in overlaps the 320 ms fade-out, so for the first 320 ms both views are
        // partly visible as a crossfade.
        binding.contentScroll.animate().alpha(1.0f).setDuration(400L).start();
    }

    /**
     * Fills one included menu row by looking up ids inside that row. tv_icon, iv_profile_rows_logo
     * and tv_title must exist, because their results are used without a null check. tv_subtitle is
     * optional.
     */
    public static void setupMenuRow(ProfileFragment fragment, View row, String icon, String title, String subtitle, Function0 onClick) {
        TextView iconView = (TextView) row.findViewById(R.id.tv_icon);
        ImageView imageView = (ImageView) row.findViewById(R.id.iv_profile_rows_logo);
        // The emoji text replaces the image, and the GONE image takes no
        // space.
        iconView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        iconView.setText(icon);
        ((TextView) row.findViewById(R.id.tv_title)).setText(title);
        // Any exception from the subtitle lookup or update is swallowed, so the row still gets its
        // title colour and click handler.
        try {
            TextView subtitleView = (TextView) row.findViewById(R.id.tv_subtitle);
            if (subtitleView != null) {
                subtitleView.setText(subtitle);
                subtitleView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
        // The comparison is exact and case-sensitive, so a lowercase logout title keeps its
        // default colour.
        if (title.equals("Logout")) {
            ((TextView) row.findViewById(R.id.tv_title)).setTextColor(Color.RED);
        }
        // onClick is a Function0, not a View.OnClickListener, so it is wrapped in a
        // ClickDispatcher before being set on the row.
        row.setOnClickListener(new ClickDispatcher(onClick, 6));
    }

    /**
     * Fills one info row with an icon, a label and a value. For example, the label Email with a
     * value of only spaces shows + Add Email in the primary colour, and a value of 0000-00-00 or
     * Not set is treated the same way.
     */
    public final void bindProfileRow(View row, String icon, String label, String value) {
        ((TextView) row.findViewById(R.id.tv_info_icon)).setText(icon);
        ((TextView) row.findViewById(R.id.tv_info_label)).setText(label);
        TextView textView = (TextView) row.findViewById(R.id.tv_info_value);
        // Empty or placeholder values show an add prompt instead
        if (value == null || StringsKt.isBlank(value) || value.equals("0000-00-00") || value.equals("Not set")) {
            textView.setText("+ Add ".concat(label));
            // Passing a null theme resolves the colour resource without theme attributes.
            textView.setTextColor(getResources().getColor(R.color.primary, null));
        } else {
            textView.setText(value);
            // Both branches set the colour, so a row rebound with a real value after showing the
            // prompt does not keep the prompt colour.
            textView.setTextColor(Color.BLACK);
        }
        row.setClickable(false);
    }
}
