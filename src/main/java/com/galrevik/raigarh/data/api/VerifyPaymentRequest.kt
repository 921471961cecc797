/*
 * Carries the three Razorpay payment proof values in one JSON body, with Gson mapping each
 * property to its snake_case key, together with the patient, appointment and fee details of the
 * booking being paid for.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

/**
 * Only the payment values, patientName, mobile, doctorId, appointmentDate and amount must be
 * given. Every other field has a default, so a caller who sets none of them sends empty strings,
 * gender Male, type permanent, a null patientId and 0.0 for each fee. amount and totalAmount are
 * separate values, and nothing here keeps them equal.
 */
data class VerifyPaymentRequest(
    @SerializedName("razorpay_payment_id") val paymentId: String,
    @SerializedName("razorpay_order_id")   val orderId: String,
    @SerializedName("razorpay_signature")  val signature: String,
    // ── Patient fields ──────────────────────────────────────
    @SerializedName("patient_name")        val patientName: String,
    @SerializedName("relative_name")       val relativeName: String = "",
    @SerializedName("patient_age")         val patientAge: String = "",
    @SerializedName("gender")              val gender: String = "Male",
    @SerializedName("mobile")              val mobile: String,
    @SerializedName("email")               val email: String = "",
    @SerializedName("address")             val address: String = "",
    // ── Appointment fields ─────────────────────────────────
    @SerializedName("doctor_id")           val doctorId: Int,
    @SerializedName("appointment_date")    val appointmentDate: String,
    @SerializedName("appointment_time")    val appointmentTime: String = "",
    @SerializedName("problem")             val problem: String = "",
    @SerializedName("patient_id")          val patientId: Int? = null,
    @SerializedName("amount")              val amount: Double,
    @SerializedName("appointment_type")    val appointmentType: String = "permanent",
    // ── Fee breakdown ──────────────────────────────────────
    @SerializedName("base_amount")         val baseAmount: Double = 0.0,
    @SerializedName("platform_fee")        val platformFee: Double = 0.0,
    @SerializedName("total_amount")        val totalAmount: Double = 0.0
)
