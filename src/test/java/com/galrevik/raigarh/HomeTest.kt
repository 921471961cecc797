/*
 * Launches the Home dashboard with a saved session and checks what it fills from the server: user
 * name, banners, departments, doctors, visiting doctors, facilities, diagnostic cards, the
 * upcoming appointment, search, notifications and education videos. It also checks where each tap
 * leads. The private helpers find lists, press back and take the next started intent, so tests
 * alternate taps with asserts on app.screen, app.args or the started intent. Two tests bind
 * adapter rows by hand to check that a late image does not land on a row bound to another item.
 * Two others stop TestApi.server and restart it on the same port in a finally block.
 */
package com.galrevik.raigarh

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapters.BannerAdapter
import com.galrevik.raigarh.data.api.ApiBanner
import com.galrevik.raigarh.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The Home dashboard of a logged-in patient, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Runs before each test, so the appointment booked in one test is not seen by another.
     */
    init { TestApi.fresh() }

    private fun home(): MainActivity { saveSession(); return launchApp().also { idle(1000) } }
    private fun MainActivity.list(id: Int) = view<RecyclerView>(id)
    private fun MainActivity.back() { onBackPressedDispatcher.onBackPressed(); idle(300) }
    /**
     * Returns null when nothing was started since the last call, which later asserts use to show
     * that a tap started nothing.
     */
    private fun MainActivity.started(): Intent? = shadowOf(this).nextStartedActivity

    @Test
    fun dashboardFillsFromTheServer() {
        // Two days ahead, so the appointment counts as upcoming whatever day the test runs.
        val day = LocalDate.now().plusDays(2)
        // Booked through the API before launch so Home has an upcoming appointment; doctor_id 2 is
        // the doctor the upcoming section names.
        TestApi.call("book_appointment", body = """{"patient_id":1,"patient_name":"Demo Patient","mobile":"9876543210",
            "doctor_id":2,"appointment_date":"$day","appointment_time":"10:30"}""")
        val app = home()
        // Once data has arrived, the loading skeleton is gone and the content is visible.
        assertEquals(View.GONE, app.view<View>(R.id.loadingScroll).visibility)
        assertEquals(View.VISIBLE, app.view<View>(R.id.contentScroll).visibility)
        assertEquals("Demo Patient", app.view<TextView>(R.id.userNameText).text.toString())
        val pager = app.view<ViewPager2>(R.id.bannerPager)
        assertEquals(2, pager.adapter!!.itemCount)
        // ViewPager2's first child is its inner RecyclerView, which is how banner rows are reached
        // here and in later tests.
        assertTrue("Free Heart Check-up Camp" in (pager.getChildAt(0) as RecyclerView).row(0).texts())
        assertEquals(listOf("Cardiology", "Gynecology", "Orthopedics"), (0..2).map { app.list(R.id.doctorRecycler).row(it).texts()[0] })
        assertEquals(3, app.list(R.id.categoryRecycler).adapter!!.itemCount)
        assertTrue("Dr. Anil Sharma" in app.list(R.id.categoryRecycler).row(0).texts())
        assertTrue("Dr. Vikram Singh" in app.list(R.id.serviceRecycler).row(0).texts())
        assertEquals(listOf("Intensive Care Unit", "Pharmacy"), (0..1).map { app.list(R.id.healthRecycler).row(it).texts()[0] })
        assertEquals(listOf("Pathology", "Blood and urine tests."), app.view<View>(R.id.pathologyCard).texts())
        assertEquals(listOf("Radiology & Imaging", "Imaging services."), app.view<View>(R.id.radiologyCard).texts())
        assertEquals(listOf("Health Checkup", "Full body health packages."), app.view<View>(R.id.checkupCard).texts())
        // The date and time are joined as "$day - 10:30" in the upcoming card.
        assertEquals(listOf("Upcoming appointment", "Dr. Meera Patel", "Cardiology", "$day - 10:30", "View"), app.view<View>(R.id.upcomingSection).texts())
        app.tap(R.id.upcomingActionButton)
        assertEquals("navigation_my_appointments", app.screen)
    }

    @Test
    fun listTapsOpenTheAppScreensWithTheirArguments() {
        val app = home()
        // A row tap opens detail, while the row's book button opens booking with the doctor's id
        // and name.
        app.list(R.id.categoryRecycler).row(0).performClick(); idle(500)
        assertEquals("navigation_doctor_detail", app.screen)
        app.back()
        app.list(R.id.categoryRecycler).row(0).findViewById<View>(R.id.btnBook).performClick(); idle(500)
        assertEquals("navigation_appointment", app.screen)
        assertEquals(1, app.args.getInt("doctorId"))
        assertEquals("Dr. Anil Sharma", app.args.getString("doctorName"))
        app.back()
        app.list(R.id.doctorRecycler).row(1).performClick(); idle(500)
        assertEquals("navigation_department_doctor", app.screen)
        assertEquals("Gynecology", app.args.getString("departmentName"))
        app.back()
        // Diagnostic cards pass their own category name to the diagnostics screen.
        app.tap(R.id.pathologyCard)
        assertEquals("navigation_diagnostics", app.screen)
        assertEquals("Pathology", app.args.getString("categoryName"))
        app.back()
        app.tap(R.id.checkupCard)
        assertEquals(listOf("navigation_diagnostics", "Health Checkup"), listOf(app.screen, app.args.getString("categoryName")))
        app.back()
        val banners = app.view<ViewPager2>(R.id.bannerPager).getChildAt(0) as RecyclerView
        // The first banner has a link and starts a view intent for it; the second has none, so its
        // button starts nothing and Home stays on screen.
        banners.row(0).findViewById<View>(R.id.btnBookBanner).performClick(); idle(300)
        with(app.started()!!) { assertEquals(listOf(Intent.ACTION_VIEW, "https://clinic.example/camp"), listOf(action, data.toString())) }
        banners.row(1).findViewById<View>(R.id.btnBookBanner).performClick(); idle(300)
        assertNull(app.started())
        assertEquals("navigation_home", app.screen)
    }

    @Test
    fun headerAndCardButtonsOpenWhereTheCodeNames() {
        val app = home()
        // Each header or card id maps to the screen its tap reaches; materialCardView4 and cardLab
        // both lead to reports. The back press after each one returns to Home for the next tap.
        val screens = mapOf(R.id.shapeableImage to "navigation_profile", R.id.titleText to "navigation_help_support",
            R.id.materialCardView1 to "navigation_appointment", R.id.materialCardView3 to "navigation_my_appointments",
            R.id.materialCardView4 to "navigation_reports", R.id.cardLab to "navigation_reports",
            R.id.cardIvf to "navigation_ivf", R.id.cardInsurance to "navigation_insurance")
        for ((id, screen) in screens) {
            app.tap(id)
            assertEquals(screen, app.screen)
            app.back()
        }
        // Each link item must start an intent with exactly this data URI.
        val links = mapOf(R.id.itemTwo to "tel:5550123456", R.id.itemThree to "tel:+15555550100",
            R.id.itemFour to "https://www.carecenter.example", R.id.imageView2 to "https://wa.me/910000000000")
        for ((id, uri) in links) {
            val v = app.view<View>(id)
            (v.findViewById<View>(R.id.button) ?: v).performClick(); idle(200)
            assertEquals(uri, app.started()!!.data.toString())
        }
    }

    @Test
    fun searchListsHitsAndOpensThem() {
        val app = home()
        // Search covers doctors and tests: a doctor hit opens detail, and a test hit opens
        // diagnostics with its category.
        app.type(R.id.autoCompleteSearch, "sharma"); idle(800)
        var results = app.list(R.id.searchRecycler)
        assertEquals(View.VISIBLE, results.visibility)
        assertTrue("Dr. Anil Sharma" in results.row(0).texts())
        results.row(0).performClick(); idle(500)
        assertEquals("navigation_doctor_detail", app.screen)
        app.back()
        app.type(R.id.autoCompleteSearch, "lipid"); idle(800)
        results = app.list(R.id.searchRecycler)
        assertTrue("Lipid Profile" in results.row(0).texts())
        results.row(0).performClick(); idle(500)
        assertEquals("navigation_diagnostics", app.screen)
        assertEquals("Pathology", app.args.getString("categoryName"))
        app.back()
        app.type(R.id.autoCompleteSearch, "zzz"); idle(800)
        // A query with no hits hides the results list.
        assertEquals(View.GONE, app.list(R.id.searchRecycler).visibility)
    }

    @Test
    fun bellShowsNotificationsAndClearsTheBadge() {
        // The session preferences are edited before launch; with three notifications and id 1
        // marked read, the badge shows 2.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE)
        prefs.edit().putInt("lastReadNotifId", 1).apply()
        val app = home()
        val badge = app.view<View>(R.id.itemOne).findViewById<TextView>(R.id.tvBadge)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("2", badge.text.toString())
        // Opening the bell shows the list dialog, stores 3 as the last read id and hides the
        // badge.
        app.view<View>(R.id.itemOne).findViewById<View>(R.id.button).performClick(); idle(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val list = dialog.findViewById<RecyclerView>(R.id.rvNotifications)
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue("New Visiting Doctor" in list.row(0).texts())
        assertEquals(3, prefs.getInt("lastReadNotifId", 0))
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun educationVideoOpensItsLink() {
        val app = home()
        // Tapping the first education row starts a view intent for its video link.
        app.list(R.id.educationRecycler).row(0).performClick(); idle(200)
        with(app.started()!!) { assertEquals(listOf(Intent.ACTION_VIEW, "https://youtu.be/v3JiSsRr0v8"), listOf(action, data.toString())) }
    }

    @Test
    fun aBannerRowBoundAgainBeforeItsImageArrivesShowsOnlyItsNewBanner() {
        val pager = home().view<ViewPager2>(R.id.bannerPager)
        val adapter = pager.adapter as BannerAdapter
        val row = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as BannerAdapter.BannerViewHolder
        // The first banner's image path is made unique with nanoTime, so no cached image can
        // answer at once; the second banner has no image path.
        adapter.banners = listOf(ApiBanner(7, "Camp", "uploads/banners/camp_${System.nanoTime()}.jpg", null, null), ApiBanner(8, "Camp", "", null, null))
        // Binding one holder to position 0 and then 1 mimics a recycled row. After idling, it must
        // show the second banner's placeholder, not the first banner's late image.
        adapter.onBindViewHolder(row, 0); adapter.onBindViewHolder(row, 1); idle(1500)   // as a recycled row is
        assertEquals(R.drawable.banner_placeholder, shadowOf(row.image.drawable).createdFromResId)
    }

    @Test
    fun skeletonGivesWayToTheContentWhenNothingArrivesIn8Seconds() {
        // The port is kept so the server restarts at the same address the app already uses.
        val port = TestApi.server.port()
        TestApi.server.stop()
        try {
            val app = home()
            // With no response, content stays INVISIBLE behind the skeleton until an 8-second
            // timeout; idleFor moves the main looper's clock on by exactly that.
            assertEquals(View.INVISIBLE, app.view<View>(R.id.contentScroll).visibility)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8))
            assertEquals(View.VISIBLE, app.view<View>(R.id.contentScroll).visibility)
        } finally { TestApi.server.start(port) }
    }

    @Test
    fun networkComingBackReloadsTheDashboard() {
        val port = TestApi.server.port()
        TestApi.server.stop()
        // Launch happens while the server is down, and the finally block restarts it even if
        // launch throws, before the network callback below fires.
        val app = try { home() } finally { TestApi.server.start(port) }
        assertTrue(app.viewModel.bannersData.value.isNullOrEmpty())
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // Calls onAvailable on each callback registered with the shadowed ConnectivityManager to
        // act as the network coming back; await then reads bannersData with a predicate for a
        // non-empty list, which must hold 2 banners.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        assertEquals(2, app.viewModel.bannersData.await { !it.isNullOrEmpty() }!!.size)
    }
}
