/*
 * Exercises the Reports screen in Robolectric. The expected reports are fetched straight from the
 * server when the test instance is built. open saves a session, launches the app and selects
 * Reports while holding the server's lock, so the loading state can be checked before any reply
 * arrives. It then returns the list once the bar is gone. Tests compare rows with the server's
 * reports and check the intents and downloads started by each row's buttons.
 */
package com.galrevik.raigarh

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrevik.raigarh.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The patient's reports: the list, opening and downloading one (issue 13). */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    /**
     * The init block precedes serverReports, and initialisers run in declaration order, so the
     * reset happens before the reports are read.
     */
    init { TestApi.fresh() }
    private lateinit var app: MainActivity
    /**
     * The reports the list must show, read in the server's order.
     */
    private val serverReports = TestApi.call("get_reports", "patient_id=1")["reports"].asJsonArray.map { it.asJsonObject }

    /** Opens Reports from the bottom navigation, logged in. */
    private fun open(): RecyclerView {
        saveSession()
        app = launchApp()
        // While the lock is held the request is outstanding, so the progress bar must be visible.
        // After the block, the 1500 ms idle lets the reply arrive and the bar hide.
        synchronized(TestApi.server) { // the server answers once the check is done
            app.view<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navigation_reports
            idle(300)
            assertEquals(View.VISIBLE, app.view<View>(R.id.progressBar).visibility)
        }
        idle(1500)
        assertEquals(View.GONE, app.view<View>(R.id.progressBar).visibility)
        return app.view(R.id.recyclerView)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listsThePatientsReports() {
        val list = open()
        // Each row must show the title, "By " plus the doctor's name, and the report date, in the
        // server's order.
        assertEquals(serverReports.map { listOf(it["title"].asString, "By " + it["doctor_name"].asString, it["report_date"].asString) },
            (0 until list.adapter!!.itemCount).map { list.row(it).let { r -> listOf(r.text(R.id.tvReportTitle), r.text(R.id.tvDoctorName), r.text(R.id.tvDate)) } })
    }

    @Test
    fun loggedOutIsAskedToLogIn() {
        app = launchApp()
        // Without a session, navigating straight to Reports only shows a toast asking the user to
        // log in.
        app.navController.navigate(R.id.navigation_reports); idle(800)
        assertEquals("Please login to see your reports", lastToast())
    }

    @Test
    fun viewOpensTheReportOrSaysNoAppCanOpenIt() {
        val row = open().row(0)
        row.findViewById<View>(R.id.btnViewReport).performClick(); idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(serverReports[0]["report_url"].asString, started.dataString)
        // With checkActivities(true), Robolectric starts an activity only if it can resolve a
        // handler. The second view click therefore finds no app, and the toast is expected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        row.findViewById<View>(R.id.btnViewReport).performClick(); idle()
        assertEquals("No app found to open this file", lastToast())
    }

    @Test
    fun downloadEnqueuesThePdfToDownloads() {
        // Row 1 is the second report, whose URL the queued request must carry.
        open().row(1).findViewById<View>(R.id.btnDownloadPdf).performClick(); idle()
        assertEquals("Download started...", lastToast())
        val manager = app.getSystemService(DownloadManager::class.java)
        // Exactly one download must be queued; its id is read from the cursor's ID column.
        val id = manager.query(DownloadManager.Query()).use { assertEquals(1, it.count); it.moveToFirst(); it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals(serverReports[1]["report_url"].asString, request.uri.toString())
        // The file must be saved in the public Download directory under a name ending in .pdf.
        assertTrue(request.destination.toString().endsWith("/Download/X-Ray Left Knee.pdf"))
    }
}
