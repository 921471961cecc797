/*
 * Single facility reply: status text and one nullable facility object.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class FacilityDetailResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data")   val data: ApiFacility?
)
