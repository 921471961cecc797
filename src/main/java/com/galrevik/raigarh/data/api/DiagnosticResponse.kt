/*
 * Diagnostic category reply: a success flag, a nullable category list, and an optional message.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class DiagnosticResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data")    val data: List<ApiDiagnosticCategory>?,
    @SerializedName("message") val message: String?  = null
)
