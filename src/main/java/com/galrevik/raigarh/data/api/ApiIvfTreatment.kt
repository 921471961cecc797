/*
 * Maps one treatment record from JSON through Gson. The id, treatmentName and status fields are
 * non-null, while price stays a nullable string.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class ApiIvfTreatment(
    @SerializedName("id") val id: Int,
    @SerializedName("treatmentName") val treatmentName: String,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("status") val status: String
)
