package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

// Notification Response
data class NotificationResponse(
    @SerializedName("status") val status: String,
    @SerializedName("count") val count: Int,
    @SerializedName("notifications") val notifications: List<ApiNotification>
)
