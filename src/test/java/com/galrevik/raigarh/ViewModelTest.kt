/*
 * Checks MainViewModel's loads and jobs against the API server, through the app's HTTP stack,
 * without any UI. Each test resets the server, points SessionPrefs at the test application's
 * preferences and builds a new view model. Jobs are launched in the view model's scope through
 * run, and results are read from its LiveData fields with await, which runs the main looper until
 * a check passes or 10 s elapse. When two results share one LiveData, the value is set back to
 * null between them, so the second await cannot return the first result.
 */
package com.galrevik.raigarh

import android.content.Context
import androidx.lifecycle.viewModelScope
import org.robolectric.RuntimeEnvironment
import app.model.CancelAppointment
import app.model.CreateRazorpayOrderJob
import app.model.GoogleLoginJob
import app.model.LoadFacilityDetailJob
import app.model.LoadReportsJob
import app.model.LoginPatientJob
import app.model.MainViewModel
import app.model.RegisterPatientJob
import app.model.ReportProblemJob
import app.model.Result
import app.model.UpdatePatientProfileJob
import app.model.UpdateProfilePhotoJob
import app.ui.SessionPrefs
import com.galrevik.raigarh.data.api.GoogleLoginRequest
import com.galrevik.raigarh.data.api.PatientAuthRequest
import com.galrevik.raigarh.data.api.PatientRegisterRequest
import com.galrevik.raigarh.data.api.UpdateProfileRequest
import com.galrevik.raigarh.data.api.VerifyPaymentRequest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The view model's loads and jobs, through the real Retrofit/OkHttp stack against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ViewModelTest {
    /**
     * Reset for each test, so bookings, registrations and reports never carry over between tests.
     */
    private val server = TestApi.fresh()
    private lateinit var vm: MainViewModel

    @Before
    fun setUp() {
        // Assigned before the view model is built, so the session the view model reads and writes
        // is the GalreVikSession file that the assertions check.
        SessionPrefs.prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE)
        // A new view model for each test. The dashboard data the first test awaits arrives without
        // any call, so building it starts those loads.
        vm = MainViewModel()
    }

    /**
     * The cast fails the test with a ClassCastException if the result is an error, or if await
     * timed out on null.
     */
    private fun <T> success(r: Result<T>?): T = (r as Result.Success<T>).data
    private fun error(r: Result<*>?): String = (r as Result.Error).message
    /**
     * Launches the job in the view model's own scope; its outcome is observed only through
     * LiveData.
     */
    private fun run(job: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) { vm.viewModelScope.launch(block = job) }

    @Test
    fun initialLoadsFillTheDashboard() {
        assertEquals(listOf("Cardiology", "Gynecology", "Orthopedics"), vm.departmentsData.await()!!.map { it.name })
        assertEquals(6, vm.doctorsData.await()!!.size)
        assertEquals("Visiting Today", vm.visitingDoctorsData.await()!!.first().visitDate)
        assertEquals(2, vm.bannersData.await()!!.size)
        assertEquals(2, vm.facilitiesData.await()!!.size)
        assertTrue(vm.notificationsData.await()!!.isNotEmpty())
        // The check waits past any earlier non-success value until a Result.Success arrives or the
        // 10 s limit passes.
        assertEquals(listOf("Pathology", "Radiology", "Health Checkup"), success(vm.diagnosticCategoriesData.await { it is Result.Success }).map { it.name })
        assertTrue(success(vm.ivfDataData.await { it is Result.Success }).let { it.treatments!!.isNotEmpty() })
    }

    @Test
    fun loginChecksThePassword() {
        run(LoginPatientJob(vm, PatientAuthRequest("demo@example.com", "wrong")))
        // The wrong password must leave a Result.Error carrying the server's message.
        assertEquals("Invalid email or password", error(vm.patientUserData.await { it is Result.Error }))
        run(LoginPatientJob(vm, PatientAuthRequest("demo@example.com", "demo1234")))
        assertEquals(1, success(vm.patientUserData.await { it is Result.Success }).id)
    }

    @Test
    fun registrationRefusesATakenEmail() {
        run(RegisterPatientJob(vm, PatientRegisterRequest("Asha", "asha@example.com", "9876543210", "pw123456")))
        assertEquals("Asha", success(vm.patientUserData.await { it is Result.Success }).name)
        // The same email a second time must be refused with a non-empty message.
        run(RegisterPatientJob(vm, PatientRegisterRequest("Asha", "asha@example.com", "9876543210", "pw123456")))
        assertTrue(error(vm.patientUserData.await { it is Result.Error }).isNotEmpty())
    }

    @Test
    fun googleLoginCreatesThePatientOnFirstUse() {
        run(GoogleLoginJob(vm, GoogleLoginRequest("g@example.com", "Gita", null)))
        val user = success(vm.patientUserData.await { it is Result.Success })
        assertEquals("Gita", user.name)
        assertTrue(server.patients().any { it["email"].asString == "g@example.com" })
    }

    @Test
    fun profileIsFetchedUpdatedAndGetsAPhoto() {
        vm.loadProfile(1)
        assertEquals("demo@example.com", success(vm.patientProfileData.await { it is Result.Success }).email)
        // Loading the profile must also store the patient's id in the session preferences.
        assertEquals(1, SessionPrefs.prefs.getInt("userId", 0))
        run(UpdatePatientProfileJob(UpdateProfileRequest(1, "Demo Two", "demo@example.com", "9000000000", "Main Road",
            "Raigarh", "40", "O+", "", "", "", ""), vm))
        success(vm.profileUpdateResultData.await { it is Result.Success })
        assertEquals("Demo Two", server.patients().first { it["id"].asInt == 1 }["name"].asString)
        // Clears the earlier update's Success so the photo upload's own result is the one awaited.
        vm.profileUpdateResultData.let { (it as androidx.lifecycle.MutableLiveData).value = null }
        val bytes = byteArrayOf(1, 2, 3)
        run(UpdateProfilePhotoJob(vm, 1, MultipartBody.Part.createFormData("photo", "profile_upload.jpg",
            bytes.toRequestBody("image/jpeg".toMediaType()))))
        success(vm.profileUpdateResultData.await { it is Result.Success })
        val url = server.patients().first { it["id"].asInt == 1 }["profile_photo"].asString
        // The substring from "/uploads/" turns the stored URL into the server path under which the
        // bytes were kept.
        assertArrayEquals(bytes, server.upload(url.substring(url.indexOf("/uploads/"))))
    }

    @Test
    fun appointmentsAreBookedListedAndCancelledOnce() {
        // Creates an order for the total of 560.0. Only this order's id lets the later payment
        // verification succeed.
        run(CreateRazorpayOrderJob(vm, 560.0))
        val order = success(vm.razorpayOrderData.await { it is Result.Success })
        val date = LocalDate.now().plusDays(1).toString()
        fun book(orderId: String) = VerifyPaymentRequest(paymentId = "pay_1", orderId = orderId, signature = "sig",
            patientName = "Demo", mobile = "9000000000", doctorId = 6, appointmentDate = date, appointmentTime = "10:00",
            patientId = 1, amount = 560.0, baseAmount = 500.0, platformFee = 60.0, totalAmount = 560.0)
        // An order id the server never issued must fail verification and book nothing, so the list
        // later holds one appointment.
        run { vm.verifyPaymentAndBook(book("order_unknown")) }
        error(vm.bookAppointmentResultData.await { it is Result.Error })
        run { vm.verifyPaymentAndBook(book(order.orderId!!)) }
        success(vm.bookAppointmentResultData.await { it is Result.Success })

        vm.loadMyAppointments(1)
        val mine = success(vm.myAppointmentsData.await { it is Result.Success })
        assertEquals(1, mine.size)
        run(CancelAppointment(vm, mine[0].id))
        success(vm.cancelResultData.await { it is Result.Success })
        (vm.cancelResultData as androidx.lifecycle.MutableLiveData).value = null
        run(CancelAppointment(vm, mine[0].id))
        // Cancelling the same appointment again must be refused.
        error(vm.cancelResultData.await { it is Result.Error })
    }

    @Test
    fun slotsAndCalendarOfADoctor() {
        // Seven days ahead, then back to that ISO week's Monday, gives a future Monday 1 to 7 days
        // away. From a Wednesday this goes back two days, to five days ahead; from a Sunday it
        // goes back six days, to tomorrow.
        val monday = LocalDate.now().plusDays(7).with(java.time.DayOfWeek.MONDAY).toString()
        vm.loadAvailability(1, monday)
        assertEquals("09:00", success(vm.timeSlotsData.await { it is Result.Success }).first().time24hr)
        // The doctor's calendar is expected to hold seven entries.
        assertEquals(7, success(vm.doctorCalendarData.await { it is Result.Success }).size)
    }

    @Test
    fun reportsProblemsSearchAndFacilities() {
        run(LoadReportsJob(vm, 1))
        assertEquals(2, success(vm.reportsData.await { it is Result.Success }).size)
        run(ReportProblemJob(vm, 1, "Demo", "demo@example.com", "9000000000", "Feedback", "The app is slow"))
        success(vm.problemReportResultData.await { it is Result.Success })
        // single() also checks that exactly one problem report was stored.
        val stored = server.problemReports().single()
        assertEquals("9000000000", stored["phone"].asString)
        assertEquals("Feedback", stored["subject"].asString)
        assertEquals("The app is slow", stored["description"].asString)

        vm.setSearchQuery("sharma")
        assertEquals("Dr. Anil Sharma", success(vm.searchResultsData.await { it is Result.Success }).single().name)
        vm.setSearchQuery("nobody")
        // The check also requires an empty list, because the earlier "sharma" Success would
        // otherwise satisfy await at once.
        assertTrue(success(vm.searchResultsData.await { it is Result.Success && (it.data as List<*>).isEmpty() }).isEmpty())

        run(LoadFacilityDetailJob(vm, 1))
        assertEquals(2, success(vm.facilityData.await { it is Result.Success }).features!!.size)
        // An id with no facility must give an error carrying the server's message.
        run(LoadFacilityDetailJob(vm, 99))
        assertEquals("Facility not found", error(vm.facilityData.await { it is Result.Error }))
    }
}
