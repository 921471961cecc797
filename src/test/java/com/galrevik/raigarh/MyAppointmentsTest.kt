/*
 * Drives the My Appointments screen in Robolectric against the API server. Each test resets the
 * server, books appointments over HTTP with book, saves a session or leaves it out, and then calls
 * open, which launches the app and taps the floating button. A tab's rows are read through page
 * and rows from the fragment tagged "f" plus the tab index, so open must run first. Tests that
 * read another tab select it and idle before reading. Assertions check row texts, the details
 * dialog, toasts, and the appointments the server has stored after clicks on a row's buttons.
 */
package com.galrevik.raigarh

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrevik.raigarh.ui.activities.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The patient's appointments in two tabs, their details, cancelling and rescheduling (issue 12). */
@RunWith(RobolectricTestRunner::class)
class MyAppointmentsTest {
    /**
     * Initialised for every test, because JUnit builds a new instance for each one. It resets the
     * server to its seed state and keeps the handle, which is used to read the stored
     * appointments.
     */
    private val server = TestApi.fresh()
    /**
     * Assigned by open. Any read of it before open throws, because it is lateinit.
     */
    private lateinit var app: MainActivity

    /** Books doctor 2 (Cardiology, any day) for patient 1 on the server, days from today; returns the booking's id. */
    private fun book(days: Long, time: String): Int = TestApi.call("book_appointment", body = """{"patient_id":1,"patient_name":"Demo Patient",
        "mobile":"9876543210","doctor_id":2,"appointment_date":"${LocalDate.now().plusDays(days)}","appointment_time":"$time"}""")
        .getAsJsonObject("data")["appointment_id"].asInt

    /** Opens My Appointments from the floating button, on the given tab. */
    private fun open(tab: Int = 0) {
        app = launchApp()
        app.tap(R.id.fab)
        assertEquals("navigation_my_appointments", app.screen)
        // Only a nonzero index selects a tab. The 800 ms idle gives that page time to load its
        // list from the server.
        if (tab > 0) { app.view<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select(); idle(800) }
    }

    /**
     * Finds the tab's page fragment by the tag "f" followed by the index. The !! fails the test if
     * no such fragment exists.
     */
    private fun page(tab: Int): View = app.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()

    /**
     * A list that is not visible counts as no rows, so an empty state is never read as items.
     * Otherwise every adapter position is scrolled to and its laid-out row collected; two bookings
     * give two rows.
     */
    private fun rows(tab: Int): List<View> = page(tab).findViewById<RecyclerView>(R.id.rvAppointments).let { rv ->
        if (rv.visibility != View.VISIBLE) emptyList() else (0 until rv.adapter!!.itemCount).map { rv.row(it) } }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun tabsListUpcomingAndPastAppointmentsByDate() {
        // With the server's clock ten days behind, a date five days before today lies five days
        // ahead for the server while it books it. The clock is set back to 0 before the upcoming
        // bookings.
        TestApi.serverDays = -10; book(-5, "11:00"); TestApi.serverDays = 0
        book(1, "10:30"); book(3, "10:00")
        saveSession(); open()
        val day = { d: Long -> LocalDate.now().plusDays(d).toString() }
        // Upcoming rows are expected latest first: the booking three days ahead comes before the
        // one at one day, although it was booked second.
        assertEquals(listOf("${day(3)} - 10:00", "${day(1)} - 10:30"), rows(0).map { it.text(R.id.dateTimeText) })
        val row = rows(0)[0]
        assertEquals(listOf("Dr. Meera Patel", "MBBS, MD (Medicine) | Cardiology", "Pending"),
            listOf(R.id.doctorNameText, R.id.designationText, R.id.statusText).map { row.text(it) })
        // Tab 1 holds the past booking, the one made while the server's clock ran behind.
        app.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select(); idle(800)
        assertEquals(listOf("${day(-5)} - 11:00"), rows(1).map { it.text(R.id.dateTimeText) })
    }

    @Test
    fun showsAnEmptyStateOrAskToLogIn() {
        open()
        assertEquals(listOf("Please login to see your appointments"), page(0).findViewById<View>(R.id.layoutEmpty).texts())
        // The second open launches a new activity with the session now saved, so the same empty
        // layout shows the no-appointments text instead.
        saveSession(); open()
        assertEquals(listOf("No appointments"), page(0).findViewById<View>(R.id.layoutEmpty).texts())
    }

    @Test
    fun detailsOpenFromARow() {
        book(2, "12:00")
        saveSession(); open()
        rows(0)[0].findViewById<View>(R.id.primaryButton).performClick(); idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        // single() also checks that the server holds exactly one appointment; the dialog must show
        // its unique_id.
        val uid = server.appointments().single()["unique_id"].asString
        assertEquals(listOf("Dr. Meera Patel", LocalDate.now().plusDays(2).toString(), "12:00", uid, "Pending", "PAY AT HOSPITAL"),
            listOf(R.id.txtAppDoc, R.id.txtAppDate, R.id.txtAppTime, R.id.txtAppUniqueId, R.id.txtAppStatus, R.id.txtAppPayment)
                .map { dialog.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun cancelCancelsOnTheServerAndMovesTheRowToPast() {
        val first = book(1, "10:00"); val second = book(2, "10:00")
        saveSession(); open()
        // Rows are latest first, so row 1 is the booking one day ahead, which is first. Its
        // tertiaryButton cancels it.
        rows(0)[1].findViewById<View>(R.id.tertiaryButton).performClick(); idle(1500)
        assertEquals("Action Complete: Appointment cancelled successfully", lastToast())
        assertEquals("cancelled", server.appointments().first { it["id"].asInt == first }["status"].asString)
        // Only the second booking is left in the upcoming list.
        assertEquals(1, rows(0).size)
        // the server has cancelled the other one meanwhile: the list still offers it, the server refuses
        TestApi.call("cancel_appointment", body = """{"appointment_id":$second}""")
        // The remaining row is the booking just cancelled directly on the server, so the app's
        // cancel meets a refusal, and the server's message appears as the toast.
        rows(0)[0].findViewById<View>(R.id.tertiaryButton).performClick(); idle(1500)
        assertEquals("Appointment is already cancelled", lastToast())
        app.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select(); idle(800)
        assertEquals(listOf("Cancelled", "Cancelled"), rows(1).map { it.text(R.id.statusText) })
        // Cancelled rows in the past tab must not offer any visible "Cancel" text.
        assertFalse(rows(1).any { it.texts().contains("Cancel") })
    }

    @Test
    fun rescheduleOnlyTellsTheFlow() {
        book(1, "10:00")
        saveSession(); open()
        // secondaryButton is the reschedule action. It shows only a toast and calls nothing on the
        // server.
        rows(0)[0].findViewById<View>(R.id.secondaryButton).performClick(); idle(300)
        assertEquals("Reschedule flow: Choose new date/time", lastToast())
    }
}
