/*
 * Holds one week's entry of a tracker response as Gson maps it from JSON. Every field except
 * weekNumber may be null, and size and weight arrive as strings rather than numbers.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class ApiIvfTracker(
    @SerializedName("weekNumber") val weekNumber: Int,
    @SerializedName("fruitName") val fruitName: String?,
    @SerializedName("fruitEmoji") val fruitEmoji: String?,
    @SerializedName("sizeCm") val sizeCm: String?,
    @SerializedName("weightG") val weightG: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("babySays") val babySays: String?,
    @SerializedName("trimester") val trimester: Int?,
    @SerializedName("image") val image: String?
)
