/*
 * Sets up the app's main screen and receives payment results from the payment SDK. The screen has
 * a bottom navigation bar, a floating action button and a no-internet overlay around a navigation
 * host. onCreate first stores the session SharedPreferences in SessionPrefs, then inflates the
 * layout and checks each required child view in turn, throwing a NullPointerException that names
 * the first one missing. It then picks the navigation graph's start destination from the saved
 * isLoggedIn flag, connects the bottom bar to the NavController, and registers listeners and
 * LiveData observers. The payment callbacks log the outcome and pass it to MainViewModel, which is
 * created lazily in this activity's view model store.
 */
package com.galrevik.raigarh.ui.activities;

import app.model.MainViewModel;

import app.ui.LayoutNoInternetBinding;
import app.ui.ActivityMainBinding;

import app.ui.callbacks.CallbackAdapter;
import app.ui.callbacks.ChipSignInCallback;
import app.ui.callbacks.ClickActionListener;
import app.ui.callbacks.DialogCloseClickListener;
import app.ui.callbacks.NavDestinationListener;
import app.ui.callbacks.StateObserver;
import app.ui.callbacks.UiEventHandler;

import app.ui.SessionPrefs;

import androidx.viewbinding.ViewBindings;

import androidx.activity.EdgeToEdge;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.appcompat.app.AppCompatActivity;

import androidx.navigation.NavController;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;

import com.galrevik.raigarh.R;
import com.google.android.material.navigation.NavigationBarView;

import androidx.navigation.ui.NavigationUI;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

/**
 * Implementing PaymentResultWithDataListener lets the payment SDK deliver its results straight to
 * onPaymentSuccess and onPaymentError on this activity.
 */
public final class MainActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    /**
     * Null until onCreate has found every required view. Each later read checks it and throws
     * UninitializedPropertyAccessException naming binding if it is still null.
     */
    public ActivityMainBinding binding;
    /**
     * Holds the producers rather than the view model itself. Nothing is created until the first
     * getValue call.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Set only when nav_host_fragment holds a NavHostFragment. Otherwise it stays null and the
     * graph setup in onCreate is skipped.
     */
    public NavController navController;

    /**
     * The three producers are plain function objects that run only when the view model is first
     * requested. Building them here, before the activity is attached, therefore calls none of the
     * activity's methods.
     */
    public MainActivity() {
        // Producers for the lazily created activity-scoped view model.
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return MainActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return MainActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return MainActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        // The constructor takes the store, factory and extras producers in that order, which
        // differs from the order they are built in above.
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
    }

    /**
     * The first call asks the store for a MainViewModel and creates it with the default factory
     * and extras if it is absent. Later calls return the cached instance, which lives as long as
     * the store.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // Must be assigned before the nav graph is built, because the start destination reads the
        // login flag from it.
        SessionPrefs.prefs = getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE);
        // Inflated without a parent so it can become the content view directly once all required
        // children are found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id always names the view being looked up. When a lookup returns null, control drops to
        // the end of the method with that id; for example, a missing bottomNav leaves id as
        // R.id.bottomNav and the message names it.
        int id = R.id.bottomAppBar;
        BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, R.id.bottomAppBar);
        if (bottomAppBar != null) {
            id = R.id.bottomNav;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, R.id.bottomNav);
            if (bottomNavigationView != null) {
                id = R.id.fab;
                FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, R.id.fab);
                if (floatingActionButton != null) {
                    id = R.id.loadingOverlay;
                    View noInternetView = ViewBindings.findChildViewById(rootView, R.id.loadingOverlay);
                    if (noInternetView != null) {
                        // The retry button sits inside the overlay, so its absence is reported
                        // here directly rather than through id.
                        MaterialButton retryButton = ViewBindings.findChildViewById(noInternetView, R.id.btnRetry);
                        if (retryButton == null) {
                            String resourceName = noInternetView.getResources().getResourceName(R.id.btnRetry);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        // The overlay root must be a LinearLayout, otherwise this cast throws
                        // ClassCastException.
                        LinearLayout noInternetRoot = (LinearLayout) noInternetView;
                        LayoutNoInternetBinding noInternetBinding = new LayoutNoInternetBinding(noInternetRoot, retryButton);
                        id = R.id.nav_host_fragment;
                        // The nav host container is only checked for presence; the binding does
                        // not keep it.
                        if (((FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment)) != null) {
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            this.binding = new ActivityMainBinding(root, bottomAppBar, bottomNavigationView, floatingActionButton, noInternetBinding);
                            setContentView(root);
                            // When the fragment is missing or is not a NavHostFragment, only an
                            // error is logged. The activity then continues without a graph or
                            // bottom bar link, but the listeners below are still set.
                            Fragment hostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                            NavHostFragment navHostFragment = hostFragment instanceof NavHostFragment ? (NavHostFragment) hostFragment : null;
                            if (navHostFragment != null) {
                                NavController navController = navHostFragment.getNavController();
                                this.navController = navController;
                                if (navController != null) {
                                    NavInflater navInflater = navController.getNavInflater();
                                    // The graph is inflated here rather than assigned by the host,
                                    // so its start destination can be changed before setGraph. For
                                    // example, isLoggedIn true gives navigation_home, while false
                                    // or an absent key gives navigation_login.
                                    NavGraph navGraph = navInflater.inflate(R.navigation.nav_graph);
                                    SharedPreferences sharedPreferences = SessionPrefs.prefs;
                                    if (sharedPreferences == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                        throw null;
                                    }
                                    // Pick the start destination from the saved login state.
                                    if (sharedPreferences.getBoolean("isLoggedIn", false)) {
                                        navGraph.setStartDestination(R.id.navigation_home);
                                    } else {
                                        navGraph.setStartDestination(R.id.navigation_login);
                                    }
                                    NavController graphNavController = this.navController;
                                    if (graphNavController == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                                        throw null;
                                    }
                                    // Setting the graph with no arguments opens the chosen start
                                    // destination.
                                    graphNavController.setGraph(navGraph, null);
                                    ActivityMainBinding mainActivityBinding = this.binding;
                                    if (mainActivityBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    NavigationBarView bottomNav = mainActivityBinding.bottomNav;
                                    NavController bottomNavController = this.navController;
                                    if (bottomNavController == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                                        throw null;
                                    }
                                    // Links the bottom bar to the controller so item taps navigate
                                    // and the selected item follows the current destination.
                                    NavigationUI.setupWithNavController(bottomNav, bottomNavController);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                                    throw null;
                                }
                            } else {
                                Log.e("MainActivity", "NavHostFragment not found!");
                            }
                            ActivityMainBinding mainActivityBinding2 = this.binding;
                            if (mainActivityBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The bar keeps a single item-selected listener, so this replaces the
                            // one NavigationUI just installed, and item taps now reach
                            // CallbackAdapter(this, 0).
                            mainActivityBinding2.bottomNav.setOnItemSelectedListener(new CallbackAdapter(this, 0));
                            ActivityMainBinding mainActivityBinding3 = this.binding;
                            if (mainActivityBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            mainActivityBinding3.bottomNav.setOnItemReselectedListener(new ChipSignInCallback(this));
                            NavController listenerNavController = this.navController;
                            // Unlike the other reads, a null controller is tolerated here, so
                            // without a NavHostFragment no destination listener is added.
                            if (listenerNavController != null) {
                                listenerNavController.addOnDestinationChangedListener(new NavDestinationListener(this));
                            }
                            ActivityMainBinding mainActivityBinding4 = this.binding;
                            if (mainActivityBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            mainActivityBinding4.fab.setOnClickListener(new ClickActionListener(this, 0));
                            ActivityMainBinding mainActivityBinding5 = this.binding;
                            if (mainActivityBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A null tint list keeps each icon in its own drawable colors instead
                            // of the bar's tint.
                            mainActivityBinding5.bottomNav.setItemIconTintList(null);
                            // Both observers are tied to this activity's lifecycle. LiveData calls
                            // them only while the activity is started and removes them when it is
                            // destroyed.
                            getViewModel().isOnlineData.observe(this, new MainActivityObserver(new StateObserver(this, 0)));
                            ActivityMainBinding mainActivityBinding6 = this.binding;
                            if (mainActivityBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // This is the btnRetry view found inside the overlay during the
                            // lookups.
                            mainActivityBinding6.loadingOverlay.button.setOnClickListener(new DialogCloseClickListener(this, 0));
                            getViewModel().snackbarMessageData.observe(this, new MainActivityObserver(new UiEventHandler(this, 0)));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the chain above returned null; id then holds the first
        // missing view.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final void onPaymentError(int errorCode, String errorDescription, PaymentData paymentData) {
        // Logs the payment and order ids when the SDK supplies payment data, and the text null
        // otherwise. Only the code and description are then forwarded to the view model.
        Log.e("PAYMENT", "MainActivity onPaymentError code=" + errorCode + " description=" + errorDescription + " paymentId=" + (paymentData != null ? paymentData.getPaymentId() : null) + " orderId=" + (paymentData != null ? paymentData.getOrderId() : null));
        getViewModel().onPaymentError(errorCode, errorDescription);
    }

    @Override
    public final void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        // A success is recorded only when payment data is present. The id parameter is used just
        // to choose the error text when the data is absent.
        Log.d("PAYMENT", "MainActivity onPaymentSuccess razorpayPaymentId=" + razorpayPaymentId + " hasPaymentData=" + (paymentData != null));
        if (paymentData != null) {
            MainViewModel viewModel = getViewModel();
            Log.d("PAYMENT", "SDK success callback paymentId=" + paymentData.getPaymentId() + " orderId=" + paymentData.getOrderId() + " signaturePresent=" + (!(paymentData.getSignature() == null || paymentData.getSignature().length() == 0)));
            // setValue updates paymentResult synchronously, so this callback must run on the main
            // thread. The last three constructor arguments are left null.
            viewModel.paymentResult.setValue(new MainViewModel.PaymentResult(true, paymentData.getPaymentId(), paymentData.getOrderId(), paymentData.getSignature(), null, null, null));
            return;
        }
        // Example: with paymentData null and an id that is null or empty, the result is code -1
        // with the missing-response message. With an id such as pay_1, it is code -1 with the
        // incomplete-response message.
        getViewModel().onPaymentError(-1, razorpayPaymentId == null || razorpayPaymentId.length() == 0 ? "Payment failed. Missing Razorpay response." : "Payment response incomplete. Please retry.");
    }
}
