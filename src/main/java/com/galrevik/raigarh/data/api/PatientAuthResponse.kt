/*
 * Parsed authentication reply; user is nullable, so callers must check it before use.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class PatientAuthResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("user") val user: PatientUser?
)
