/*
 * Drives the departments, department doctors, doctors list, doctor detail and visiting doctors
 * screens of a launched MainActivity, and checks the text each one shows and the arguments each
 * tap passes on. Screens are reached through the nav controller, bottom navigation or row clicks.
 * Every test starts from home(), which saves a session before launching. The init block calls
 * TestApi.fresh() for each test instance. The private extensions wrap navigation, back presses and
 * reads of the doctors list, so each test reads as a run of taps and asserts with an idle call
 * after every move.
 */
package com.galrevik.raigarh

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrevik.raigarh.ui.activities.MainActivity
import com.galrevik.raigarh.ui.fragments.DepartmentDoctorFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Departments, department doctors, the doctors list, doctor detail and visiting doctors. */
@RunWith(RobolectricTestRunner::class)
class DoctorsTest {
    /**
     * JUnit makes a new instance for each test method, so this runs before every test and no test
     * sees data another one changed.
     */
    init { TestApi.fresh() }

    /**
     * saveSession comes before launchApp so the session already exists when the activity starts,
     * and the idle after launch runs before any test reads a view.
     */
    private fun home(): MainActivity { saveSession(); return launchApp().also { idle(800) } }
    /**
     * Builds the destination's Bundle from the given pairs, so
     * open(R.id.navigation_department_doctor, "departmentName" to "Cardiology") passes
     * departmentName as a string; with no pairs the bundle is empty.
     */
    private fun MainActivity.open(id: Int, vararg args: Pair<String, Any?>) { navController.navigate(id, bundleOf(*args)); idle(800) }
    /**
     * Goes through the dispatcher rather than popBackStack, so the press takes the same path as
     * the system back button.
     */
    private fun MainActivity.back() { onBackPressedDispatcher.onBackPressed(); idle(500) }
    private fun MainActivity.doctors() = view<RecyclerView>(R.id.rvDoctors)
    /**
     * Reads the doctor name at every adapter position from 0 to itemCount - 1 in order; the !!
     * fails the test at once if the list has no adapter.
     */
    private fun MainActivity.names() = (0 until doctors().adapter!!.itemCount).map { doctors().row(it).findViewById<TextView>(R.id.tvDoctorName).text.toString() }
    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun departmentsListOpensDepartmentDoctors() {
        val app = home()
        app.open(R.id.navigation_departments)
        val list = app.view<RecyclerView>(R.id.rvDepartments)
        // Only the first text of each of the first three rows is compared, so the check holds
        // whatever else a department row shows.
        assertEquals(listOf("Cardiology", "Gynecology", "Orthopedics"), (0..2).map { list.row(it).texts()[0] })
        list.row(2).performClick(); idle(500)
        // Tapping index 2 must pass that row's own department name on as departmentName.
        assertEquals("navigation_department_doctor", app.screen)
        assertEquals("Orthopedics", app.args.getString("departmentName"))
    }

    @Test
    fun departmentDoctorsShowsItsSpecialistsOrTheEmptyView() {
        val app = home()
        app.open(R.id.navigation_department_doctor, "departmentName" to "Cardiology")
        assertEquals("Cardiology Specialists", app.text(R.id.tvTitle))
        assertEquals(listOf("Dr. Anil Sharma", "Dr. Meera Patel"), app.names())
        // Held before leaving the screen so its adapter can still be checked after the navigation
        // below has destroyed the fragment's view.
        val shown = (app.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as DepartmentDoctorFragment
        app.doctors().row(1).performClick(); idle(500)
        assertEquals("navigation_doctor_detail", app.screen)
        // hasObservers turns false once the destroyed RecyclerView has let go of the adapter, so
        // the kept adapter no longer points at an old view.
        assertFalse(shown.adapter.hasObservers())   // the list's view is gone, and the kept adapter holds on to it no more
        assertEquals("Dr. Meera Patel", app.text(R.id.tvDoctorName))
        app.back()
        // After coming back, the book button of row 0, not the row itself, opens booking with that
        // doctor's id, name and department.
        app.doctors().row(0).findViewById<View>(R.id.btnBook).performClick(); idle(500)
        assertEquals("navigation_appointment", app.screen)
        assertEquals(listOf(1, "Dr. Anil Sharma", "Cardiology"), with(app.args) { listOf(getInt("doctorId"), getString("doctorName"), getString("departmentName")) })
        // A department with no doctors swaps the list for the empty view instead of showing an
        // empty list.
        app.open(R.id.navigation_department_doctor, "departmentName" to "Dermatology")
        assertEquals(View.VISIBLE, app.view<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, app.doctors().visibility)
    }

    @Test
    fun doctorsScreenFiltersByCategoryAndSearch() {
        val app = home()
        // The doctors list is reached here by selecting the bottom navigation item rather than by
        // navigate.
        app.view<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navigation_doctors; idle(800)
        // The category strip puts All first and then the departments, so child index 2 below is
        // the second department, Gynecology.
        assertEquals(listOf("All", "Cardiology", "Gynecology", "Orthopedics"), app.view<View>(R.id.layoutCategories).texts())
        assertEquals(5, app.doctors().adapter!!.itemCount)
        app.view<ViewGroup>(R.id.layoutCategories).getChildAt(2).performClick(); idle(200)
        assertEquals(listOf("Dr. Kavita Rao", "Dr. Sunita Verma"), app.names())
        // Search narrows within the selected category: "ivf" leaves one of its two doctors.
        app.type(R.id.etSearch, "ivf"); idle(200)
        assertEquals(listOf("Dr. Sunita Verma"), app.names())
        // Child 0 resets the filter to All, so the next searches run over every doctor; "ortho"
        // finds a doctor whose name does not contain it, so the search looks at more than names.
        app.view<ViewGroup>(R.id.layoutCategories).getChildAt(0).performClick()
        app.type(R.id.etSearch, "ortho"); idle(200)
        assertEquals(listOf("Dr. Rajesh Gupta"), app.names())
        app.type(R.id.etSearch, "kavita"); idle(200)
        assertEquals(listOf("Dr. Kavita Rao"), app.names())
        // No match shows the empty state and hides the list.
        app.type(R.id.etSearch, "nobody"); idle(200)
        assertEquals(View.VISIBLE, app.view<View>(R.id.layoutEmptyState).visibility)
        assertEquals(View.GONE, app.doctors().visibility)
        // A matching query brings the list back, so row 0 exists for the book tap.
        app.type(R.id.etSearch, "kavita"); idle(200)
        app.doctors().row(0).findViewById<View>(R.id.btnBook).performClick(); idle(500)
        // doctorId 3 and Gynecology show that the book button passes the doctor's own id and
        // department, not the filter's.
        assertEquals(listOf(3, "Dr. Kavita Rao", "Gynecology"), with(app.args) { listOf(getInt("doctorId"), getString("doctorName"), getString("departmentName")) })
        app.back()
        app.doctors().row(0).performClick(); idle(500)
        assertEquals("navigation_doctor_detail", app.screen)
    }

    @Test
    fun doctorDetailShowsTheDoctorAndBooksOrCalls() {
        val app = home()
        app.view<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navigation_doctors; idle(800)
        app.doctors().row(0).performClick(); idle(500)
        // The fee and experience lines show how derived text is built: a "₹ " prefix and
        // "/Consultation" suffix around the fee, and "+ Years Experience" after the years.
        assertEquals(listOf("Dr. Anil Sharma", "Cardiology - Interventional Cardiologist", "₹ 600/Consultation", "15+ Years Experience", "Available"),
            listOf(R.id.tvDoctorName, R.id.tvDoctorSpecialization, R.id.tvDoctorFee, R.id.tvExperience, R.id.tvStatus).map { app.text(it) })
        // the API has no phone field, so every doctor gets the hospital's fallback number
        app.tap(R.id.btnCall)
        // nextStartedActivity hands back the intent the call button started, so its action and
        // tel: data can be checked.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+910000000000", dial.data.toString())
        app.tap(R.id.btnBookAppointment)
        assertEquals("navigation_appointment", app.screen)
        assertEquals(1, app.args.getInt("doctorId"))
        // The first back leaves booking and the second leaves detail, so row 1 below is read from
        // the doctors list again.
        app.back(); app.back()
        app.doctors().row(1).performClick(); idle(500)
        // The second doctor's status reads "On Leave", so the status text depends on the doctor
        // rather than being fixed.
        assertEquals("On Leave", app.text(R.id.tvStatus))
    }

    @Test
    fun visitingDoctorsShowTheirDayAndOpenAsVisiting() {
        val app = home()
        val list = app.view<RecyclerView>(R.id.serviceRecycler)
        // The chip for the third visiting doctor is worked out at run time as five days ahead in
        // "dd MMM" and the default locale, so it matches whatever day the test runs; today and
        // tomorrow get words instead of dates.
        val in5 = SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date(System.currentTimeMillis() + 5 * 86_400_000L))
        assertEquals(listOf("Visiting Today", "Coming Tomorrow", "Visiting: $in5"), (0..2).map { list.row(it).findViewById<TextView>(R.id.chipVisitDate).text.toString() })
        list.row(0).performClick(); idle(500)
        assertEquals("navigation_doctor_detail", app.screen)
        assertEquals("Dr. Vikram Singh", app.text(R.id.tvDoctorName))
        app.tap(R.id.btnBookAppointment)
        // Opened from the visiting list, detail passes isVisiting true on to booking.
        assertEquals(true, app.args.getBoolean("isVisiting"))
        app.back(); app.back()
        // The row's own book button skips detail and passes doctorId 6 with isVisiting true.
        app.view<RecyclerView>(R.id.serviceRecycler).row(1).findViewById<View>(R.id.btnBookVisit).performClick(); idle(500)
        assertEquals("navigation_appointment", app.screen)
        assertEquals(listOf(6, true), with(app.args) { listOf(getInt("doctorId"), getBoolean("isVisiting")) })
    }
}
