/*
 * Drives the login, register and profile screens with typed text and taps, then checks toasts, the
 * current screen, the saved session and the server's patients. The tests read the login state
 * straight from the app's session preferences, so they see what the next start of the app would
 * see.
 */
package com.galrevik.raigarh

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Login, registration, Google sign-in and logout, typed and tapped from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit builds a new instance for every test method, so this runs before each test and each
     * test starts from the same accounts.
     */
    private val server = TestApi.fresh()
    /**
     * The preferences file where the app keeps isLoggedIn, userId, userName and userMobile.
     */
    private val session = RuntimeEnvironment.getApplication().getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE)

    @Test
    fun loginChecksFieldsAndPasswordThenOpensHome() {
        val logged = mutableListOf<String>()   // what OkHttp's logger writes
        // Attached to the root logger, so it receives records from every java.util.logging logger.
        val okHttpLog = object : java.util.logging.Handler() {
            override fun publish(r: java.util.logging.LogRecord) { logged += r.message }
            override fun flush() {}
            override fun close() {}
        }
        java.util.logging.Logger.getLogger("").addHandler(okHttpLog)
        val app = launchApp()
        app.tap(R.id.btnLogin)
        assertEquals("Please enter email and password", lastToast())
        app.type(R.id.etEmail, "demo@example.com")
        app.type(R.id.etPassword, "wrong")
        app.tap(R.id.btnLogin)
        assertEquals("Invalid email or password", lastToast())
        // A failed login has to leave the button enabled, or the user could not try again.
        assertTrue(app.view<android.view.View>(R.id.btnLogin).isEnabled)
        app.type(R.id.etPassword, "demo1234")
        app.tap(R.id.btnLogin)
        assertEquals("Welcome Demo Patient!", lastToast())
        assertEquals("navigation_home", app.screen)
        assertTrue(session.getBoolean("isLoggedIn", false))
        assertEquals(1, session.getInt("userId", 0))
        assertEquals("9876543210", session.getString("userMobile", null))
        // Removed before the asserts, so a failing check cannot leave the handler on the root
        // logger for later tests.
        java.util.logging.Logger.getLogger("").removeHandler(okHttpLog)
        // The login call is logged by name, but the password appears in no record.
        assertTrue(logged.any { "patient_login" in it } && logged.none { "demo1234" in it })
        // the next start opens on Home
        assertEquals("navigation_home", launchApp().screen)
    }

    @Test
    fun registrationChecksTheFormAndCreatesThePatient() {
        val app = launchApp()
        app.tap(R.id.tvRegister)
        assertEquals("navigation_register", app.screen)
        // Each tap shows the first rule that fails, and the next line fixes only that one, so an
        // empty form, a 5-digit mobile, a mismatched confirmation and a taken email surface in
        // that order.
        app.tap(R.id.btnRegister)
        assertEquals("Please fill all fields", lastToast())
        app.type(R.id.etName, "Asha")
        app.type(R.id.etEmail, "demo@example.com")
        app.type(R.id.etMobile, "98765")
        app.type(R.id.etPassword, "secret1")
        app.type(R.id.etConfirm, "secret2")
        app.tap(R.id.btnRegister)
        assertEquals("Mobile number must be 10 digits", lastToast())
        app.type(R.id.etMobile, "9876543211")
        app.tap(R.id.btnRegister)
        assertEquals("Passwords do not match", lastToast())
        app.type(R.id.etConfirm, "secret1")
        app.tap(R.id.btnRegister)
        assertEquals("Email already registered", lastToast())
        app.type(R.id.etEmail, "asha@example.com")
        app.tap(R.id.btnRegister)
        assertEquals("navigation_home", app.screen)
        assertEquals("Asha", session.getString("userName", null))
        assertTrue(server.patients().any { it["email"].asString == "asha@example.com" })
        app.navController.navigate(R.id.navigation_register); idle(300)
        app.tap(R.id.tvLoginLink)
        assertEquals("navigation_login", app.screen)
    }

    /**
     * Taps the Google button, answers the activity it started with the given result, and waits for
     * the app to act on it; null stands for the user backing out.
     */
    private fun signIn(app: Activity, result: Intent?) {
        app.tap(R.id.btnGoogleSignIn)
        val started = shadowOf(app).nextStartedActivityForResult
        // a cancelled sign-in comes back with the status code 12501, as Google's sign-in screen sends it
        shadowOf(app).receiveResult(started.intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            result ?: Intent().putExtra("googleSignInStatus", Status(12501)))
        idle(800)
    }

    @Test
    fun googleSignInLogsInOrExplainsWhatIsMissing() {
        val app = launchApp()
        signIn(app, null)
        assertEquals("navigation_login", app.screen)
        assertEquals(null, lastToast())
        signIn(app, Intent().putExtra("googleSignInAccount", GoogleSignInAccount("g@example.com", null, null)))
        // An account with an email but no display name is turned away.
        assertEquals("Google profile incomplete. Please try again.", lastToast())
        signIn(app, Intent().putExtra("googleSignInAccount", GoogleSignInAccount("g@example.com", "Gita", null)))
        assertEquals("navigation_home", app.screen)
        assertEquals("Gita", session.getString("userName", null))
        assertTrue(server.patients().any { it["email"].asString == "g@example.com" })
    }

    @Test
    fun logoutFromProfileClearsTheSession() {
        // The saved session makes the app start on Home, and the 1500 ms wait lets the profile
        // load before logout is tapped.
        saveSession()
        val app = launchApp()
        app.navController.navigate(R.id.navigation_profile); idle(1500)
        app.tap(R.id.logoutButton)
        assertEquals("navigation_login", app.screen)
        assertFalse(session.getBoolean("isLoggedIn", false))
        assertEquals("navigation_login", launchApp().screen)
    }
}
