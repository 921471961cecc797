/*
 * Gson-parsed booking reply: status and message text, plus a nullable data payload.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class BookAppointmentResponse(
    @SerializedName("status")  val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("data")    val data: BookAppointmentData?
)
