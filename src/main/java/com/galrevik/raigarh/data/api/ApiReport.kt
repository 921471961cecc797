/*
 * Holds one medical report record as Gson reads it from JSON, mapping each snake_case key to a
 * Kotlin property through its SerializedName annotation.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

/**
 * Only description is declared nullable; every other field is non-null.
 */
data class ApiReport(
    @SerializedName("id") val id: Int,
    @SerializedName("patient_id") val patientId: Int,
    @SerializedName("doctor_name") val doctorName: String,
    @SerializedName("title") val title: String,
    @SerializedName("report_type") val reportType: String,
    @SerializedName("description") val description: String?,
    @SerializedName("report_file") val reportFile: String,
    @SerializedName("report_url") val reportUrl: String,
    @SerializedName("report_date") val reportDate: String,
)
