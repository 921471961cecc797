package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

// ---------------------------------------------------------
// AUTHENTICATION API MODELS
// ---------------------------------------------------------

data class PatientAuthRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
