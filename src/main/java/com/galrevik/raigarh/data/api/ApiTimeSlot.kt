package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

/**
 * Time slot representation used in Retrofit calls.
 */
data class ApiTimeSlot(
    @SerializedName("time_24hr") val time24hr: String,
    @SerializedName("time_12hr") val time12hr: String,
    @SerializedName("status") val status: String? = "available"
)
