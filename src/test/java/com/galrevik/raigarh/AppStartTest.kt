/*
 * Starts the app as the launcher does and checks which screen opens with and without a saved
 * session, the offline overlay with its Retry button, and that the bottom navigation reaches each
 * tab.
 */
package com.galrevik.raigarh

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The app's start, as the launcher starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Runs before each test, since JUnit makes a new instance for each test method.
     */
    init { TestApi.fresh() }

    @Test
    fun launcherOpensLoginWhenLoggedOut() {
        assertEquals("navigation_login", launchApp().screen)
    }

    @Test
    fun launcherOpensHomeWithASavedSession() {
        saveSession()
        val app = launchApp()
        assertEquals("navigation_home", app.screen)
        assertEquals(View.VISIBLE, app.view<View>(R.id.bottomNav).visibility)
    }

    @Test
    fun offlineOverlayShowsAndRetryClearsIt() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        // A capabilities object with no transport makes the active network look offline to the
        // app.
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        saveSession()
        val app = launchApp()
        // The wait gives the app time to check the network and raise the overlay.
        idle(1000)
        val overlay = app.view<View>(R.id.loadingOverlay)
        assertEquals(View.VISIBLE, overlay.visibility)
        // Adding a Wi-Fi transport makes the network usable again, so Retry can clear the overlay.
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        app.tap(R.id.btnRetry)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun bottomNavigationReachesEachDestination() {
        saveSession()
        val app = launchApp()
        val nav = app.view<BottomNavigationView>(R.id.bottomNav)
        // Home comes last, so the loop also checks moving back from another tab.
        for (id in listOf(R.id.navigation_doctors, R.id.navigation_reports, R.id.navigation_profile, R.id.navigation_home)) {
            nav.selectedItemId = id
            idle(500)
            assertEquals(id, app.navController.currentDestination!!.id)
        }
    }
}
