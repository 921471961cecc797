package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

// My Appointments Response
data class MyAppointmentsResponse(
    @SerializedName("status") val status: String,
    @SerializedName("count") val count: Int,
    @SerializedName("appointments") val appointments: List<ApiMyAppointment>
)
