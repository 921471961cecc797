/*
 * Holds one visiting-schedule entry read from JSON, with Gson mapping each snake_case key onto a
 * property and nesting the doctor record.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class ApiVisitingSchedule(
    @SerializedName("id") val id: Int,
    @SerializedName("doctor") val doctor: ApiVisitingDoctorInfo,
    @SerializedName("visiting_date") val visitingDate: String,
    @SerializedName("visiting_time_start") val visitingTimeStart: String?,
    @SerializedName("visiting_time_end") val visitingTimeEnd: String?,
    @SerializedName("notes") val notes: String?
)
