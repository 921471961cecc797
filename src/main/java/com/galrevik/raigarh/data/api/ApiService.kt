package com.galrevik.raigarh.data.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit API service interface.
 */
interface ApiService {

    // 1. Patient Registration
    @POST("api/patient_register.php")
    suspend fun patientRegister(@Body request: PatientRegisterRequest): Response<PatientAuthResponse>

    // 2. Patient Login
    @POST("api/patient_login.php")
    suspend fun patientLogin(@Body request: PatientAuthRequest): Response<PatientAuthResponse>

    // 3. Google Login
    @POST("api/google_login.php")
    suspend fun googleLogin(@Body request: GoogleLoginRequest): Response<PatientAuthResponse>

    // 4. Update Profile (JSON body)
    @POST("api/update_profile.php")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): Response<SimpleResponse>

    // 5. Update Profile Photo (multipart)
    @Multipart
    @POST("api/update_profile_photo.php")
    suspend fun updateProfilePhoto(
        @Part("patient_id") patientId: RequestBody,
        @Part photo: MultipartBody.Part
    ): Response<SimpleResponse>

    // 6. Get Time Slots
    @GET("api/get_time_slots.php")
    suspend fun getTimeSlots(
        @Query("doctor_id") doctorId: Int,
        @Query("date") date: String
    ): Response<ApiTimeSlotResponse>

    // 7. Book Appointment
    @POST("api/book_appointment.php")
    suspend fun bookAppointment(@Body request: BookAppointmentRequest): Response<BookAppointmentResponse>

    // 8. My Appointments
    @GET("api/my_appointments.php")
    suspend fun getMyAppointments(@Query("patient_id") patientId: Int): Response<MyAppointmentsResponse>

    // 9. Cancel Appointment
    @POST("api/cancel_appointment.php")
    suspend fun cancelAppointment(@Body request: CancelAppointmentRequest): Response<SimpleResponse>

    // 10. Reschedule Appointment
    @POST("api/reschedule_appointment.php")
    suspend fun rescheduleAppointment(@Body request: RescheduleAppointmentRequest): Response<SimpleResponse>

    // 11. Get Profile
    @GET("api/get_profile.php")
    suspend fun getProfile(@Query("patient_id") patientId: Int): Response<ProfileResponse>

    // 12. Get Medical Reports
    @GET("api/get_reports.php")
    suspend fun getReports(@Query("patient_id") patientId: Int): Response<ReportResponse>

    // 13. Report Problem
    @POST("api/report_problem.php")
    suspend fun reportProblem(@Body request: ProblemReportRequest): Response<SimpleResponse>

    // Departments
    @GET("api/get_departments.php")
    suspend fun getDepartments(): Response<DepartmentResponse>

    // Doctors (optional department filter)
    @GET("api/get_doctors.php")
    suspend fun getDoctors(
        @Query("department_id") departmentId: Int? = null,
        @Query("type") type: String? = null
    ): Response<DoctorResponse>

    // Visiting doctors
    @GET("api/get_visiting_doctors.php")
    suspend fun getVisitingDoctors(): Response<VisitingDoctorResponse>

    // Doctor week calendar
    @GET("api/get_doctor_week_calendar.php")
    suspend fun getDoctorWeekCalendar(
        @Query("doctor_id") doctorId: Int
    ): Response<DoctorCalendarResponse>

    // Diagnostics
    @GET("api/get_diagnostics.php")
    suspend fun getDiagnostics(): Response<DiagnosticResponse>

    // IVF Data
    @GET("api/get_ivf_data.php")
    suspend fun getIvfData(): Response<IvfResponse>

    // Banners
    @GET("api/get_banners.php")
    suspend fun getBanners(): Response<BannerResponse>

    // Hospital Settings
    @GET("api/get_settings.php")
    suspend fun getHospitalSettings(): Response<HospitalSettingsResponse>

    // Facilities list
    @GET("api/get_facilities.php")
    suspend fun getFacilities(): Response<FacilityListResponse>

    // Facility detail
    @GET("api/get_facilities.php")
    suspend fun getFacilityDetail(
        @Query("id") id: Int
    ): Response<FacilityDetailResponse>

    // Notifications
    @GET("api/get_notifications.php")
    suspend fun getNotifications(
        @Query("type") type: String? = null,
        @Query("limit") limit: Int? = null
    ): Response<NotificationResponse>

    // Global search
    @GET("api/search_all.php")
    suspend fun searchAll(
        @Query("q") query: String
    ): Response<GlobalSearchResponse>

    // Payment Integration: Create Razorpay Order
    @POST("api/create_razorpay_order.php")
    suspend fun createRazorpayOrder(@Body request: RazorpayOrderRequest): Response<RazorpayOrderResponse>

    // Payment Integration: Verify Payment and Book
    @POST("api/verify_payment_and_book.php")
    suspend fun verifyPaymentAndBook(@Body request: VerifyPaymentRequest): Response<BookAppointmentResponse>
}
