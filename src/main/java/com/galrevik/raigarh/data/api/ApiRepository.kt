/*
 * Turns each call on the app's backend service into a Kotlin Result, so screens get either the
 * decoded payload or an Exception whose message is ready to show. Most public methods share one
 * shape: await the suspend call, count the reply as a success only when HTTP succeeded and the
 * body's status flag says so, and otherwise build a failure from the server's error JSON or a
 * fixed fallback text. Most catch blocks pass thrown exceptions through asUserFacingException,
 * which maps common socket and TLS failures to plain wording. The class holds no state beyond the
 * injected service and a log tag, so its calls can be made in any order.
 */
package com.galrevik.raigarh.data.api

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps ApiService with clean result types and clear, consistent error messages.
 */
class ApiRepository(
    private val api: ApiService = RetrofitClient.INSTANCE.apiService
) {

    /**
     * Log tag shared by every Log call in the class, so all repository traffic can be filtered
     * under one name in logcat.
     */
    private val TAG = "ApexAPI"

    /**
     * Maps a thrown exception to a new Exception with a short readable message, keeping the
     * original as the cause. The when branches are tested in order, and that order matters because
     * ConnectException is itself a SocketException; testing SocketException first would take over
     * that case. Anything unmatched ends up as the generic network text, including non-network
     * errors raised inside a repository method's try block.
     */
    private fun asUserFacingException(e: Exception): Exception {
        val message = when (e) {
            is UnknownHostException -> "No internet connection. Please check your data or Wi-Fi."
            is SocketTimeoutException -> "Connection timeout. Please try again."
            is ConnectException -> "Cannot connect to server. Please check your internet."
            is SSLHandshakeException -> "Secure connection error. Check your phone's date/time."
            else -> {
                // A socket abort is recognised by its message text and gets its own wording
                // because this test runs before the SocketException type test. e.message may be
                // null, hence the == true comparison.
                if (e.message?.contains("Software caused connection abort", ignoreCase = true) == true) {
                    "Network interrupted. Please check your internet connection."
                } else if (e is SocketException) {
                    "Internet connection lost."
                } else {
                    "Network error. Please try again later."
                }
            }
        }
        // The warning prefix is part of every mapped message, so UI code that shows the
        // exception's message displays it with the prefix.
        return Exception("⚠️ $message", e)
    }

    /**
     * Reads the server's JSON error object and returns its message field, or null. Retrofit fills
     * errorBody only for non-2xx replies, so on a 2xx reply with a non-success status this returns
     * null and callers fall back to their fixed text. Any read or parse failure, such as an HTML
     * error page, also becomes null. errorBody().string() consumes the stream, and each path below
     * calls this once per response.
     */
    private fun <T> parseError(response: retrofit2.Response<T>): String? {
        return try {
            response.errorBody()?.string()?.let { org.json.JSONObject(it).optString("message", null) }
        } catch (e: Exception) { null }
    }

    // Patient Auth
    suspend fun patientLogin(request: PatientAuthRequest): Result<PatientUser> = try {
        // A 2xx reply counts only if the body exists and its status equals "success"; any other
        // outcome, including a null body, drops to the elvis branch and its fallback text.
        val response = api.patientLogin(request)
        // If the server reports success but omits user, the !! throws inside the try, and the
        // catch reports it through asUserFacingException as the generic network message.
        if (response.isSuccessful) response.body()?.takeIf { it.status == "success" }?.let { Result.success(it.user!!) }
            ?: Result.failure(Exception(parseError(response) ?: "Login failed"))
        else {
            val body = parseError(response)
            Result.failure(Exception(body ?: "Login failed"))
        }
    } catch (e: Exception) {
        // Transport errors become the mapped message; for example, an UnknownHostException yields
        // the no-internet text.
        Result.failure(asUserFacingException(e))
    }

    /**
     * Same contract as patientLogin: success needs a 2xx reply, status "success" and a user
     * object, and "Registration failed" is used when the server sends no readable message.
     */
    suspend fun patientRegister(request: PatientRegisterRequest): Result<PatientUser> = try {
        val response = api.patientRegister(request)
        if (response.isSuccessful) response.body()?.takeIf { it.status == "success" }?.let { Result.success(it.user!!) }
            ?: Result.failure(Exception(parseError(response) ?: "Registration failed"))
        else Result.failure(Exception(parseError(response) ?: "Registration failed"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    /**
     * Same success rule as the other auth calls, with "Google Login failed" as the fallback text.
     */
    suspend fun googleLogin(request: GoogleLoginRequest): Result<PatientUser> = try {
        val response = api.googleLogin(request)
        if (response.isSuccessful) response.body()?.takeIf { it.status == "success" }?.let { Result.success(it.user!!) }
            ?: Result.failure(Exception(parseError(response) ?: "Google Login failed"))
        else Result.failure(Exception(parseError(response) ?: "Google Login failed"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    /**
     * Loads the profile by id under the same success rule and returns only the user object from
     * the envelope.
     */
    suspend fun getProfile(patientId: Int): Result<PatientUser> = try {
        val response = api.getProfile(patientId)
        if (response.isSuccessful) response.body()?.takeIf { it.status == "success" }?.let { Result.success(it.user!!) }
            ?: Result.failure(Exception(parseError(response) ?: "Failed to load profile"))
        else Result.failure(Exception(parseError(response) ?: "Failed to load profile"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    /**
     * Returns only the server's message text on success; no updated user object comes back from
     * this method.
     */
    suspend fun updateProfile(request: UpdateProfileRequest): Result<String> = try {
        val response = api.updateProfile(request)
        if (response.isSuccessful) response.body()?.takeIf { it.status == "success" }?.let { Result.success(it.message) }
            ?: Result.failure(Exception(parseError(response) ?: "Failed to update profile"))
        else Result.failure(Exception(parseError(response) ?: "Failed to update profile"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }


    suspend fun updateProfilePhoto(patientId: Int, photo: MultipartBody.Part): Result<String> = try {
        // The id travels as its own text/plain multipart part beside the photo part. For example,
        // patientId 42 becomes a part whose body is the text "42".
        val idRequestBody = patientId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val response = api.updateProfilePhoto(idRequestBody, photo)
        if (response.isSuccessful) response.body()?.takeIf { it.status == "success" }?.let { Result.success(it.message) }
            ?: Result.failure(Exception(parseError(response) ?: "Failed to update photo"))
        else Result.failure(Exception(parseError(response) ?: "Failed to update photo"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    // Banners
    suspend fun getBanners(): Result<List<ApiBanner>> = try {
        // Unlike the auth calls, the failure branch ignores any server error text and uses the
        // fixed message. A success reply with null banners yields an empty list rather than a
        // failure.
        val response = api.getBanners()
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()?.banners ?: emptyList())
        } else Result.failure(Exception("Failed to load banners"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    // Departments & Doctors
    suspend fun getDepartments(): Result<List<ApiDepartment>> = try {
        // The base URL is read only to build the log line; the service issues the request itself.
        val baseUrl = RetrofitClient.INSTANCE.getBASE_URL()
        android.util.Log.d(TAG, "Fetching departments from: ${baseUrl}api/get_departments.php")
        val response = api.getDepartments()
        android.util.Log.d(TAG, "Departments response code: ${response.code()}")

        if (response.isSuccessful) {
            val body = response.body()
            android.util.Log.d(TAG, "Departments response body: $body")
            // A 2xx reply whose status is not "success", or whose body is null, becomes "API
            // error: " plus the status, or "unknown status" when there is no body.
            if (body?.status == "success") {
                android.util.Log.d(TAG, "✅ Departments loaded: ${body.departments.size}")
                if (body.departments.isNotEmpty()) {
                    android.util.Log.d(TAG, "First department: ${body.departments.first().departmentName}")
                }
                Result.success(body.departments)
            } else {
                val errorMsg = "API error: ${body?.status ?: "unknown status"}"
                android.util.Log.e(TAG, "❌ Departments failed: $errorMsg")
                Result.failure(Exception(errorMsg))
            }
        } else {
            // Non-2xx replies log the raw error body but report only the status code to the
            // caller, for example "Server error: 500".
            val errorBody = response.errorBody()?.string() ?: "No error body"
            android.util.Log.e(TAG, "❌ Departments HTTP error: HTTP ${response.code()}: $errorBody")
            Result.failure(Exception("Server error: ${response.code()}"))
        }
    } catch (e: Exception) {
        // The exception class name and full stack trace go to the log before mapping, because the
        // mapped message does not name the original type.
        android.util.Log.e(TAG, "❌ Departments exception: ${e::class.java.simpleName} — ${e.message}")
        android.util.Log.e(TAG, "Stack trace: ${e.stackTraceToString()}")
        Result.failure(asUserFacingException(e))
    }

    suspend fun getDoctors(departmentId: Int? = null, type: String? = null): Result<List<ApiDoctor>> = try {
        val baseUrl = RetrofitClient.INSTANCE.getBASE_URL()
        // Rebuilds the query string only for logging; the real parameters go to api.getDoctors.
        // For departmentId 3 and a null type it logs api/get_doctors.php?department_id=3. When
        // both are set, an & joins them, and when neither is set, no ? is added.
        val urlPath = buildString {
            append("api/get_doctors.php")
            if (departmentId != null || type != null) append("?")
            if (departmentId != null) append("department_id=$departmentId")
            if (departmentId != null && type != null) append("&")
            if (type != null) append("type=$type")
        }
        android.util.Log.d(TAG, "Fetching doctors from: $baseUrl$urlPath")
        // Null arguments are forwarded to the service as they are.
        val response = api.getDoctors(departmentId, type)
        android.util.Log.d(TAG, "Doctors response code: ${response.code()}")

        if (response.isSuccessful) {
            val body = response.body()
            android.util.Log.d(TAG, "Doctors response body: $body")
            if (body?.status == "success") {
                android.util.Log.d(TAG, "✅ Doctors loaded: ${body.doctors.size}")
                if (body.doctors.isNotEmpty()) {
                    android.util.Log.d(TAG, "First doctor: ${body.doctors.first().doctorName}")
                }
                Result.success(body.doctors)
            } else {
                val errorMsg = "API error: ${body?.status ?: "unknown status"}"
                android.util.Log.e(TAG, "❌ Doctors failed: $errorMsg")
                Result.failure(Exception(errorMsg))
            }
        } else {
            val errorBody = response.errorBody()?.string() ?: "No error body"
            android.util.Log.e(TAG, "❌ Doctors HTTP error: HTTP ${response.code()}: $errorBody")
            Result.failure(Exception("Server error: ${response.code()}"))
        }
    } catch (e: Exception) {
        android.util.Log.e(TAG, "❌ Doctors exception: ${e::class.java.simpleName} — ${e.message}")
        android.util.Log.e(TAG, "Stack trace: ${e.stackTraceToString()}")
        Result.failure(asUserFacingException(e))
    }

    /**
     * Only HTTP success and a non-null body are checked; no status value inside the body is
     * inspected, so any 2xx reply with a body is returned as a success for the caller to examine.
     */
    suspend fun getDoctorWeekCalendar(doctorId: Int): Result<DoctorCalendarResponse> = try {
        val response = api.getDoctorWeekCalendar(doctorId)
        if (response.isSuccessful && response.body() != null) {
            Result.success(response.body()!!)
        } else Result.failure(Exception("Failed to load doctor calendar"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    /**
     * Same rule as the calendar call: a 2xx reply with a body is returned whole, whatever it
     * contains.
     */
    suspend fun getTimeSlots(doctorId: Int, date: String): Result<ApiTimeSlotResponse> = try {
        val response = api.getTimeSlots(doctorId, date)
        if (response.isSuccessful && response.body() != null) {
            Result.success(response.body()!!)
        } else Result.failure(Exception("Failed to load time slots"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    // Appointments
    suspend fun bookAppointment(request: BookAppointmentRequest): Result<BookAppointmentResponse> = try {
        // Returns the whole response envelope so the caller can read booking data such as the
        // token number.
        android.util.Log.d(TAG, "Booking appointment for doctorId=${request.doctorId}")
        val response = api.bookAppointment(request)
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            if (body.status == "success") {
                android.util.Log.d(TAG, "âœ… Appointment booked: ${body.data?.tokenNumber}")
                Result.success(body)
            } else {
                android.util.Log.e(TAG, "â Œ Booking rejected: ${body.message}")
                // A 2xx reply with a non-success status passes the server's own message through as
                // the failure text.
                Result.failure(Exception(body.message))
            }
        } else {
            android.util.Log.e(TAG, "â Œ Booking HTTP error: ${response.code()}")
            Result.failure(Exception("Booking failed. Please try again."))
        }
    } catch (e: Exception) {
        android.util.Log.e(TAG, "â Œ Booking exception: ${e.message}")
        // This catch returns the caught exception unchanged instead of routing it through
        // asUserFacingException, so callers see its original message.
        Result.failure(e)
    }

    suspend fun getMyAppointments(patientId: Int): Result<List<ApiMyAppointment>> = try {
        val response = api.getMyAppointments(patientId)
        // The !! cannot fail here: the status check already required a non-null body, and body()
        // returns the same stored value each time.
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!.appointments)
        } else Result.failure(Exception("Failed to load appointments"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    /**
     * Wraps the id in CancelAppointmentRequest. On failure the message comes from the decoded
     * body, which exists only for 2xx replies, so a 404 yields "Failed to cancel appointment".
     */
    suspend fun cancelAppointment(appointmentId: Int): Result<String> = try {
        val response = api.cancelAppointment(CancelAppointmentRequest(appointmentId))
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!.message)
        } else Result.failure(Exception(response.body()?.message ?: "Failed to cancel appointment"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    /**
     * newDate and newSlot are forwarded untouched; no format check is made here.
     */
    suspend fun rescheduleAppointment(appointmentId: Int, newDate: String, newSlot: String): Result<String> = try {
        val response = api.rescheduleAppointment(RescheduleAppointmentRequest(appointmentId, newDate, newSlot))
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!.message)
        } else Result.failure(Exception(response.body()?.message ?: "Failed to reschedule appointment"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    /**
     * Same pattern as cancellation: the server message on a rejected 2xx reply, and the fixed text
     * otherwise.
     */
    suspend fun reportProblem(request: ProblemReportRequest): Result<String> = try {
        val response = api.reportProblem(request)
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!.message)
        } else Result.failure(Exception(response.body()?.message ?: "Failed to submit report"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    // Razorpay
    suspend fun createRazorpayOrder(amount: Double): Result<RazorpayOrderResponse> = try {
        // The amount goes into RazorpayOrderRequest as a Double, with no conversion done here.
        android.util.Log.d(TAG, "Creating Razorpay order for amount: $amount")
        val request = RazorpayOrderRequest(amount)
        val response = api.createRazorpayOrder(request)
        
        android.util.Log.d(TAG, "Razorpay Order Response Code: ${response.code()}")
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            android.util.Log.d(TAG, "Razorpay Order Success: $body")
            if (body.status == "success") {
                Result.success(body)
            } else {
                android.util.Log.e(TAG, "Razorpay Order API error: ${body.message}")
                // body.message may be null here, so the fallback text covers a failure reply that
                // has no message.
                Result.failure(Exception(body.message ?: "Failed to create order"))
            }
        } else {
            val errorBody = response.errorBody()?.string() ?: "No error body"
            android.util.Log.e(TAG, "Razorpay Order HTTP Error ${response.code()}: $errorBody")
            // HTTP failures report the code, for example "Order creation failed (HTTP 502)", while
            // the raw error body goes only to the log.
            Result.failure(Exception("Order creation failed (HTTP ${response.code()})"))
        }
    } catch (e: Exception) {
        android.util.Log.e(TAG, "Razorpay Order Exception: ${e.message}")
        Result.failure(asUserFacingException(e))
    }

    /**
     * Returns the booking envelope when the server accepts the verification; a rejected
     * verification passes the server message through as the failure.
     */
    suspend fun verifyPaymentAndBook(request: VerifyPaymentRequest): Result<BookAppointmentResponse> = try {
        val response = api.verifyPaymentAndBook(request)
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            if (body.status == "success") Result.success(body)
            else Result.failure(Exception(body.message))
        } else Result.failure(Exception("Payment verification failed (HTTP ${response.code()})"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    // Hospital Settings
    suspend fun getHospitalSettings(): Result<ApiHospitalSettings> = try {
        val response = api.getHospitalSettings()
        if (response.isSuccessful && response.body()?.status == "success") {
            // A success reply without settings makes the second !! throw, and the catch reports it
            // as the generic network message.
            Result.success(response.body()!!.settings!!)
        } else Result.failure(Exception("Failed to load settings"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    // Reports & Facilities
    suspend fun getReports(patientId: Int): Result<List<ApiReport>> = try {
        val response = api.getReports(patientId)
        if (response.isSuccessful && response.body()?.status == "success") {
            // A success reply with null reports yields an empty list.
            Result.success(response.body()!!.reports ?: emptyList())
        } else Result.failure(Exception("Failed to load reports"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    suspend fun getDiagnostics(): Result<List<ApiDiagnosticCategory>> = try {
        val response = api.getDiagnostics()
        // This endpoint signals success with a boolean success field instead of a status string,
        // so a missing or false value counts as failure.
        if (response.isSuccessful && response.body()?.success == true) {
            Result.success(response.body()?.data ?: emptyList())
        } else Result.failure(Exception("Failed to load diagnostics"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    suspend fun getIvfData(): Result<IvfData> = try {
        val response = api.getIvfData()
        if (response.isSuccessful && response.body()?.status == "success") {
            // When the payload is missing, the call still succeeds with an IvfData whose six
            // fields are all null, so screens get an empty object rather than a failure.
            Result.success(response.body()!!.data ?: IvfData(null, null, null, null, null, null))
        } else Result.failure(Exception("Failed to load IVF data"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    suspend fun getNotifications(type: String? = null, limit: Int? = null): Result<List<ApiNotification>> = try {
        val response = api.getNotifications(type, limit)
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!.notifications)
        } else Result.failure(Exception("Failed to load notifications"))
    } catch (e: Exception) {
        // Exceptions are returned unchanged here, without the mapped user-facing text.
        Result.failure(e)
    }

    suspend fun getFacilities(): Result<List<ApiFacility>> = try {
        val response = api.getFacilities()
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!.data ?: emptyList())
        } else Result.failure(Exception("Failed to load facilities"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    suspend fun getFacilityDetail(id: Int): Result<ApiFacility?> = try {
        val response = api.getFacilityDetail(id)
        if (response.isSuccessful && response.body()?.status == "success") {
            // The success result can hold null when the server sends no facility data.
            Result.success(response.body()?.data)
        } else Result.failure(Exception("Failed to load facility detail"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }

    // Visiting Doctors
    suspend fun getVisitingDoctors(): Result<List<ApiVisitingSchedule>> = try {
        // Follows the getDepartments pattern: the URL is built for logging only, errors have a
        // fixed form, and the first entry's doctor name is logged as a sample.
        val baseUrl = RetrofitClient.INSTANCE.getBASE_URL()
        android.util.Log.d(TAG, "Fetching visiting doctors from: ${baseUrl}api/get_visiting_doctors.php")
        val response = api.getVisitingDoctors()
        android.util.Log.d(TAG, "Visiting doctors response code: ${response.code()}")

        if (response.isSuccessful) {
            val body = response.body()
            android.util.Log.d(TAG, "Visiting doctors response body: $body")
            if (body?.status == "success") {
                android.util.Log.d(TAG, "✅ Visiting doctors loaded: ${body.visits.size}")
                if (body.visits.isNotEmpty()) {
                    android.util.Log.d(TAG, "First visiting doctor: ${body.visits.first().doctor.name}")
                }
                Result.success(body.visits)
            } else {
                val errorMsg = "API error: ${body?.status ?: "unknown status"}"
                android.util.Log.e(TAG, "❌ Visiting doctors failed: $errorMsg")
                Result.failure(Exception(errorMsg))
            }
        } else {
            val errorBody = response.errorBody()?.string() ?: "No error body"
            android.util.Log.e(TAG, "❌ Visiting doctors HTTP error: HTTP ${response.code()}: $errorBody")
            Result.failure(Exception("Server error: ${response.code()}"))
        }
    } catch (e: Exception) {
        android.util.Log.e(TAG, "❌ Visiting doctors exception: ${e::class.java.simpleName} — ${e.message}")
        android.util.Log.e(TAG, "Stack trace: ${e.stackTraceToString()}")
        Result.failure(asUserFacingException(e))
    }

    // Search
    suspend fun searchAll(query: String): Result<List<SearchResult>> = try {
        // The query is passed on without trimming or a length check; a success reply without data
        // yields an empty list.
        val response = api.searchAll(query)
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()?.data ?: emptyList())
        } else Result.failure(Exception("Search failed"))
    } catch (e: Exception) {
        Result.failure(asUserFacingException(e))
    }
}
