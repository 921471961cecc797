/*
 * Doctor calendar reply: status text plus a nullable list of calendar days.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class DoctorCalendarResponse(
    @SerializedName("status")   val status: String,
    @SerializedName("calendar") val calendar: List<DoctorCalendarDay>?
)
