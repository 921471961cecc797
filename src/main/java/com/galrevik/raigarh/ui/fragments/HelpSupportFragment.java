/*
 * Builds the help and support screen. onCreateView finds every required child view of the inflated
 * layout and packs them into a binding. onViewCreated then fills the topic dropdown, gives the
 * contact buttons, cards and four text views their click listeners, and observes the shared view
 * model's problem report results. When the session is logged in, it also prefills the name and
 * mobile fields from SessionPrefs. The view model lives in the host activity's store and is looked
 * up lazily, on the first getValue in onViewCreated. The result observer is tied to the view
 * lifecycle, so it is dropped with each view and a new one is added on the next onViewCreated.
 * openUrl wraps starting a view intent, with a toast when that fails.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.DepartmentDoctorFragmentBinding;

import app.ui.listeners.HelpSupportActionClickListener;
import app.ui.listeners.HelpSupportLinkClickListener;
import app.ui.listeners.HelpSupportMapsClickListener;
import app.ui.listeners.RatingStarClickListener;
import app.ui.listeners.FragmentCallback;

import app.ui.SessionPrefs;

import app.model.MainViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import com.galrevik.raigarh.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Iterator;
import java.util.List;

/**
 * Help and support screen: a contact form with a topic dropdown, contact buttons and cards, and a
 * group of four text views. The binding exists only from onCreateView until onDestroyView; outside
 * that window it is null.
 */
public final class HelpSupportFragment extends Fragment {
    /**
     * Holds the views found in onCreateView and is set back to null in onDestroyView, so the
     * fragment keeps no reference to a destroyed view tree. Every read in onViewCreated passes
     * through Intrinsics.checkNotNull first, so touching it outside that window fails at once with
     * an exception instead of acting on stale views.
     */
    public DepartmentDoctorFragmentBinding binding;
    /**
     * Resolves MainViewModel from the host activity's ViewModelStore rather than the fragment's
     * own. This fragment therefore shares one instance with anything else that asks the same
     * activity for that class. Nothing is resolved until getValue is first called.
     */
    public final ViewModelLazy viewModel;
    public final String supportPhone = "+910000000000";
    public final String mapsQuery = "geo:0,0?q=Sample+Care+Centre";

    public HelpSupportFragment() {
        super();
        // Each producer calls back into the fragment only when invoked; building them here reads
        // nothing from requireActivity().
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // Supplies the activity's store when the lazy is first read; requireActivity throws if the
        // fragment is not attached at that moment, so getValue must not run before attachment.
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HelpSupportFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        // Supplies the activity's default creation extras, so the view model is created with the
        // activity's defaults rather than the fragment's.
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HelpSupportFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        // Supplies the activity's default factory, matching the activity store above, so the
        // instance is created and kept at activity level.
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HelpSupportFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // ViewModelLazy takes its producers in the order class, store, factory, extras; the extras
        // producer goes last here even though it was built second.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with attachToRoot false because the fragment manager adds the returned root to
        // the container itself; attaching here as well would fail when the root is added a second
        // time.
        View view = inflater.inflate(R.layout.department_doctor_fragment, container, false);
        // id always holds the resource id of the view about to be looked up. When a lookup returns
        // null, control drops out of every nested if to the throw below with id still naming that
        // view. For example, if callButton is found but chatButton is not, id is R.id.chatButton
        // when the chain ends.
        int id = R.id.callButton;
        MaterialButton callButton = ViewBindings.findChildViewById(view, R.id.callButton);
        if (callButton != null) {
            id = R.id.chatButton;
            ImageButton chatButton = ViewBindings.findChildViewById(view, R.id.chatButton);
            if (chatButton != null) {
                id = R.id.emailButton;
                MaterialButton emailButton = ViewBindings.findChildViewById(view, R.id.emailButton);
                if (emailButton != null) {
                    id = R.id.mapButton;
                    MaterialButton mapButton = ViewBindings.findChildViewById(view, R.id.mapButton);
                    if (mapButton != null) {
                        id = R.id.whatsappButton;
                        MaterialButton whatsappButton = ViewBindings.findChildViewById(view, R.id.whatsappButton);
                        if (whatsappButton != null) {
                            id = R.id.callCard;
                            MaterialCardView callCard = ViewBindings.findChildViewById(view, R.id.callCard);
                            if (callCard != null) {
                                id = R.id.chatCard;
                                MaterialCardView chatCard = ViewBindings.findChildViewById(view, R.id.chatCard);
                                if (chatCard != null) {
                                    id = R.id.emailCard;
                                    MaterialCardView emailCard = ViewBindings.findChildViewById(view, R.id.emailCard);
                                    if (emailCard != null) {
                                        id = R.id.mapCard;
                                        MaterialCardView mapCard = ViewBindings.findChildViewById(view, R.id.mapCard);
                                        if (mapCard != null) {
                                            id = R.id.topicDropdown;
                                            AutoCompleteTextView topicDropdown = ViewBindings.findChildViewById(view, R.id.topicDropdown);
                                            if (topicDropdown != null) {
                                                id = R.id.messageInput;
                                                TextInputEditText messageInput = ViewBindings.findChildViewById(view, R.id.messageInput);
                                                if (messageInput != null) {
                                                    id = R.id.mobileInput;
                                                    TextInputEditText mobileInput = ViewBindings.findChildViewById(view, R.id.mobileInput);
                                                    if (mobileInput != null) {
                                                        id = R.id.nameInput;
                                                        TextInputEditText nameInput = ViewBindings.findChildViewById(view, R.id.nameInput);
                                                        if (nameInput != null) {
                                                            // quickLinksContainer and sectionTitle must both be
                                                            // present for inflation to succeed, though neither
                                                            // is passed to the binding constructor.
                                                            id = R.id.quickLinksContainer;
                                                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.quickLinksContainer);
                                                            if (linearLayout != null) {
                                                                id = R.id.titleText;
                                                                TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
                                                                if (titleText != null) {
                                                                    id = R.id.subtitleText;
                                                                    TextView subtitleText = ViewBindings.findChildViewById(view, R.id.subtitleText);
                                                                    if (subtitleText != null) {
                                                                        id = R.id.detailText;
                                                                        TextView detailText = ViewBindings.findChildViewById(view, R.id.detailText);
                                                                        if (detailText != null) {
                                                                            id = R.id.footerText;
                                                                            TextView footerText = ViewBindings.findChildViewById(view, R.id.footerText);
                                                                            if (footerText != null) {
                                                                                id = R.id.sectionTitle;
                                                                                TextView textView5 = ViewBindings.findChildViewById(view, R.id.sectionTitle);
                                                                                if (textView5 != null) {
                                                                                    // The cast assumes the layout's root element is a
                                                                                    // CoordinatorLayout; any other root type throws
                                                                                    // ClassCastException here.
                                                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                    // The binding constructor takes the views in this
                                                                                    // fixed positional order, so adding or moving a view
                                                                                    // means matching the constructor's parameter list.
                                                                                    this.binding = new DepartmentDoctorFragmentBinding(root, callButton, chatButton, emailButton, mapButton, whatsappButton, callCard, chatCard, emailCard, mapCard, topicDropdown, messageInput, mobileInput, nameInput, titleText, subtitleText, detailText, footerText);
                                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
        // Reached only after a null lookup; getResourceName turns the remembered id into its full
        // package:type/name form for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference here lets the old views be collected while the fragment object
        // itself may stay alive, for example on the back stack; the next onCreateView builds a
        // fresh binding.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Eight fixed topics, shown as dropdown suggestions in exactly this order.
        String[] topics = {"General Inquiry", "Emergency & ICU", "Cardiology", "Neurology", "Orthopedics", "Pathology/Lab", "Billing & Payment", "Other"};
        ArrayAdapter adapter = new ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, topics);
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding);
        departmentDoctorFragmentBinding.topicDropdown.setAdapter(adapter);
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding2);
        // Each listener receives only the fragment and an integer, and the same listener classes
        // are reused across several views with different integers. So what a tap does is settled
        // inside the listener class by that pair, and changing a number changes the action, not
        // the view.
        departmentDoctorFragmentBinding2.chatButton.setOnClickListener(new HelpSupportActionClickListener(this, 0));
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding3);
        departmentDoctorFragmentBinding3.emailButton.setOnClickListener(new HelpSupportLinkClickListener(this, 0));
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding4 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding4);
        departmentDoctorFragmentBinding4.callButton.setOnClickListener(new HelpSupportActionClickListener(this, 1));
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding5 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding5);
        departmentDoctorFragmentBinding5.mapButton.setOnClickListener(new HelpSupportMapsClickListener(this, 0));
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding6 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding6);
        departmentDoctorFragmentBinding6.callCard.setOnClickListener(new HelpSupportLinkClickListener(this, 1));
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding7 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding7);
        departmentDoctorFragmentBinding7.mapCard.setOnClickListener(new HelpSupportActionClickListener(this, 2));
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding8 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding8);
        departmentDoctorFragmentBinding8.emailCard.setOnClickListener(new HelpSupportMapsClickListener(this, 1));
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding9 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding9);
        departmentDoctorFragmentBinding9.chatCard.setOnClickListener(new HelpSupportLinkClickListener(this, 2));
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding10 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding10);
        departmentDoctorFragmentBinding10.whatsappButton.setOnClickListener(new HelpSupportActionClickListener(this, 3));
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding11 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding11);
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding12 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding12);
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding13 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding13);
        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding14 = this.binding;
        Intrinsics.checkNotNull(departmentDoctorFragmentBinding14);
        // The list keeps the order title, subtitle, detail, footer, and the same list object is
        // handed to all four listeners created below.
        List views = CollectionsKt.listOf(new TextView[]{departmentDoctorFragmentBinding11.titleText, departmentDoctorFragmentBinding12.subtitleText, departmentDoctorFragmentBinding13.detailText, departmentDoctorFragmentBinding14.footerText});
        // Each text view gets a listener that also knows the whole group
        Iterator it = views.iterator();
        // index feeds only the overflow guard; the loop body works on the element itself, never on
        // its position.
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // index can only turn negative after more than Integer.MAX_VALUE elements, which a
            // four-element list never reaches; in that case the guard throws instead of wrapping
            // silently.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextView textView = (TextView) next;
            textView.setOnClickListener(new RatingStarClickListener(views, textView, this));
            index = nextIndex;
        }
        ((MainViewModel) this.viewModel.getValue()).problemReportResultData.observe(getViewLifecycleOwner(), new FunctionObserver(new FragmentCallback(3, this)));
        // SessionPrefs.prefs is a static that must be set before this screen's view is created. If
        // it is still null, the read throws an uninitialized-property exception rather than
        // skipping the prefill.
        SharedPreferences sharedPreferences = SessionPrefs.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Prefills only for a logged-in session; a missing flag reads as false, and the name and
        // mobile fields keep whatever the layout gave them.
        if (sharedPreferences.getBoolean("isLoggedIn", false)) {
            DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding15 = this.binding;
            Intrinsics.checkNotNull(departmentDoctorFragmentBinding15);
            SharedPreferences sharedPreferences2 = SessionPrefs.prefs;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // A stored value can still come back null, so the check below turns null into the same
            // default "User" as a missing key.
            String userName = sharedPreferences2.getString("userName", "User");
            if (userName == null) {
                userName = "User";
            }
            departmentDoctorFragmentBinding15.nameInput.setText(userName);
            DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding16 = this.binding;
            Intrinsics.checkNotNull(departmentDoctorFragmentBinding16);
            SharedPreferences sharedPreferences3 = SessionPrefs.prefs;
            if (sharedPreferences3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            String userMobile = sharedPreferences3.getString("userMobile", "");
            // A missing or null mobile number leaves the field empty instead of showing the text
            // null.
            departmentDoctorFragmentBinding16.mobileInput.setText(userMobile != null ? userMobile : "");
        }
    }

    /**
     * Parses the string into a Uri and starts an ACTION_VIEW intent for it. If startActivity
     * throws, for example because no installed app handles the URI, the exception is swallowed and
     * a short toast is shown instead of crashing the screen.
     */
    public final void openUrl(String url) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception unused) {
            Toast.makeText(getContext(), "Cannot open link", Toast.LENGTH_SHORT).show();
        }
    }

    /** Observer that forwards each value to the wrapped callback. */
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        /**
         * This is the only state; delivery, equality and hashing all go through it, so two
         * wrappers count as equal exactly when their callbacks are equal.
         */
        public final FragmentCallback callback;

        public FunctionObserver(FragmentCallback functionCallback) {
            this.callback = functionCallback;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return this.callback;
        }

        @Override
        public final void onChanged(Object obj) {
            // Each LiveData value, including null, is passed on uncast, so the callback must
            // accept whatever type problemReportResultData holds.
            this.callback.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Any object that is both an Observer and a FunctionAdapter can compare equal, not
            // just this class, because only the delegates are compared.
            if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                return false;
            }
            return this.callback.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }

        @Override
        public final int hashCode() {
            // Uses the callback's hash so that equal wrappers give equal hash codes, as the equals
            // rule above requires.
            return this.callback.hashCode();
        }

    }
}
