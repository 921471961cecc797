/*
 * Holds one booking's doctor, department, schedule, queue and patient details as an immutable
 * value; most optional fields default to null.
 */
package com.galrevik.raigarh.data.models

import android.R

/**
 * doctorImageResId defaults to a built-in Android platform drawable from android.R, not an app
 * resource.
 */
data class Appointment(
    val id: Int,
    val doctorName: String,
    val department: String,
    val date: String,
    val time: String,
    val queueNumber: Int?,
    val uniqueId: String?,
    val hospitalLocation: String? = "Sample Clinic Main Campus",
    val status: String, 
    val isUpcoming: Boolean,
    val doctorImageResId: Int = R.drawable.ic_menu_myplaces,
    val doctorPhotoUrl: String? = null,
    val doctorDesignation: String? = null,
    val patientName: String? = null,
    val relativeName: String? = null,
    val problem: String? = null,
    val paymentStatus: String? = null
)
