/*
 * Opens the facility detail screen, either from the second Home facility row or directly by
 * facilityId and facilityName, and checks its texts, feature cards, gallery and error state. The
 * error test also observes MainViewModel.facilityData to see the Loading and then Error values a
 * retry produces. As in the other classes, TestApi.fresh() runs in init and saveSession runs
 * before launch.
 */
package com.galrevik.raigarh

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.model.MainViewModel
import app.model.Result
import androidx.lifecycle.ViewModelProvider
import com.galrevik.raigarh.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Facilities on Home and the facility detail screen. */
@RunWith(RobolectricTestRunner::class)
class FacilityTest {
    init { TestApi.fresh() }

    private fun home(): MainActivity { saveSession(); return launchApp().also { idle(800) } }
    /**
     * Passes the id and name under facilityId and facilityName, the same keys the Home row tap
     * passes, as homeFacilityOpensItsDetail checks.
     */
    private fun MainActivity.open(id: Int, name: String) { navController.navigate(R.id.navigation_facility_detail, bundleOf("facilityId" to id, "facilityName" to name)); idle(1000) }
    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun homeFacilityOpensItsDetail() {
        val app = home()
        // Row 1 is the second facility, so the arguments carry id 2.
        app.view<RecyclerView>(R.id.healthRecycler).row(1).performClick(); idle(1000)
        assertEquals("navigation_facility_detail", app.screen)
        assertEquals(2, app.args.getInt("facilityId"))
        assertEquals("Pharmacy", app.args.getString("facilityName"))
        assertEquals("In-house pharmacy on the ground floor.", app.text(R.id.tvFacilityDescription))
    }

    @Test
    fun detailShowsFeaturesAndGallery() {
        val app = home()
        app.open(1, "Intensive Care Unit")
        assertEquals(listOf("Intensive Care Unit", "24x7 critical care", "A 20-bed ICU with ventilators and round-the-clock intensivists.", "Key Features", "Intensive Care Unit Gallery"),
            listOf(R.id.tvFacilityName, R.id.tvFacilitySubtitle, R.id.tvFacilityDescription, R.id.tvFeaturesTitle, R.id.tvGalleryTitle).map { app.text(it) })
        assertEquals(listOf("Ventilators", "Invasive and non-invasive ventilation."), app.view<View>(R.id.cvFeature1).texts())
        assertEquals(listOf("Central monitoring", "Every bed watched from the nursing station."), app.view<View>(R.id.cvFeature2).texts())
        // This facility has two features, so the third card is hidden rather than left blank.
        assertEquals(View.GONE, app.view<View>(R.id.cvFeature3).visibility)
        val gallery = app.view<RecyclerView>(R.id.rvGallery)
        assertEquals(2, gallery.adapter!!.itemCount)
        assertEquals(listOf("ICU ward"), gallery.row(0).texts())
        // the second item has no image: it still shows its label
        assertEquals(listOf("Nursing station"), gallery.row(1).texts())
        // The image view of an item without an image still gets a drawable.
        assertNotNull(gallery.row(1).findViewById<ImageView>(R.id.ivGallery).drawable)
    }

    @Test
    fun invalidOrUnknownIdShowsAnErrorAndRetryLoadsAgain() {
        val app = home()
        // Id 0 is refused with its own message, which differs from the message for an id the
        // server does not know (99 below).
        app.open(0, "Nothing")
        assertEquals(View.VISIBLE, app.view<View>(R.id.layoutError).visibility)
        assertEquals("Invalid Facility ID", app.text(R.id.tvError))
        // The back button on the error layout returns to Home.
        app.tap(R.id.btnBack)
        assertEquals("navigation_home", app.screen)
        app.open(99, "Blood Bank")
        assertEquals("Facility not found", app.text(R.id.tvError))
        val states = mutableListOf<Result<*>?>()
        // The observer is added after the first error, so states[0] is the current Error value
        // delivered on subscribe and states[1] is the retry's Loading.
        ViewModelProvider(app)[MainViewModel::class.java].facilityData.observeForever { states.add(it) }
        app.tap(R.id.btnRetryFacility)
        assertTrue(states[1] is Result.Loading)
        // The retry ends in the same error and the error layout stays visible.
        assertEquals("Facility not found", (states.last() as Result.Error).message)
        assertEquals(View.VISIBLE, app.view<View>(R.id.layoutError).visibility)
    }
}
