/*
 * Holds the screen state for an Android ViewModel: each piece sits in a mutable LiveData or
 * StateFlow, and a read-only view of it is exposed to observers. Loaders launch coroutines in
 * viewModelScope that call ApiRepository and write either plain lists or Result values (loading,
 * then Success or Error) into those holders. Internal holders are also written by job classes such
 * as CancelAppointment, which reach the repository through this object. Construction runs
 * loadInitialData, which fans out independent loads unless connectivity was last recorded as
 * offline. Payment callbacks, doctor selection and search queries feed the same holders, so
 * screens react by observing rather than by return values.
 */
package app.model

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galrevik.raigarh.data.api.ApiBanner
import com.galrevik.raigarh.data.api.ApiDiagnosticCategory
import com.galrevik.raigarh.data.api.ApiFacility
import com.galrevik.raigarh.data.api.ApiMyAppointment
import com.galrevik.raigarh.data.api.ApiNotification
import com.galrevik.raigarh.data.api.ApiReport
import com.galrevik.raigarh.data.api.ApiRepository
import com.galrevik.raigarh.data.api.ApiTimeSlot
import com.galrevik.raigarh.data.api.BookAppointmentResponse
import com.galrevik.raigarh.data.api.DoctorCalendarDay
import com.galrevik.raigarh.data.api.IvfData
import com.galrevik.raigarh.data.api.PatientUser
import com.galrevik.raigarh.data.api.RazorpayOrderResponse
import com.galrevik.raigarh.data.api.SearchResult
import com.galrevik.raigarh.data.api.VerifyPaymentRequest
import com.galrevik.raigarh.data.models.Department
import com.galrevik.raigarh.data.models.Doctor
import com.galrevik.raigarh.data.models.VisitingDoctor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    /**
     * Internal so that job classes given this view model can call the same repository instance.
     */
    internal val repository = ApiRepository()

    /**
     * Private, so every write happens through selectDoctor or selectVisitingDoctor; screens read
     * selectedDoctorData.
     */
    private val selectedDoctor = MutableLiveData<Doctor>()
    @JvmField
    val selectedDoctorData: LiveData<Doctor> = selectedDoctor

    /**
     * Starts with a default UserProfile, so an observer gets a value as soon as it subscribes.
     */
    @JvmField
    internal val uiState = MutableLiveData(UserProfile())
    @JvmField
    val uiStateData: LiveData<UserProfile> = uiState

    /**
     * Private and written only by loadDepartments, which sets it around its request; no read-only
     * view of it is exposed here.
     */
    private val isLoading = MutableLiveData(false)
    /**
     * Null means no error: loadDepartments clears it on success and fills it on failure.
     */
    @JvmField
    internal val errorMessage = MutableLiveData<String?>()
    @JvmField
    internal val snackbarMessage = MutableLiveData<String?>()
    @JvmField
    val snackbarMessageData: LiveData<String?> = snackbarMessage
    // Another name the home screen uses for the same state.
    @JvmField
    val errorData: LiveData<String?> = errorMessage

    private val departments = MutableLiveData<List<Department>>()
    @JvmField
    val departmentsData: LiveData<List<Department>> = departments

    internal val doctors = MutableLiveData<List<Doctor>>()
    @JvmField
    val doctorsData: LiveData<List<Doctor>> = doctors

    @JvmField
    internal val visitingDoctors = MutableLiveData<List<VisitingDoctor>>()
    @JvmField
    val visitingDoctorsData: LiveData<List<VisitingDoctor>> = visitingDoctors

    @JvmField
    internal val notifications = MutableLiveData<List<ApiNotification>>()
    @JvmField
    val notificationsData: LiveData<List<ApiNotification>> = notifications

    @JvmField
    internal val badgeCount = MutableLiveData(0)
    @JvmField
    val badgeCountData: LiveData<Int> = badgeCount

    @JvmField
    internal val bookAppointmentResult = MutableLiveData<Result<BookAppointmentResponse>?>()
    @JvmField
    val bookAppointmentResultData: LiveData<Result<BookAppointmentResponse>?> = bookAppointmentResult

    @JvmField
    internal val razorpayOrder = MutableLiveData<Result<RazorpayOrderResponse>?>()
    @JvmField
    val razorpayOrderData: LiveData<Result<RazorpayOrderResponse>?> = razorpayOrder

    /**
     * onPaymentError fills only success, errorMessage, errorCode and rawDescription; the payment,
     * order and signature fields stay null.
     */
    data class PaymentResult(
        val success: Boolean,
        val paymentId: String? = null,
        val orderId: String? = null,
        val signature: String? = null,
        val errorMessage: String? = null,
        val errorCode: Int? = null,
        val rawDescription: String? = null
    )

    @JvmField
    internal val paymentResult = MutableLiveData<PaymentResult?>()
    @JvmField
    val paymentResultData: LiveData<PaymentResult?> = paymentResult

    /**
     * Starts true, so the loadInitialData call made during construction is not skipped before any
     * connectivity check has run.
     */
    @JvmField
    internal val isOnline = MutableLiveData(true)
    @JvmField
    val isOnlineData: LiveData<Boolean> = isOnline            // ← public LiveData for observers
    /**
     * Holds test ids as a set, so selecting the same id twice keeps one entry; StateFlow also
     * skips emitting an equal set again.
     */
    @JvmField
    internal val selectedTestIds = MutableStateFlow<Set<String>>(emptySet())
    @JvmField
    val selectedTests: StateFlow<Set<String>> = selectedTestIds
    @JvmField
    internal val problemReportResult = MutableLiveData<Result<String>?>()
    @JvmField
    val problemReportResultData: LiveData<Result<String>?> = problemReportResult
    @JvmField
    internal val searchResults = MutableLiveData<Result<List<SearchResult>>?>()
    @JvmField
    val searchResultsData: LiveData<Result<List<SearchResult>>?> = searchResults

    private val timeSlots = MutableLiveData<Result<List<ApiTimeSlot>>?>()
    @JvmField
    val timeSlotsData: LiveData<Result<List<ApiTimeSlot>>?> = timeSlots

    internal val doctorCalendar = MutableLiveData<Result<List<DoctorCalendarDay>>?>()
    @JvmField
    val doctorCalendarData: LiveData<Result<List<DoctorCalendarDay>>?> = doctorCalendar

    internal val banners = MutableLiveData<List<ApiBanner>>()
    @JvmField
    val bannersData: LiveData<List<ApiBanner>> = banners

    internal val facilities = MutableLiveData<List<ApiFacility>>()
    @JvmField
    val facilitiesData: LiveData<List<ApiFacility>> = facilities

    internal val facility = MutableLiveData<Result<ApiFacility>?>()
    @JvmField
    val facilityData: LiveData<Result<ApiFacility>?> = facility

    internal val diagnosticCategories = MutableLiveData<Result<List<ApiDiagnosticCategory>>?>()
    @JvmField
    val diagnosticCategoriesData: LiveData<Result<List<ApiDiagnosticCategory>>?> = diagnosticCategories

    @JvmField
    internal val ivfData = MutableLiveData<Result<IvfData>?>()
    @JvmField
    val ivfDataData: LiveData<Result<IvfData>?> = ivfData

    @JvmField
    internal val patientUser = MutableLiveData<Result<PatientUser>?>()
    @JvmField
    val patientUserData: LiveData<Result<PatientUser>?> = patientUser

    /**
     * Starts as loading, so an appointments screen shows progress before loadMyAppointments has
     * been called.
     */
    private val myAppointments = MutableLiveData<Result<List<ApiMyAppointment>>>(Result.loading())
    @JvmField
    val myAppointmentsData: LiveData<Result<List<ApiMyAppointment>>> = myAppointments

    internal val patientProfile = MutableLiveData<Result<PatientUser>?>()
    @JvmField
    val patientProfileData: LiveData<Result<PatientUser>?> = patientProfile

    @JvmField
    internal val profileUpdateResult = MutableLiveData<Result<String>?>()
    @JvmField
    val profileUpdateResultData: LiveData<Result<String>?> = profileUpdateResult

    @JvmField
    internal val cancelResult = MutableLiveData<Result<String>?>()
    @JvmField
    val cancelResultData: LiveData<Result<String>?> = cancelResult

    /**
     * Starts as loading for the same reason as myAppointments.
     */
    @JvmField
    internal val reports = MutableLiveData<Result<List<ApiReport>>>(Result.loading())
    @JvmField
    val reportsData: LiveData<Result<List<ApiReport>>> = reports

    /**
     * The init block runs after every property initializer above, so all holders exist and
     * isOnline is true when loadInitialData starts.
     */
    init {
        loadInitialData()
    }

    /**
     * Connected means the active network reports a Wi-Fi, cellular or Ethernet transport. With no
     * active network or no capabilities the result is false, and a network offering only some
     * other transport, such as Bluetooth, is also false. The result is stored in isOnline so that
     * a later loadInitialData can skip its loads.
     */
    fun checkConnectivity(context: Context): Boolean {
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = network?.let { cm.getNetworkCapabilities(it) }

        val connected = capabilities?.let {
            it.hasTransport(TRANSPORT_WIFI) ||
                    it.hasTransport(TRANSPORT_CELLULAR) ||
                    it.hasTransport(TRANSPORT_ETHERNET)
        } ?: false

        isOnline.value = connected
        return connected
    }

    fun loadInitialData() {
        // Skips only on an explicit false; an unset (null) value would still load.
        if (isOnline.value == false) return
        // Each load runs in its own coroutine, so one failing load does not stop the others, and
        // they finish in no fixed order.
        viewModelScope.launch {
            LoadBannersJob(this@MainViewModel).execute()
        }
        loadDepartments()
        // Uses the private overload, which takes the view model explicitly.
        loadDoctors(this)
        viewModelScope.launch {
            LoadVisitingDoctorsJob(this@MainViewModel).execute()
        }
        viewModelScope.launch {
            LoadNotificationsJob(this@MainViewModel, null).execute()
        }
        viewModelScope.launch {
            LoadFacilitiesJob(this@MainViewModel).execute()
        }
        viewModelScope.launch {
            LoadDiagnosticsJob(this@MainViewModel).execute()
        }
        viewModelScope.launch {
            LoadIvfDataJob(this@MainViewModel).execute()
        }
    }

    /**
     * The repository call reports failures through its returned Result, and the catch handles
     * exceptions thrown outside that Result.
     */
    fun loadDepartments() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                repository.getDepartments()
                    .onSuccess { list ->
                        departments.value = list.map { DoctorMapper.toDepartment(it) }
                        // Clears an error left by an earlier failed attempt.
                        errorMessage.value = null
                    }
                    .onFailure { e ->
                        Log.e("ViewModel", "Departments error: ${e.message}")
                        val msg = e.message ?: "Unknown error"
                        Log.e("ViewModel", "Failed to load departments: $msg")
                        // For example, a failure with message "timeout" shows "Failed to load
                        // departments: timeout"; a null message becomes "Unknown error".
                        errorMessage.value = "Failed to load departments: $msg"
                    }
            } catch (e: Exception) {
                Log.e("ViewModel", "Unhandled exception loading departments", e)
                errorMessage.value = "Connection error: ${e.message ?: "Unknown error"}"
            }
            // Reached after the success path, the failure path and a caught exception alike.
            isLoading.value = false
        }
    }


    fun loadMyAppointments(patientId: Int) {
        viewModelScope.launch {
            // Reset to loading on every call, so a reload shows progress instead of the previous
            // list.
            myAppointments.value = Result.loading()
            repository.getMyAppointments(patientId)
                .onSuccess { myAppointments.value = Result.Success(it) }
                .onFailure {
                    myAppointments.value =
                        Result.Error(
                            it.message ?: "Failed to load appointments"
                        )
                }
        }
    }

    fun loadTimeSlots(doctorId: Int, date: String) {
        viewModelScope.launch {
            timeSlots.value = Result.loading()
            // Slots can be null in the response; that case is published as an empty list, with the
            // server's message kept alongside it.
            repository.getTimeSlots(doctorId, date)
                .onSuccess { response ->
                    timeSlots.value =
                        Result.Success(
                            response.slots ?: emptyList(),
                            response.message
                        )
                }
                .onFailure {
                    timeSlots.value = Result.Error(it.message ?: "Failed to load slots")
                }
        }
    }

    // Code 3, or a description mentioning cancel / exit / bad_request_error, counts as a cancellation.
    fun onPaymentError(code: Int, desc: String?) {
        // A null description becomes empty, so the text checks fail and only code 3 can mark a
        // cancellation.
        val d = desc?.lowercase() ?: ""
        Log.e("PAYMENT", "SDK error callback code=$code desc=$desc")

        // For example, code 0 with "Payment Cancelled by user" lowercases to a text containing
        // "cancel" and is treated as a cancellation. Code 3 with a null description is also a
        // cancellation. Code 2 with "Network error" matches nothing and gives "Payment Failed".
        val isCancelled = d.contains("exit") ||
                code == 3 ||
                d.contains("cancel") ||
                d.contains("bad_request_error")

        val message = if (isCancelled) "Payment Cancelled" else "Payment Failed"
        paymentResult.value =
            PaymentResult(
                success = false,
                errorMessage = message,
                errorCode = code,
                rawDescription = desc
            )
    }

    fun clearPaymentResult() {
        // Null tells observers that no payment outcome is pending, so an old result is not handled
        // twice.
        paymentResult.value = null
    }

    fun selectDoctor(doctor: Doctor) {
        selectedDoctor.value = doctor
    }

    /**
     * VisitingDoctor supplies no department, rating or sort order, so fixed values fill them;
     * isVisiting = true and the "Visiting Specialist" department mark the origin.
     */
    fun selectVisitingDoctor(vd: VisitingDoctor) {
        selectedDoctor.value =
            Doctor(
                id = vd.id,
                name = vd.name,
                specialization = vd.specialization,
                experience = "",
                departmentName = "Visiting Specialist",
                imageResId = 0,
                photoUrl = vd.photoUrl,
                education = vd.education,
                biography = vd.description,
                rating = "",
                availabilityTiming = vd.visitDate,
                isAvailable = vd.isAvailable,
                patientsTreated = vd.patientsTreated,
                fees = vd.fees,
                isVisiting = true,
                rawVisitingDate = vd.rawDate,
                sort = 999
            )
    }

    /**
     * Launches in the given view model's scope, so the doctors job is cancelled together with that
     * view model.
     */
    private fun loadDoctors(viewModel: MainViewModel) {
        viewModel.viewModelScope.launch {
            LoadDoctorsJob(viewModel, null).execute()
        }
    }

    /** Reloads the doctors list, as at start-up. */
    fun loadDoctors() = loadDoctors(this)

    /** Loads the patient's profile into patientProfile (and the session). */
    fun loadProfile(userId: Int) {
        // Job objects are passed directly as the launch block because they are suspend
        // (CoroutineScope) -> Unit values, the same shape as CancelAppointment.
        viewModelScope.launch(block = FetchProfileJob(this, userId))
    }

    /** Time slots of the doctor for the date, plus the doctor's week calendar. */
    fun loadAvailability(doctorId: Int, date: String) {
        loadTimeSlots(doctorId, date)
        // Runs at the same time as the slot load; the two outcomes land independently in timeSlots
        // and doctorCalendar.
        viewModelScope.launch(block = LoadDoctorCalendarJob(this, doctorId))
    }

    /** A blank query clears the results; any other one runs a search. */
    fun setSearchQuery(query: CharSequence?) {
        // Null and whitespace-only input both become empty; for example, "  heart " is trimmed to
        // "heart" before the search starts.
        val q = query?.toString()?.trim() ?: ""
        if (q.isEmpty()) searchResults.value = null
        else viewModelScope.launch(block = SearchAllJob(this, q))
    }

    /** Runs on the main thread (it sets LiveData values), e.g. inside viewModelScope.launch. */
    suspend fun verifyPaymentAndBook(request: VerifyPaymentRequest) {
        // Observers see loading first; on failure with no message, the error text falls back to
        // "Booking failed".
        bookAppointmentResult.value = Result.loading()
        repository.verifyPaymentAndBook(request)
            .onSuccess { bookAppointmentResult.value = Result.Success(it) }
            .onFailure { bookAppointmentResult.value = Result.Error(it.message ?: "Booking failed") }
    }
}
