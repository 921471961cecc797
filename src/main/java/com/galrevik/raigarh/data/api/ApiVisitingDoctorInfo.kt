/*
 * Holds one visiting doctor's details parsed by Gson, mapping snake_case JSON keys to camelCase
 * properties.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

/**
 * Only id and name are non-null, and rating is kept as a string.
 */
data class ApiVisitingDoctorInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("specialization") val specialization: String?,
    @SerializedName("qualification") val qualification: String?,
    @SerializedName("patients_treated") val patientsTreated: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("department") val department: String?,
)
