/*
 * Opens the diagnostics catalogue with a saved session and checks its list against the server, the
 * category chips and search working together, the selection bar's count and total, and the
 * hand-off of the chosen tests to booking.
 */
package com.galrevik.raigarh

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrevik.raigarh.ui.activities.MainActivity
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The diagnostics catalogue: filters, test selection and booking the selected tests. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    init { TestApi.fresh() }

    private fun diagnostics(): MainActivity {
        saveSession()
        // The first wait lets Home settle after launch and the second lets the catalogue load its
        // tests.
        return launchApp().also { idle(800); it.navController.navigate(R.id.navigation_diagnostics); idle(800) }
    }
    private fun MainActivity.tests() = view<RecyclerView>(R.id.rvTests)
    private fun MainActivity.names() = (0 until tests().adapter!!.itemCount).map { tests().row(it).findViewById<TextView>(R.id.name).text.toString() }
    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Rows are clicked in the order given, each followed by a short wait; clicking a selected row
     * again deselects it.
     */
    private fun MainActivity.pick(vararg rows: Int) = rows.forEach { tests().row(it).performClick(); idle(300) }
    private val bar = R.id.cardSelectionBar

    @Test
    fun testsComeFromTheServerFlattenedByCategory() {
        val app = diagnostics()
        // The server's categories are flattened into one list in category order, so row 5 is the
        // second Radiology test.
        assertEquals(listOf("Complete Blood Count (CBC)", "Blood Sugar Fasting", "Lipid Profile", "Thyroid Profile (T3, T4, TSH)",
            "Ultrasound Whole Abdomen", "CT Scan Brain", "X-Ray Chest PA View", "Full Body Checkup"), app.names())
        assertEquals(listOf("CT Scan Brain", "Radiology", "₹2500"), listOf(R.id.name, R.id.category, R.id.price).map { app.tests().row(5).findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theCatalogueStandsInWhenTheServerSendsNoTests() {
        // With an empty diagnostics array the screen falls back to its own catalogue of 43 tests.
        TestApi.server.seed().add("diagnostics", com.google.gson.JsonArray())
        assertEquals(43, diagnostics().tests().adapter!!.itemCount)
    }

    @Test
    fun chipsAndSearchFilterTogetherAndTheOpenerPicksTheCategory() {
        val app = diagnostics()
        app.tap(R.id.chipRadiology)
        assertEquals(3, app.tests().adapter!!.itemCount)
        app.type(R.id.etSearchTests, "CT"); idle(300)
        assertEquals(listOf("CT Scan Brain"), app.names())
        // The search text stays in force when the chip changes, so Pathology with CT leaves
        // nothing.
        app.tap(R.id.chipPathology)
        assertEquals(0, app.tests().adapter!!.itemCount)
        app.navController.popBackStack(); idle(500)
        // After going back, the Radiology card opens the catalogue with that chip checked and no
        // search, so all three radiology tests show.
        app.tap(R.id.radiologyCard)
        assertEquals("navigation_diagnostics", app.screen)
        assertTrue(app.view<Chip>(R.id.chipRadiology).isChecked)
        assertEquals(listOf("Ultrasound Whole Abdomen", "CT Scan Brain", "X-Ray Chest PA View"), app.names())
    }

    @Test
    fun selectionBarCountsAndTotalsTheSelectedTests() {
        val app = diagnostics()
        app.pick(0)
        assertEquals(View.VISIBLE, app.view<View>(bar).visibility)
        assertEquals(listOf("1 Tests Selected", "₹300"), listOf(app.text(R.id.tvSelectedCount), app.text(R.id.tvTotalPrice)))
        // Row 2 is added and row 0 removed, leaving one test at ₹550.
        app.pick(2, 0)
        assertEquals(listOf("1 Tests Selected", "₹550"), listOf(app.text(R.id.tvSelectedCount), app.text(R.id.tvTotalPrice)))
        app.tap(R.id.btnSelectAll)
        assertEquals(listOf("8 Tests Selected", "₹7080"), listOf(app.text(R.id.tvSelectedCount), app.text(R.id.tvTotalPrice)))
        app.tap(R.id.btnClearSelection)
        assertEquals(View.GONE, app.view<View>(bar).visibility)
        app.pick(1)
        // After Clear hid the bar, the wait and the alpha check make sure it comes back fully
        // opaque.
        idle(500)
        assertEquals(View.VISIBLE, app.view<View>(bar).visibility)
        assertEquals(1f, app.view<View>(bar).alpha)
        assertEquals("₹80", app.text(R.id.tvTotalPrice))
    }

    @Test
    fun bookOpensBookingWithTheSelectedTests() {
        val app = diagnostics()
        app.pick(2, 0)
        app.tap(R.id.btnBookLab)
        assertEquals("navigation_appointment", app.screen)
        // The names follow list order, CBC before Lipid Profile, though row 2 was tapped first,
        // joined with a comma and a space.
        assertEquals("Complete Blood Count (CBC), Lipid Profile", app.args.getString("selectedTests"))
    }
}
