/*
 * Doctor list reply: status text, a count, and the doctors list.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class DoctorResponse(
    @SerializedName("status")  val status: String,
    @SerializedName("count")   val count: Int,
    @SerializedName("doctors") val doctors: List<ApiDoctor>)
