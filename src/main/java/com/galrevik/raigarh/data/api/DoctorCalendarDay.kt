/*
 * One doctor calendar day from JSON: date, short and full day names, today flag, and status text.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class DoctorCalendarDay(
    @SerializedName("date")      val date: String,
    @SerializedName("day_short") val dayShort: String,
    @SerializedName("day_full")  val dayFull: String,
    @SerializedName("is_today")  val isToday: Boolean,
    @SerializedName("status")    val status: String
)
