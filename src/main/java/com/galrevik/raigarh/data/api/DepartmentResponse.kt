/*
 * Gson-parsed department list reply: status text, a count, and the list under key departments.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class DepartmentResponse(
    @SerializedName("status") val status: String,
    @SerializedName("count")  val count: Int,
    @SerializedName("departments") val departments: List<ApiDepartment>)
