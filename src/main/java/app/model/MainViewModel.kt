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
import com.galrevik.raigarh.data.models.Department
import com.galrevik.raigarh.data.models.Doctor
import com.galrevik.raigarh.data.models.VisitingDoctor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    internal val repository = ApiRepository()

    private val selectedDoctor = MutableLiveData<Doctor>()
    val selectedDoctorData: LiveData<Doctor> = selectedDoctor

    private val uiState = MutableLiveData(UserProfile())
    val uiStateData: LiveData<UserProfile> = uiState

    private val isLoading = MutableLiveData(false)
    private val errorMessage = MutableLiveData<String?>()
    private val toastMessage = MutableLiveData<String?>()
    val toastMessageData: LiveData<String?> = toastMessage

    private val departments = MutableLiveData<List<Department>>()
    val departmentsData: LiveData<List<Department>> = departments

    private val doctors = MutableLiveData<List<Doctor>>()
    val doctorsData: LiveData<List<Doctor>> = doctors

    private val visitingDoctors = MutableLiveData<List<VisitingDoctor>>()
    val visitingDoctorsData: LiveData<List<VisitingDoctor>> = visitingDoctors

    private val notifications = MutableLiveData<List<ApiNotification>>()
    val notificationsData: LiveData<List<ApiNotification>> = notifications

    private val badgeCount = MutableLiveData(0)
    val badgeCountData: LiveData<Int> = badgeCount

    private val bookAppointmentResult = MutableLiveData<Result<BookAppointmentResponse>?>()
    val bookAppointmentResultData: LiveData<Result<BookAppointmentResponse>?> = bookAppointmentResult

    private val razorpayOrder = MutableLiveData<Result<RazorpayOrderResponse>?>()
    val razorpayOrderData: LiveData<Result<RazorpayOrderResponse>?> = razorpayOrder

    /**
     * onPaymentError fills only the error fields and leaves paymentId, orderId and signature null.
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

    private val paymentResult = MutableLiveData<PaymentResult?>()
    val paymentResultData: LiveData<PaymentResult?> = paymentResult

    private val isOnline = MutableLiveData(true)
    val isOnlineData: LiveData<Boolean> = isOnline            // ← public LiveData for observers
    /**
     * A set, so a repeated id is held only once.
     */
    private val order = MutableStateFlow<Set<Int>>(emptySet())
    val orderStateFlow: StateFlow<Set<Int>> = order
    private val orderIdResult = MutableLiveData<Result<String>?>()
    val orderIdResultData: LiveData<Result<String>?> = orderIdResult
    private val searchResults = MutableLiveData<Result<List<SearchResult>>?>()
    val searchResultsData: LiveData<Result<List<SearchResult>>?> = searchResults

    private val timeSlots = MutableLiveData<Result<List<ApiTimeSlot>>?>()
    val timeSlotsData: LiveData<Result<List<ApiTimeSlot>>?> = timeSlots

    private val doctorCalendar = MutableLiveData<Result<List<DoctorCalendarDay>>?>()
    val doctorCalendarData: LiveData<Result<List<DoctorCalendarDay>>?> = doctorCalendar

    private val banners = MutableLiveData<List<ApiBanner>>()
    val bannersData: LiveData<List<ApiBanner>> = banners

    private val facilities = MutableLiveData<List<ApiFacility>>()
    val facilitiesData: LiveData<List<ApiFacility>> = facilities

    private val facility = MutableLiveData<Result<ApiFacility>?>()
    val facilityData: LiveData<Result<ApiFacility>?> = facility

    private val diagnosticCategories = MutableLiveData<Result<List<ApiDiagnosticCategory>>?>()
    val diagnosticCategoriesData: LiveData<Result<List<ApiDiagnosticCategory>>?> = diagnosticCategories

    private val ivfData = MutableLiveData<Result<IvfData>?>()
    val ivfDataData: LiveData<Result<IvfData>?> = ivfData

    private val patientUser = MutableLiveData<Result<PatientUser>?>()
    val patientUserData: LiveData<Result<PatientUser>?> = patientUser

    /**
     * Starts at Loading rather than null, so the first observer sees a loading state before any
     * fetch.
     */
    private val myAppointments = MutableLiveData<Result<List<ApiMyAppointment>>>(Result.Loading)
    val myAppointmentsData: LiveData<Result<List<ApiMyAppointment>>> = myAppointments

    private val patientProfile = MutableLiveData<Result<PatientUser>?>()
    val patientProfileData: LiveData<Result<PatientUser>?> = patientProfile

    private val rescheduleResult = MutableLiveData<Result<String>?>()
    val rescheduleResultData: LiveData<Result<String>?> = rescheduleResult

    internal val cancelResult = MutableLiveData<Result<String>?>()
    val cancelResultData: LiveData<Result<String>?> = cancelResult

    /**
     * Like myAppointments, starts at Loading and never holds null.
     */
    private val reports = MutableLiveData<Result<List<ApiReport>>>(Result.Loading)
    val reportsData: LiveData<Result<List<ApiReport>>> = reports

    /**
     * init runs after the property initializers above it, so every LiveData already exists when
     * the loaders start; moving this block higher would leave them null at runtime.
     */
    init {
        loadInitialData()
    }

    /**
     * Sets isOnline as a side effect, so it must run on the main thread, since setting
     * LiveData.value throws elsewhere. No active network, or no capabilities for it, gives false.
     */
    fun checkConnectivity(context: Context): Boolean {
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = network?.let { cm.getNetworkCapabilities(it) }

        // Only Wi-Fi, cellular and Ethernet transports count; a network with none of these reads
        // as offline.
        val connected = capabilities?.let {
            it.hasTransport(TRANSPORT_WIFI) ||
                    it.hasTransport(TRANSPORT_CELLULAR) ||
                    it.hasTransport(TRANSPORT_ETHERNET)
        } ?: false

        isOnline.value = connected
        return connected
    }

    private fun loadInitialData() {
        if (isOnline.value == false) return
        // Each loader gets its own coroutine, so one slow call does not hold up the rest.
        // viewModelScope is supervised, so one failing launch does not cancel its siblings.
        viewModelScope.launch {
            LoadBannersJob(this@MainViewModel).execute()
        }
        loadDepartments()
        loadProfile(this)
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
     * Public, so it can be called again after a failure; each call starts a new coroutine, and
     * overlapping calls write in the order they finish.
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
                        android.util.Log.e("ViewModel", "Departments error: ${e.message}")
                        val msg = e.message ?: "Unknown error"
                        android.util.Log.e("ViewModel", "Failed to load departments: $msg")
                        errorMessage.value = "Failed to load departments: $msg"
                    }
            } catch (e: Exception) {
                android.util.Log.e("ViewModel", "Unhandled exception loading departments", e)
                errorMessage.value = "Connection error: ${e.message ?: "Unknown error"}"
            }
            // Reached after success, failure and any thrown Exception alike, since the catch
            // swallows them all.
            isLoading.value = false
        }
    }


    fun loadMyAppointments(patientId: Int) {
        viewModelScope.launch {
            // Reset to Loading before each fetch so observers do not show the previous result as
            // current.
            myAppointments.value = Result.Loading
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
            timeSlots.value = Result.Loading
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
        // A null description becomes empty, so only code 3 can then mark a cancellation.
        val d = desc?.lowercase() ?: ""
        Log.e("PAYMENT", "SDK error callback code=$code desc=$desc")

        val isCancelled = d.contains("exit") ||
                code == 3 ||
                d.contains("cancel") ||
                d.contains("bad_request_error")

        // For example, code 0 with "User Cancelled" lowercases to contain "cancel" and yields
        // "Payment Cancelled"; rawDescription keeps the text as given.
        val message = if (isCancelled) "Payment Cancelled" else "Payment Failed"
        paymentResult.value =
            PaymentResult(
                success = false,
                errorMessage = message,
                errorCode = code,
                rawDescription = desc
            )
    }

    /**
     * LiveData replays its last value to new observers, so resetting to null stops a returning
     * screen from handling the same outcome twice.
     */
    fun clearPaymentResult() {
        paymentResult.value = null
    }

    fun selectDoctor(doctor: Doctor) {
        selectedDoctor.value = doctor
    }

    /**
     * VisitingDoctor supplies no department, rating or sort order, so fixed values fill them;
     * isVisiting = true and the "Visiting" department mark the origin.
     */
    fun selectVisitingDoctor(vd: VisitingDoctor) {
        selectedDoctor.value =
            Doctor(
                id = vd.id,
                name = vd.name,
                specialization = vd.specialization,
                department = "Visiting",
                departmentName = "Visiting Specialist",
                departmentId = 0,
                photoUrl = vd.photoUrl,
                education = vd.education,
                description = vd.description,
                rating = "",
                visitDate = vd.visitDate,
                isAvailable = vd.isAvailable,
                patientsTreated = vd.patientsTreated,
                fees = vd.fees,
                isVisiting = true,
                rawDate = vd.rawDate,
                sortOrder = 999
            )
    }

    /**
     * Starts LoadDoctorsJob with a null second argument in the given model's scope;
     * loadInitialData always passes this model.
     */
    private fun loadProfile(viewModel: MainViewModel) {
        viewModel.viewModelScope.launch {
            LoadDoctorsJob(viewModel, null).execute()
        }
    }
}
