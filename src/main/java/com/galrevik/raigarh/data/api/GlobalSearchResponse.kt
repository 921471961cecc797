/*
 * Global search reply: status text and a nullable list of search results.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class GlobalSearchResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data")   val data: List<SearchResult>?
)
