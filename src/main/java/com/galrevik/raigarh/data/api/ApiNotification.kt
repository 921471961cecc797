/*
 * Maps one notification from JSON through Gson. Every field but image is non-null, and the time
 * comes both as a date string and as a Long timestamp.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class ApiNotification(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("image") val image: String?,
    @SerializedName("type") val type: String,
    @SerializedName("date") val date: String,
    @SerializedName("timestamp") val timestamp: Long
)
