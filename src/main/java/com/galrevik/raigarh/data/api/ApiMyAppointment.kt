/*
 * Carries one appointment from a JSON response, which Gson maps from snake_case keys such as
 * token_number onto camelCase properties. Only id, tokenNumber, appointmentDate and status are
 * declared non-null.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

/**
 * Parameters with defaults, such as hospitalLocation, take those values when the class is built
 * directly in Kotlin without them. The token is a string, while the queue number is a nullable
 * Int.
 */
data class ApiMyAppointment(
    @SerializedName("id") val id: Int,
    @SerializedName("token_number") val tokenNumber: String,
    @SerializedName("queue_number") val queueNumber: Int?,
    @SerializedName("unique_id") val uniqueId: String?,
    @SerializedName("appointment_date") val appointmentDate: String,
    @SerializedName("appointment_time") val appointmentTime: String?,
    @SerializedName("hospital_location") val hospitalLocation: String? = "Sample Clinic Central Site",
    @SerializedName("status") val status: String,
    @SerializedName("doctor_name") val doctorName: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("department_name") val departmentName: String?,
    @SerializedName("qualification") val qualification: String? = null,
    @SerializedName("patient_name") val patientName: String? = null,
    @SerializedName("relative_name") val relativeName: String? = null,
    @SerializedName("problem") val problem: String? = null,
    @SerializedName("payment_status") val paymentStatus: String? = null
)
