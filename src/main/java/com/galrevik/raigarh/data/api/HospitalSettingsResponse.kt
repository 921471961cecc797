package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

// Hospital Settings Response
data class HospitalSettingsResponse(
    @SerializedName("status") val status: String,
    @SerializedName("settings") val settings: ApiHospitalSettings?
)
