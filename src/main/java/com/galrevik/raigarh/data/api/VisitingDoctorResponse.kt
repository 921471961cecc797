/*
 * Holds a Gson-parsed reply made of a status, a count and a list of visiting schedules.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class VisitingDoctorResponse(
    @SerializedName("status") val status: String,
    @SerializedName("count") val count: Int,
    @SerializedName("visits") val visits: List<ApiVisitingSchedule>
)
