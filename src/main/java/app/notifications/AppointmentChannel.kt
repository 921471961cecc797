package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The channel booking confirmations are posted to. Its id must match the one the notification
 * builder names, "appointment_channel". NotificationChannel exists from API 26, so callers check
 * the SDK level first.
 */
object AppointmentChannel {
    fun create(): NotificationChannel =
        NotificationChannel("appointment_channel", "Appointments", NotificationManager.IMPORTANCE_HIGH)
}
