/*
 * Walks the three booking steps, patient details, date and time, then confirm and pay, and checks
 * each screen against what the server answers for doctor 1. Payment goes through Checkout, whose
 * resultHandler a test may set to answer as the payment screen would; the server's orders and
 * appointments then show what was booked.
 */
package com.galrevik.raigarh

import android.app.NotificationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CalendarView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galrevik.raigarh.ui.activities.MainActivity
import com.google.android.material.chip.ChipGroup
import com.razorpay.Checkout
import com.razorpay.PaymentData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.function.BiConsumer

/** Booking an appointment in three steps and paying for it (issue 11). */
@RunWith(RobolectricTestRunner::class)
class BookingTest {
    private val server = TestApi.fresh()
    private lateinit var app: MainActivity

    @After
    fun noPayment() { Checkout.resultHandler = null }

    /** Booking for doctor 1 as the Doctors list's Book button opens it (or with no doctor, as Home's action does). */
    private fun openBooking(withDoctor: Boolean = true) {
        saveSession()
        app = launchApp()
        // With a doctor the booking screen gets doctor 1's id, name and department as arguments;
        // with null arguments the doctor has to be chosen in step 1.
        app.navController.navigate(R.id.navigation_appointment, if (withDoctor)
            bundleOf("doctorId" to 1, "doctorName" to "Dr. Anil Sharma", "departmentName" to "Cardiology") else null)
        idle(1500)
    }

    private fun fillPatient() {
        app.type(R.id.etPatientName, "Asha Devi"); app.type(R.id.etMobile, "9876543210"); app.type(R.id.etRelativeName, "Ravi")
        app.type(R.id.etEmail, "asha@example.com"); app.type(R.id.etAddress, "Raigarh")
    }

    private val title get() = app.view<TextView>(R.id.tvStepTitle).text.toString()

    /**
     * Doctor 1's week as the server reports it, one object per day in the order the strip shows
     * them.
     */
    private fun week() = TestApi.call("get_doctor_week_calendar", "doctor_id=1")["calendar"].asJsonArray.map { it.asJsonObject }

    /** Goes to step 2, taps the first available day after today and its first slot; returns that day and slot. */
    private fun pickDateAndSlot(): Pair<String, String> {
        app.tap(R.id.continueButton)
        val days = week()
        // Index 0 is skipped, so the pick never lands on today; first throws if none of the next
        // six days is available.
        val i = (1 until 7).first { days[it]["status"].asString == "available" }
        // Child i of the strip is day i of the week, and the wait lets that day's slots arrive.
        app.view<LinearLayout>(R.id.slotsContainer).getChildAt(i).performClick(); idle(1500)
        val chip = app.view<ChipGroup>(R.id.timeSlotChipGroup).getChildAt(0) as TextView
        chip.performClick(); idle(200)
        return days[i]["date"].asString to chip.text.toString()
    }

    /**
     * Leaves the app on step 3 with doctor 1, the filled patient and the picked day and first
     * slot.
     */
    private fun toSummary(): Pair<String, String> { openBooking(); fillPatient(); return pickDateAndSlot().also { app.tap(R.id.continueButton) } }

    @Test
    fun stepOneAsksForEachRequiredFieldBeforeGoingOn() {
        openBooking(withDoctor = false)
        val asks = listOf(R.id.etPatientName to "Asha", R.id.etMobile to "98765", R.id.etMobile to "9876543210",
            R.id.etRelativeName to "Ravi", R.id.etEmail to "a@example.com", R.id.etAddress to "Raigarh")
        val messages = listOf("Please enter patient name", "Please enter a valid mobile number", "Please enter a valid mobile number",
            "Please enter Father / Husband Name", "Please enter Email address", "Please enter Full Address", "Please select a doctor")
        // There is one more message than fixes: the short mobile repeats the mobile message, and
        // after all six inputs the seventh tap still stops because no doctor was chosen, with step
        // 1 on screen every time.
        for ((k, message) in messages.withIndex()) {
            app.tap(R.id.continueButton)
            assertEquals(message, lastToast())
            assertEquals("Step 1 of 3: Patient Details", title)
            if (k < asks.size) app.type(asks[k].first, asks[k].second)
        }
        val doctor = app.view<AutoCompleteTextView>(R.id.doctorDropdown)
        doctor.setText("Dr. Anil Sharma", false)
        // The listener is called directly with position 0, as a tap on the first dropdown entry
        // would call it.
        doctor.onItemClickListener.onItemClick(null, doctor, 0, 0)
        app.tap(R.id.continueButton)
        assertEquals("Step 2 of 3: Date & Time", title)
    }

    @Test
    fun stepTwoShowsTheWeekAndTheDaysSlotsFromTheServer() {
        openBooking(); fillPatient()
        app.tap(R.id.continueButton)
        val days = week()
        val strip = app.view<LinearLayout>(R.id.slotsContainer)
        assertEquals(7, strip.childCount)
        days.forEachIndexed { i, d ->
            val v = strip.getChildAt(i) as TextView
            // Each cell reads the short day name over the last two characters of the date, and
            // only available days are drawn fully opaque.
            assertEquals(d["day_short"].asString + "\n" + d["date"].asString.takeLast(2), v.text.toString())
            assertEquals(d["status"].asString == "available", v.alpha == 1f)
        }
        // Tapping a closed day shows a snackbar and keeps Continue disabled.
        strip.getChildAt(days.indexOfFirst { it["status"].asString == "closed" }).performClick(); idle(300)
        assertEquals("Doctor is not available on this date.", app.view<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertFalse(app.view<View>(R.id.continueButton).isEnabled)
        val (date, slot) = pickDateAndSlot()
        val slots = TestApi.call("get_time_slots", "doctor_id=1&date=$date")["slots"].asJsonArray.map { it.asJsonObject["time_12hr"].asString }
        val chips = app.view<ChipGroup>(R.id.timeSlotChipGroup)
        assertEquals(slots, (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        assertEquals(slots[0], slot)
        assertTrue(app.view<View>(R.id.continueButton).isEnabled)
        app.tap(R.id.continueButton)
        assertEquals("Step 3 of 3: Confirm & Pay", title)
    }

    @Test
    fun todayOnTheCalendarOffersOnlyTheSlotsStillAheadInAnyDeviceLanguage() {
        // The seed is edited before openBooking starts the app, so the booking screen loads doctor
        // 1 with these hours.
        val doctor = server.seed()["doctors"].asJsonArray[0].asJsonObject   // doctor 1 sees patients all day, every day
        doctor.addProperty("opd_start_time", "00:00:00"); doctor.addProperty("opd_end_time", "23:59:00")
        doctor.add("available_days", com.google.gson.JsonParser.parseString("[\"Sun\",\"Mon\",\"Tue\",\"Wed\",\"Thu\",\"Fri\",\"Sat\"]"))
        val language = Locale.getDefault()
        Locale.setDefault(Locale("ar", "EG"))   // Arabic-Indic digits and other AM/PM markers
        // The locale is put back in finally, so a failing assert cannot leave Arabic in place for
        // later tests.
        try {
            openBooking(); fillPatient()
            app.tap(R.id.continueButton)
            // before and after bracket the pick, so the expectation holds whichever moment the app
            // took as now.
            val today = LocalDate.now(); val before = LocalTime.now()
            val calendar = app.view<CalendarView>(R.id.calendarView)
            // CalendarView keeps its date-change listener in a delegate; reflection reaches it so
            // the test can fire a pick of today as the user would.
            val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
            val picked = delegate.javaClass.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener
            picked.onSelectedDayChange(calendar, today.year, today.monthValue - 1, today.dayOfMonth); idle(1500)
            val after = LocalTime.now()
            val slots = TestApi.call("get_time_slots", "doctor_id=1&date=$today")["slots"].asJsonArray.map { it.asJsonObject["time_12hr"].asString }
            val chips = app.view<ChipGroup>(R.id.timeSlotChipGroup).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } }
            // The server's strings are parsed in English, so chips equal to them show that the app
            // keeps the server's text and filters by time whatever the device locale.
            fun ahead(now: LocalTime) = slots.filter { LocalTime.parse(it, DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)).isAfter(now) }
            assertEquals(47, slots.size)
            assertTrue(chips.toString(), chips == ahead(before) || chips == ahead(after))
        } finally { Locale.setDefault(language) }
    }

    @Test
    fun stepThreeSummarisesTheFeeAndPreviousNextMoveBetweenSteps() {
        val (date, slot) = toSummary()
        // The department line joins the department name with the doctor's specialization, and the
        // total equals the single consultation fee.
        assertEquals("Patient: Asha Devi\nDoctor: Dr. Anil Sharma\nDepartment: Cardiology - Interventional Cardiologist\nDate: $date\nTime: $slot" +
            "\nConsultation fee: ₹600.00\nTotal: ₹600.00", app.view<TextView>(R.id.tvSummary).text.toString())
        app.tap(R.id.btnBack)
        assertEquals("Step 2 of 3: Date & Time", title)
        app.tap(R.id.btnBack)
        assertEquals("Step 1 of 3: Patient Details", title)
        // Two Continue taps bring step 3 back without retyping, so going back keeps the patient
        // and the picked slot.
        app.tap(R.id.continueButton); app.tap(R.id.continueButton)
        assertEquals("Step 3 of 3: Confirm & Pay", title)
    }

    @Test
    fun unpaidCheckoutBooksNothing() {
        toSummary()
        app.tap(R.id.confirmButton); idle(1000)
        assertEquals("Payment was cancelled by user.", lastToast())
        // An order is made on the server before payment; its amount, 60000, is a hundred times the
        // ₹600.00 fee.
        assertEquals(60000, server.orders().single()["amount"].asInt)
        // Answers as a declined card would, passing back the order id the app put in the checkout
        // options.
        Checkout.resultHandler = BiConsumer { a, o -> (a as MainActivity).onPaymentError(2, "Card declined", PaymentData(null, o.getString("order_id"), null)) }
        app.tap(R.id.confirmButton); idle(1000)
        assertEquals("Payment Failed: Payment Failed (Card declined) [Code: 2]", lastToast())
        // Each Confirm tap makes a new order, yet neither failure books an appointment.
        assertEquals(2, server.orders().size)
        assertTrue(server.appointments().isEmpty())
    }

    @Test
    fun paidCheckoutBooksNotifiesAndShowsTheReceipt() {
        val (date, slot) = toSummary()
        Checkout.resultHandler = BiConsumer { a, o -> (a as MainActivity).onPaymentSuccess("pay_T1", PaymentData("pay_T1", o.getString("order_id"), "sig")) }
        app.tap(R.id.confirmButton); idle(2000)
        assertEquals("navigation_payment_success", app.screen)
        val booked = server.appointments().single()
        // The booked row's fields, joined as strings, show patient 1 with doctor 1, confirmed and
        // paid, with no platform fee.
        assertEquals("1 1 $date confirmed paid pay_T1 600.0 0.0", listOf("patient_id", "doctor_id", "appointment_date", "status",
            "payment_status", "razorpay_payment_id", "total_amount", "platform_fee").joinToString(" ") { booked[it].asString })
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Appointment Confirmed", notes.single().extras.getString("android.title"))
        fun shown(id: Int) = app.view<TextView>(id).text.toString()
        // The receipt shows the server's unique id and appointment time with the patient, doctor,
        // fee and payment id.
        assertEquals(listOf(booked["unique_id"].asString, "Asha Devi", "Dr. Anil Sharma", "$date at ${booked["appointment_time"].asString}", "₹600.00", "pay_T1"),
            listOf(R.id.tvAppointmentId, R.id.tvPatientName, R.id.tvDoctorName, R.id.tvDateTime, R.id.tvAmount, R.id.tvTransactionId).map(::shown))
        app.tap(R.id.btnGoHome)
        assertEquals("navigation_home", app.screen)
        val mine = TestApi.call("my_appointments", "patient_id=1")["appointments"].asJsonArray.map { it.asJsonObject }
        assertTrue(mine.any { it["unique_id"].asString == booked["unique_id"].asString })
    }
}
