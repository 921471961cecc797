/*
 * Opens the IVF screen from its Home tile and checks its stats, treatment and testimonial lists,
 * image list, where its cards lead, and the due date calculator. open() both launches and asserts
 * the screen, so each test fails early if the tile does not reach IVF. rows() reads every position
 * of a list, and back() presses back through the dispatcher. One test binds a treatment row by
 * hand as a recycled row would be bound. The due date test picks dates through the shown
 * DatePickerDialog.
 */
package com.galrevik.raigarh

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.TreatmentAdapter
import com.galrevik.raigarh.data.api.ApiIvfTreatment
import com.galrevik.raigarh.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The IVF screen from get_ivf_data, where its cards lead, and the due date calculator (issue 16). */
@RunWith(RobolectricTestRunner::class)
class IvfTest {
    init { TestApi.fresh() }
    private lateinit var app: MainActivity

    /** Opens IVF from its Home tile. */
    private fun open() {
        saveSession()
        app = launchApp()
        app.tap(R.id.cardIvf); idle(1000)
        assertEquals("navigation_ivf", app.screen)
    }

    /**
     * Reads every position from 0 to itemCount - 1; the !! fails the test if the list has no
     * adapter.
     */
    private fun rows(id: Int): List<View> = app.view<RecyclerView>(id).let { rv -> (0 until rv.adapter!!.itemCount).map { rv.row(it) } }

    private fun back() { app.onBackPressedDispatcher.onBackPressed(); idle(800) }

    @Test
    fun showsTheServersIvfData() {
        open()
        assertEquals(listOf("1200+ Babies", "1000+ Happy Couples", "65% Success Rate"),
            listOf(R.id.secondaryImageText, R.id.secondaryImageText2, R.id.tvIvfTitle).map { app.view<TextView>(it).text.toString() })
        assertEquals(listOf(listOf("IVF", "In vitro fertilisation."), listOf("IUI", "Intrauterine insemination.")), rows(R.id.rvIvfSteps).map { it.texts() })
        val testimonials = rows(R.id.rvIvfProcess)
        assertEquals(listOf(listOf("Anjali & Rohit", "Treatment: IVF", "2023", "After years of trying we have our daughter."),
            listOf("Pooja", "Treatment: IUI", "2024", "Caring staff and clear advice.")), testimonials.map { it.texts() })
        // Only a testimonial with a video gets a click listener; the second has none.
        assertFalse(testimonials[1].hasOnClickListeners())
        testimonials[0].performClick()
        assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ", shadowOf(app).nextStartedActivity.dataString)
        // The image list shows two items.
        assertEquals(2, rows(R.id.rvIvfImages).size)
    }

    @Test
    fun aTreatmentRowBoundAgainBeforeItsImageArrivesShowsOnlyItsNewTreatment() {
        open()
        val list = app.view<RecyclerView>(R.id.rvIvfSteps)
        val adapter = list.adapter as TreatmentAdapter
        // Clears the adapter before the hand-built list below replaces the server's treatments.
        adapter.submitList(null)
        // The first treatment's image URL is made unique with nanoTime under the server's base
        // URL; the second has no image.
        adapter.submitList(listOf(ApiIvfTreatment(7, "IVF", null, null, TestApi.server.baseUrl() + "uploads/ivf/ivf_${System.nanoTime()}.jpg", "active"),
            ApiIvfTreatment(8, "IUI", null, null, null, "active")))
        // A holder created outside the RecyclerView is bound to position 0 and then 1; after
        // idling, it must show the second item's placeholder.
        val row = adapter.onCreateViewHolder(list, 0) as TreatmentAdapter.TreatmentViewHolder
        adapter.onBindViewHolder(row, 0); adapter.onBindViewHolder(row, 1); idle(1500)   // as a recycled row is
        assertEquals(R.drawable.img_placeholder, shadowOf(row.binding.image.drawable).createdFromResId)
    }

    @Test
    fun cardsAndButtonsLeadWhereTheCodeNames() {
        open()
        // Two different controls open the due date screen, and the details button opens booking.
        for ((id, screen) in listOf(R.id.extensionCard to "navigation_due_date", R.id.btnDownloadBoucher to "navigation_due_date",
                R.id.btnViewDetails to "navigation_appointment")) {
            app.tap(id)
            assertEquals(screen, app.screen)
            back()
        }
    }

    @Test
    fun dueDateFromTheLastPeriod() {
        open()
        app.tap(R.id.extensionCard)
        // Calculate with no date chosen only shows a toast.
        app.tap(R.id.btnCalculate)
        assertEquals("Please select LMP date", lastToast())
        // Each pair sets the last period that many days back and expects its trimester: 30 days
        // gives 1st, 120 gives 2nd and 200 gives 3rd.
        for ((daysAgo, trimester) in listOf(30 to "1st", 120 to "2nd", 200 to "3rd")) {
            val lmp = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }
            app.tap(R.id.btnSelectDate)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // Calendar's zero-based month goes straight to updateDate, and the positive button
                // click then acts as the user confirming the date.
                updateDate(lmp.get(Calendar.YEAR), lmp.get(Calendar.MONTH), lmp.get(Calendar.DAY_OF_MONTH))
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idle()
            // The chosen date appears on the select button in "dd MMM yyyy".
            assertEquals(SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(lmp.time), app.view<TextView>(R.id.btnSelectDate).text.toString())
            app.tap(R.id.btnCalculate)
            // The due date is the last period plus 280 days, so a period 30 days ago puts it 250
            // days ahead, shown with the weekday and full month.
            lmp.add(Calendar.DAY_OF_YEAR, 280)
            assertEquals(SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(lmp.time), app.view<TextView>(R.id.tvDueDate).text.toString())
            assertEquals("Congratulations! You are currently in your $trimester Trimester.", app.view<TextView>(R.id.tvRemaining).text.toString())
        }
    }
}
