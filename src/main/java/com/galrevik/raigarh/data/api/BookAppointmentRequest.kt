/*
 * Builds the JSON body for booking an appointment; Gson writes each property under its snake_case
 * key.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

/**
 * Callers must supply patient name, mobile, doctor ID and appointment date; every other field has
 * a default: empty strings, zero amounts, null patient ID, gender Male, hospital payment, pending
 * status and permanent type. Age and gender also accept null in place of their defaults.
 */
data class BookAppointmentRequest(
    @SerializedName("patient_name") val patientName: String,
    @SerializedName("relative_name") val relativeName: String = "",
    @SerializedName("patient_age") val patientAge: String? = "",
    @SerializedName("gender") val gender: String? = "Male",
    @SerializedName("mobile") val mobile: String,
    @SerializedName("email") val email: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("doctor_id") val doctorId: Int,
    @SerializedName("appointment_date") val appointmentDate: String,
    @SerializedName("appointment_time") val appointmentTime: String = "",
    @SerializedName("problem") val problem: String = "",
    @SerializedName("patient_id") val patientId: Int? = null,
    @SerializedName("payment_method") val paymentMethod: String = "hospital",
    @SerializedName("payment_status") val paymentStatus: String = "pending",
    @SerializedName("appointment_type") val appointmentType: String = "permanent",
    @SerializedName("base_amount") val baseAmount: Double = 0.0,
    @SerializedName("platform_fee") val platformFee: Double = 0.0,
    @SerializedName("total_amount") val totalAmount: Double = 0.0
)
