/*
 * Holds four non-null strings for patient registration, which Gson writes under each field's
 * SerializedName key.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class PatientRegisterRequest(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("password") val password: String
)
