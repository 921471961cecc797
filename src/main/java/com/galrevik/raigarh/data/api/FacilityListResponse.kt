/*
 * Facility list reply: status text and a nullable list under key data.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class FacilityListResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data")   val data: List<ApiFacility>?
)
