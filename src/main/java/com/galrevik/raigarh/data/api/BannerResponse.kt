/*
 * Wraps a banner reply: a status string plus a nullable list of banners.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("banners")
    val banners: List<ApiBanner>?
)
