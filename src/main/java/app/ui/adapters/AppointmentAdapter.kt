/*
 * Binds a list of Appointment items into RecyclerView cards, and the diff callback at the bottom
 * lets ListAdapter rebind only the rows that changed when a new list is submitted.
 * onCreateViewHolder inflates one layout and wraps it in AppointmentViewHolder. onBindViewHolder
 * then fills in one item's doctor photo, status badge, details and action buttons. The
 * constructor's mode chooses which buttons appear and which click listener each one gets. Every
 * click listener is built with this adapter, the appointment and the mode value.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.AppointmentActionHandler
import com.galrevik.raigarh.R
import com.galrevik.raigarh.data.models.Appointment
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

/**
 * mode is fixed for the adapter's lifetime and read on every bind. The values 0, 1 and 2 select
 * the button sets below, and any other value leaves the buttons untouched. listener is exposed as
 * a public JVM field.
 */
class AppointmentAdapter(
    private val mode: Int,
    @JvmField val listener: AppointmentActionHandler
) : ListAdapter<Appointment, RecyclerView.ViewHolder>(AppointmentDiffCallback()) {

    /**
     * Looks up every child view once per created holder, so binding a recycled row needs no
     * further findViewById calls.
     */
    inner class AppointmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val doctorNameText: TextView = itemView.findViewById(R.id.doctorNameText)
        val doctorImage: ImageView = itemView.findViewById(R.id.doctorImage)
        val designationText: TextView = itemView.findViewById(R.id.designationText)
        val dateTimeText: TextView = itemView.findViewById(R.id.dateTimeText)
        val statusText: TextView = itemView.findViewById(R.id.statusText)
        val appointmentIdText: TextView = itemView.findViewById(R.id.appointmentId)
        val shareButton: TextView = itemView.findViewById(R.id.shareText)
        val divider: View = itemView.findViewById(R.id.divider)
        val copyIcon: TextView = itemView.findViewById(R.id.copyIcon)
        val primaryButton: MaterialButton = itemView.findViewById(R.id.primaryButton)
        val secondaryButton: MaterialButton = itemView.findViewById(R.id.secondaryButton)
        val tertiaryButton: MaterialButton = itemView.findViewById(R.id.tertiaryButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, but parent is still
        // passed so the layout's own layout params are applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.appointment_book_layout, parent, false)
        return AppointmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appointment = getItem(position)
        // This cast holds because onCreateViewHolder only ever creates an AppointmentViewHolder.
        val viewHolder = holder as AppointmentViewHolder
        val context = holder.itemView.context

        // Load doctor photo
        Log.d("AppointmentAdapter", "Loading photo for ${appointment.doctorName}: ${appointment.doctorPhotoUrl}")

        // Load the photo only when a URL is present
        if (!appointment.doctorPhotoUrl.isNullOrEmpty()) {
            try {
                // Glide loads asynchronously. R.drawable.dr is shown while the load runs and again
                // if it fails, so a broken URL looks the same as a missing one.
                Glide.with(context)
                    .load(appointment.doctorPhotoUrl)
                    .placeholder(R.drawable.dr)
                    .error(R.drawable.dr)
                    .centerCrop()
                    .into(viewHolder.doctorImage)
            } catch (e: Exception) {
                // Only exceptions thrown while the request is being set up land here. Failures
                // during the download itself are covered by the error drawable above.
                Log.e("AppointmentAdapter", "Exception loading image for ${appointment.doctorName}", e)
                viewHolder.doctorImage.setImageResource(R.drawable.dr)
            }
        } else {
            // No photo URL, just use the placeholder
            Log.d("AppointmentAdapter", "No photo URL for ${appointment.doctorName}, using placeholder")
            viewHolder.doctorImage.setImageResource(R.drawable.dr)
        }

        // Format and set status text
        val formattedStatus = when(appointment.status.lowercase()) {
            "pending" -> "Pending"
            "confirmed" -> "Scheduled"
            "finished" -> "Completed"
            "rejected" -> "Cancelled"
            "approved" -> "Scheduled"
            "completed" -> "Completed"
            "cancelled" -> "Cancelled"
            else -> {
                // Capitalize first letter
                val statusText = appointment.status
                if (statusText.isNotEmpty()) {
                    statusText.substring(0, 1).uppercase() + statusText.substring(1)
                } else {
                    statusText
                }
            }
        }
        viewHolder.statusText.text = formattedStatus

        // Style status badge based on appointment status (background, text color)
        val statusColors = when(appointment.status.lowercase()) {
            "pending" -> Pair("#FFF3E0", "#FB8C00")  // Orange
            "confirmed", "approved" -> Pair("#E0F2F1", "#00897B")  // Teal for Scheduled
            "finished", "completed" -> Pair("#E0F2FF", "#0F67B1")  // Light blue for Completed
            "rejected", "cancelled" -> Pair("#FFEBEE", "#E53935")  // Red for Cancelled
            else -> Pair("#F3F4F6", "#6B7280")  // Default gray
        }

        // Color.parseColor throws IllegalArgumentException for a malformed string. If that
        // happens, the badge keeps whatever colors it already had.
        try {
            viewHolder.statusText.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(statusColors.first)
            )
            viewHolder.statusText.setTextColor(
                Color.parseColor(statusColors.second)
            )
        } catch (e: Exception) {
            // Keep the current colors if parsing fails
        }

        // Default styling for the secondary button
        val secondaryTextColor = Color.parseColor("#4B5563") // Dark gray text for secondary buttons
        // These defaults are applied on every bind, before the mode switch. Mode 1 overrides both
        // the secondary and tertiary colors, and mode 2 overrides the tertiary one and hides the
        // secondary button, so these values stay visible only in mode 0.
        viewHolder.secondaryButton.setTextColor(secondaryTextColor)

        // Set tint for secondary buttons - light gray background
        viewHolder.secondaryButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F3F4F6"))

        // Style tertiary buttons with red text for Cancel
        val tertiaryTextColor = context.getColor(R.color.red)
        viewHolder.tertiaryButton.setTextColor(tertiaryTextColor)
        viewHolder.tertiaryButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFEBEE"))

        // Basic appointment details
        viewHolder.doctorNameText.text = appointment.doctorName
        // For example, designation "Surgeon" with department "Orthopedics" gives "Surgeon |
        // Orthopedics". A null or empty designation shows the department alone.
        viewHolder.designationText.text = if (!appointment.doctorDesignation.isNullOrEmpty())
            "${appointment.doctorDesignation} | ${appointment.department}"
        else
            appointment.department

        // Shows uniqueId and falls back to id only when uniqueId is null.
        viewHolder.appointmentIdText.text = "ID: ${appointment.uniqueId ?: appointment.id}"
        // Joins the stored date and time strings unchanged, with " - " between them.
        viewHolder.dateTimeText.text = "${appointment.date} - ${appointment.time}"

        // Set up action buttons based on mode
        when (mode) {
            // Each listener is created with the adapter, this row's appointment and the mode
            // number. A new instance replaces the old one on every bind, so a recycled button
            // always acts on the current item.
            0 -> {
                // Show all three buttons
                viewHolder.primaryButton.visibility = View.VISIBLE
                viewHolder.secondaryButton.visibility = View.VISIBLE
                viewHolder.tertiaryButton.visibility = View.VISIBLE

                // Set button texts
                viewHolder.primaryButton.text = "View Details"
                viewHolder.secondaryButton.text = "Reschedule"
                viewHolder.tertiaryButton.text = "Cancel"

                // Set click listeners
                viewHolder.primaryButton.setOnClickListener(AppointmentDetailsClickListener(this, appointment, 0))
                viewHolder.secondaryButton.setOnClickListener(AppointmentRescheduleClickListener(this, appointment, 0))
                viewHolder.tertiaryButton.setOnClickListener(AppointmentCancelClickListener(this, appointment, 0))
            }

            1 -> {
                // Show all three buttons
                viewHolder.primaryButton.visibility = View.VISIBLE
                viewHolder.secondaryButton.visibility = View.VISIBLE
                viewHolder.tertiaryButton.visibility = View.VISIBLE

                // Set button texts
                viewHolder.primaryButton.text = "View Details"
                viewHolder.secondaryButton.text = "Download"
                // White text on green overrides the gray secondary defaults set above.
                viewHolder.secondaryButton.setTextColor(Color.WHITE)
                viewHolder.secondaryButton.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#10B981")) // Green for Download

                viewHolder.tertiaryButton.text = "Book Again"
                viewHolder.tertiaryButton.setTextColor(Color.parseColor("#0F67B1"))
                viewHolder.tertiaryButton.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#E3F2FD")) // Blue for Book Again

                viewHolder.primaryButton.setOnClickListener(AppointmentDetailsClickListener(this, appointment, 1))
                // The Download button gets the same listener class that mode 0 uses for
                // Reschedule, with mode 1 passed along.
                viewHolder.secondaryButton.setOnClickListener(AppointmentRescheduleClickListener(this, appointment, 1))
                viewHolder.tertiaryButton.setOnClickListener(AppointmentCancelClickListener(this, appointment, 1))
            }

            2 -> {
                // Only the "Book Again" button is shown
                viewHolder.primaryButton.visibility = View.GONE
                viewHolder.secondaryButton.visibility = View.GONE
                viewHolder.tertiaryButton.visibility = View.VISIBLE

                // Set button text
                viewHolder.tertiaryButton.text = "Book Again"
                viewHolder.tertiaryButton.setTextColor(Color.parseColor("#0F67B1"))
                viewHolder.tertiaryButton.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#E3F2FD")) // Blue background for Book Again

                // Set click listener
                viewHolder.tertiaryButton.setOnClickListener(
                    AppointmentDetailsClickListener(this, appointment, 2)
                )
            }
        }
    }

    /**
     * areItemsTheSame matches rows by id, so an edited appointment is updated in place.
     * areContentsTheSame then uses Appointment's equals to decide whether that row must be
     * rebound.
     */
    class AppointmentDiffCallback : DiffUtil.ItemCallback<Appointment>() {
        override fun areContentsTheSame(oldItem: Appointment, newItem: Appointment) = oldItem == newItem
        override fun areItemsTheSame(oldItem: Appointment, newItem: Appointment) = oldItem.id == newItem.id
    }
}
