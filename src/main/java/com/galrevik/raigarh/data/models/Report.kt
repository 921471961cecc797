/*
 * Immutable report record in which reportUrl may be null and description is null when omitted.
 */
package com.galrevik.raigarh.data.models

data class Report(
    val id: Int,
    val title: String,
    val doctorName: String,
    val date: String,
    val reportUrl: String?,
    val type: String,
    val description: String? = null
)
