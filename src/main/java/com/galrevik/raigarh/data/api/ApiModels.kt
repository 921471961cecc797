/*
 * Data classes that mirror the JSON bodies the app sends to and reads from its server. Each
 * property takes its JSON key from @SerializedName, so a Kotlin name can differ from the wire
 * name; for example, UpdateProfileRequest sends phoneNumber as "mobile". Replies share a "status"
 * string and carry their payload beside it, sometimes nested: ApiDoctor holds an
 * ApiDoctorDepartment, ApiFacility holds feature and gallery lists, and ReportResponse holds
 * ApiReport items. Requests are built by the app and serialized with the same key mapping.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

// API models. Gson fills them by key, so a missing key leaves a field null (or 0 / false) whatever
// its declared type.

// ---------------------------------------------------------
// PATIENT, PROFILE AND SIMPLE REPLIES
// ---------------------------------------------------------

data class PatientUser(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("profile_photo") val profilePhoto: String?,
    @SerializedName("date_of_birth") val dateOfBirth: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("blood_group") val bloodGroup: String?,
    @SerializedName("allergies") val allergies: String?,
    @SerializedName("medicines") val medicines: String?,
    @SerializedName("diseases") val diseases: String?,
    @SerializedName("emergency_contact") val emergencyContact: String?
)

/**
 * The payload sits under "user"; a reply without that object leaves user null, so read it only
 * after checking status.
 */
data class ProfileResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String?,
    @SerializedName("user") val user: PatientUser?
)

/**
 * A null reports list means the key was absent, which is not the same as an empty list sent by the
 * server.
 */
data class ReportResponse(
    @SerializedName("status") val status: String,
    @SerializedName("reports") val reports: List<ApiReport>?
)

data class SimpleResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String
)

/**
 * Both dates and times travel as plain strings; this class checks neither their format nor their
 * order.
 */
data class RescheduleAppointmentRequest(
    @SerializedName("appointment_id") val appointmentId: Int,
    @SerializedName("new_date") val newDate: String,
    @SerializedName("new_time") val newTime: String
)

/**
 * The amount is a Double, so Gson writes it with a decimal part, e.g. 500.0, even for a
 * whole-rupee fee.
 */
data class RazorpayOrderRequest(
    @SerializedName("amount") val amount: Double
)

/**
 * orderId and keyId are both needed to open a checkout; both are nullable, so a failed order can
 * omit them.
 */
data class RazorpayOrderResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String?,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("key_id") val keyId: String?,
    @SerializedName("amount") val amount: Double?
)

/**
 * The property id is sent as "patient_id" and phoneNumber as "mobile". Every field is a non-null
 * String, age included, so callers pass "" rather than null for blanks. City and age have no
 * counterpart in PatientUser.
 */
data class UpdateProfileRequest(
    @SerializedName("patient_id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("mobile") val phoneNumber: String,
    @SerializedName("address") val address: String,
    @SerializedName("city") val city: String,
    @SerializedName("age") val age: String,
    @SerializedName("blood_group") val bloodGroup: String,
    @SerializedName("allergies") val allergies: String,
    @SerializedName("medicines") val medicines: String,
    @SerializedName("diseases") val diseases: String,
    @SerializedName("emergency_contact") val emergencyContact: String
)

/**
 * The property version is sent as "app_version"; the device model travels as its own field beside
 * it.
 */
data class ProblemReportRequest(
    @SerializedName("patient_id") val patientId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("type") val type: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("description") val description: String,
    @SerializedName("app_version") val version: String,
    @SerializedName("device_model") val deviceModel: String
)

// ---------------------------------------------------------
// HOME: BANNERS, DEPARTMENTS, DOCTORS, FACILITIES
// ---------------------------------------------------------

data class ApiBanner(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("link_url") val linkUrl: String?
)

/**
 * departmentName is declared non-null but is still filled only from the "department_name" key.
 */
data class ApiDepartment(
    @SerializedName("id") val id: Int,
    @SerializedName("department_name") val departmentName: String,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?
)

/**
 * Only appears nested under ApiDoctor's "department" key, carrying the department's id and display
 * name.
 */
data class ApiDoctorDepartment(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)

/**
 * A doctor as the server lists it. rating and patientsTreated arrive as strings, not numbers,
 * while experience and sort are Int and consultationFees is a Double. availableDays is a list of
 * strings; a reply without it leaves the list null.
 */
data class ApiDoctor(
    @SerializedName("id") val id: Int,
    @SerializedName("doctor_name") val doctorName: String,
    @SerializedName("department") val department: ApiDoctorDepartment,
    @SerializedName("specialization") val specialization: String?,
    @SerializedName("experience") val experience: Int,
    @SerializedName("photo") val photo: String?,
    @SerializedName("qualification") val qualification: String?,
    @SerializedName("about_doctor") val aboutDoctor: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("is_on_leave_today") val isOnLeaveToday: Boolean,
    @SerializedName("patients_treated") val patientsTreated: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("consultation_fees") val consultationFees: Double,
    @SerializedName("doctor_type") val doctorType: String?,
    @SerializedName("sort") val sort: Int,
    @SerializedName("opd_start_time") val opdStartTime: String?,
    @SerializedName("opd_end_time") val opdEndTime: String?,
    @SerializedName("available_days") val availableDays: List<String>?
)

/**
 * The features and gallery lists are nested objects, each mapped by the two classes below.
 */
data class ApiFacility(
    @SerializedName("id") val id: Int,
    @SerializedName("facility_name") val facilityName: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("main_image") val mainImage: String?,
    @SerializedName("features") val features: List<ApiFacilityFeature>?,
    @SerializedName("gallery") val gallery: List<ApiFacilityGallery>?
)

/**
 * Every field is nullable, so a feature may lack an icon or colour.
 */
data class ApiFacilityFeature(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("icon_color") val iconColor: String?
)

/**
 * One gallery picture and its optional caption.
 */
data class ApiFacilityGallery(
    @SerializedName("image") val image: String?,
    @SerializedName("label") val label: String?
)

// ---------------------------------------------------------
// DIAGNOSTICS, SEARCH, SETTINGS
// ---------------------------------------------------------

data class ApiDiagnosticCategory(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("tests") val tests: List<ApiDiagnosticTest>?
)

/**
 * price is a Double read straight from the "price" key.
 */
data class ApiDiagnosticTest(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Double
)

/**
 * One search hit. type is a plain string from the server, and the class does not restrict its
 * values.
 */
data class SearchResult(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("image") val image: String?
)

/**
 * Every field is nullable, so a partial settings reply still parses.
 */
data class ApiHospitalSettings(
    @SerializedName("hospital_name") val hospitalName: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("address") val address: String?
)

// ---------------------------------------------------------
// IVF (camelCase keys, like IvfData)
// ---------------------------------------------------------

data class ApiIvfStatistic(
    @SerializedName("babiesBorn") val babiesBorn: String?,
    @SerializedName("happyCouples") val happyCouples: String?,
    @SerializedName("successRate") val successRate: String?
)

/**
 * Keys here are camelCase, unlike the snake_case keys above, and must match the server's spelling
 * exactly.
 */
data class ApiIvfTestimonial(
    @SerializedName("id") val id: Int,
    @SerializedName("patientName") val patientName: String?,
    @SerializedName("testimonialMessage") val testimonialMessage: String?,
    @SerializedName("treatmentType") val treatmentType: String?,
    @SerializedName("year") val year: String?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("image") val image: String?
)

/**
 * A gallery entry carries only an id and an image, with no label, unlike ApiFacilityGallery.
 */
data class ApiIvfGallery(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String?
)
