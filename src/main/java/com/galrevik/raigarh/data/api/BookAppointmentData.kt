/*
 * Carries the details returned after booking an appointment, filled by Gson from snake_case JSON
 * keys.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

/**
 * Only the unique ID and receipt URL are nullable, and they default to null when built in Kotlin
 * without them.
 */
data class BookAppointmentData(
    @SerializedName("appointment_id") val appointmentId: Int,
    @SerializedName("token_number") val tokenNumber: String,
    @SerializedName("patient_name") val patientName: String,
    @SerializedName("doctor_name") val doctorName: String,
    @SerializedName("appointment_date") val appointmentDate: String,
    @SerializedName("status") val status: String,
    @SerializedName("unique_id") val uniqueId: String? = null,
    @SerializedName("receipt_url") val receiptUrl: String? = null
)
