package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

// IVF Response
data class IvfResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: IvfData?
)
