/*
 * Exercises the Profile screen and the settings form in Robolectric. Every test but the logged-out
 * one calls openProfile, which saves the demo session, launches the app and selects the profile
 * item in the bottom navigation. Views are read through text and value, and the server's stored
 * record for patient 1 is read through patient. Edits, the photo pick and the settings save are
 * checked both on screen and in what the server stores. One test changes the JVM's default time
 * zone and restores it in a finally block.
 */
package com.galrevik.raigarh

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.galrevik.raigarh.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate
import java.util.TimeZone

/** The patient's profile: view, edit, photo, menu rows, and the settings form (issue 18). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Reset for each test instance, so updates made by one test never reach the next.
     */
    private val server = TestApi.fresh()
    private lateinit var app: MainActivity

    private fun openProfile() {
        // The session must be saved before launch. The 1500 ms idle lets the profile load reply
        // arrive.
        saveSession(); app = launchApp()
        app.view<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navigation_profile; idle(1500)
    }

    private fun text(id: Int) = app.view<TextView>(id).text.toString()
    /**
     * Each info row is a container whose shown value sits in its tv_info_value child.
     */
    private fun value(row: Int) = app.view<View>(row).findViewById<TextView>(R.id.tv_info_value).text.toString()
    /**
     * Patient 1 is the user that saveSession stores as logged in.
     */
    private fun patient() = server.patients().first { it["id"].asInt == 1 }

    @Test
    fun loggedOutProfileGoesToLogin() {
        app = launchApp()
        app.view<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navigation_profile; idle(800)
        // Without a saved session, selecting the profile item leads to the login destination.
        assertEquals("navigation_login", app.screen)
    }

    @Test
    fun viewShowsTheProfileAndAddPromptForMissingValues() {
        // Blanks the stored address before launch, so the address row must show the add prompt in
        // place of a value.
        TestApi.call("update_profile", body = """{"patient_id":1,"address":""}""")
        openProfile()
        // The header subtitle is expected as the stored mobile number with "+91 " in front.
        assertEquals(listOf("Demo Patient", "+91 9876543210"), listOf(text(R.id.nameText), text(R.id.prof_header_subtitle)))
        assertEquals(listOf("demo@example.com", "1990-05-14", "Female", "+ Add Address"),
            listOf(R.id.email_row, R.id.dob_row, R.id.gender_row, R.id.address_row).map(::value))
    }

    @Test
    fun editAndSaveStoresTheProfileAndReloadsIt() {
        val zone = TimeZone.getDefault()
        // Runs under a zone west of UTC, where the date the picker confirms must still equal
        // LocalDate.now(), as checked at the assertion after the confirm. The finally block
        // restores the default, which would otherwise carry over into later tests in the same JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            openProfile()
            app.tap(R.id.btn_edit)
            // Edit mode replaces view mode: the edit layout shows and the view layout is removed
            // from layout.
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.layoutEditMode, R.id.layoutViewMode).map { app.view<View>(it).visibility })
            assertEquals(listOf("demo@example.com", "9876543210", "Station Road, Raigarh", "1990-05-14", "Female"),
                listOf(R.id.edit_email, R.id.edit_mobile, R.id.addressText, R.id.edit_dob, R.id.genderValue).map(::text))
            app.tap(R.id.edit_dob)
            // The date picker is shown under the tag DOB_PICKER in the nav host fragment's child
            // manager, not in the activity's manager.
            val picker = app.navHost().childFragmentManager.findFragmentByTag("DOB_PICKER") as DialogFragment
            // The confirm button's id is looked up by resource name at run time rather than
            // through R.
            picker.requireDialog().findViewById<View>(app.resources.getIdentifier("confirm_button", "id", app.packageName)).performClick(); idle()
            assertEquals(LocalDate.now().toString(), text(R.id.edit_dob))
            app.tap(R.id.genderValue)
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0); idle()
            assertEquals("Male", text(R.id.genderValue))
            app.type(R.id.nameText, "Asha Verma"); app.type(R.id.addressText, "Main Road"); app.type(R.id.cityInput, "Raigarh")
            // In edit mode the floating button saves; the 1000 ms idle lets the update and the
            // reload complete.
            app.tap(R.id.fab); idle(1000)
            assertEquals("✅ Profile Updated Successfully!", lastToast())
            val p = patient()
            // blood_group was not edited, so it must keep its stored value after the save.
            assertEquals(listOf("Asha Verma", "Main Road", "Raigarh", "B+"), listOf("name", "address", "city", "blood_group").map { p[it].asString })
            assertEquals(View.GONE, app.view<View>(R.id.layoutEditMode).visibility)
            assertEquals(View.VISIBLE, app.view<View>(R.id.layoutViewMode).visibility)
            assertEquals("Main Road", value(R.id.address_row))
        } finally { TimeZone.setDefault(zone) }
    }

    @Test
    fun pickedPhotoIsUploaded() {
        openProfile()
        // Tapping btnSaveProfile starts an ACTION_PICK activity for a result rather than saving
        // anything.
        app.tap(R.id.btnSaveProfile)
        val pick = shadowOf(app).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val file = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Returns RESULT_OK with a file Uri as the picked image, which the app then uploads.
        shadowOf(app).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))); idle(1000)
        val photo = patient()["profile_photo"].asString
        assertTrue(photo.contains("/uploads/patients/p1_"))
        // The server must hold exactly the four picked bytes under the path taken from the stored
        // photo URL.
        assertEquals(listOf<Byte>(1, 2, 3, 4), server.upload(java.net.URI(photo).path)!!.toList())
    }

    @Test
    fun menuRowsLeadToTheirScreens() {
        openProfile()
        // Each menu row is paired with the destination it must open; the FAQs row must also pass
        // type "faqs".
        for ((row, screen) in listOf(R.id.appointmentsRow to "navigation_my_appointments", R.id.reportsRow to "navigation_reports",
                R.id.helpRow to "navigation_help_support", R.id.faqsRow to "navigation_help_detail")) {
            app.tap(row)
            assertEquals(screen, app.screen)
            if (row == R.id.faqsRow) assertEquals("faqs", app.args.getString("type"))
            // Navigating back to the profile before the next tap keeps every row tap starting from
            // the same screen.
            app.navController.navigate(R.id.navigation_profile); idle(1000)
        }
        app.tap(R.id.logoutRow)
        assertEquals("navigation_login", app.screen)
        // Logout must clear isLoggedIn in the same preferences file that saveSession writes.
        assertFalse(app.getSharedPreferences("GalreVikSession", 0).getBoolean("isLoggedIn", false))
    }

    @Test
    fun settingsNeedsANameThenSavesAndGoesBack() {
        openProfile()
        app.navController.navigate(R.id.navigation_settings); idle(500)
        // An empty name must be refused with a toast before anything is saved.
        app.type(R.id.etSettingsName, "")
        app.tap(R.id.btnSaveSettings)
        assertEquals("Please enter your name", lastToast())
        app.type(R.id.etSettingsName, "Asha"); app.type(R.id.etSettingsAddress, "Main Road")
        app.tap(R.id.btnSaveSettings)
        assertEquals("Profile Updated Successfully", lastToast())
        assertEquals("navigation_profile", app.screen)
        // A successful save must also update the name in the activity's view model state.
        assertEquals("Asha", app.viewModel.uiStateData.value!!.name)
    }

    /**
     * The nav host fragment that owns the profile screen's child fragments, such as the date
     * picker.
     */
    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
