/*
 * Wraps a time-slot lookup: a status string, an optional slot list and an optional message.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class ApiTimeSlotResponse(
    @SerializedName("status") val status: String,
    @SerializedName("slots") val slots: List<ApiTimeSlot>?,
    @SerializedName("message") val message: String? = null,
)
