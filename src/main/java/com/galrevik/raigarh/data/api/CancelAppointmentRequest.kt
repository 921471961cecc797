/*
 * Request body sending one JSON key, appointment_id, to cancel an appointment.
 */
package com.galrevik.raigarh.data.api

import com.google.gson.annotations.SerializedName

data class CancelAppointmentRequest(
    @SerializedName("appointment_id") val appointmentId: Int
)
