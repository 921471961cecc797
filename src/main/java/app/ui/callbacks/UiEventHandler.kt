/*
 * Runs one of several UI callbacks chosen by kind, each taking a single untyped value and acting
 * on the target object captured at construction. Kind 0 shows a snackbar on the main activity, 1
 * fills the diagnostics list from an API result, 2 fills the doctor detail screen, 3 opens a
 * doctor's detail page, 4 opens a video link, 5 writes a picked date into a text field, and any
 * other kind downloads a report. Each branch casts both target and input, so target must match the
 * kind and input must have that branch's type, or the call fails with a cast error.
 */
package app.ui.callbacks

import android.animation.ObjectAnimator
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.model.Result
import com.galrevik.raigarh.R
import com.galrevik.raigarh.data.DiagnosticRepository
import com.galrevik.raigarh.data.api.ApiDiagnosticCategory
import com.galrevik.raigarh.data.models.DiagnosticTest
import com.galrevik.raigarh.data.models.Doctor
import com.galrevik.raigarh.data.models.Report
import com.galrevik.raigarh.ui.activities.MainActivity
import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment
import com.galrevik.raigarh.ui.fragments.DoctorDetailFragment
import com.galrevik.raigarh.ui.fragments.DoctorsFragment
import com.galrevik.raigarh.ui.fragments.IVFFragment
import com.galrevik.raigarh.ui.fragments.ReportsFragment
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Suppress("UNCHECKED_CAST")
class UiEventHandler(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val msg = input as String?
                if (!msg.isNullOrEmpty()) {
                    Snackbar.make(
                        activity.binding.root,
                        msg,
                        Snackbar.LENGTH_LONG
                    ).show()

                    // Resets the message to null, which this branch skips, so the same text is not
                    // shown a second time when the value is delivered again.
                    activity.viewModel.snackbarMessage.value = null
                }
            }

            1 -> {
                val result = input as Result<*>
                val fragment = target as DiagnosticsFragment
                // A Loading result does nothing, so any loading overlay stays on screen until a
                // Success or Error arrives.
                when (result) {
                    is Result.Loading -> {}
                    is Result.Success -> {
                        // Null data is treated as an empty list, which then leads to the
                        // repository fallback below.
                        val categories = result.data as List<ApiDiagnosticCategory>? ?: emptyList()
                        fragment.allTests.clear()
                        // The list is rebuilt from scratch. Each test becomes a DiagnosticTest
                        // with its id as text, its price converted with toInt and its category's
                        // name. A category whose tests are null adds nothing.
                        categories.forEach { category ->
                            category.tests?.forEach { test ->
                                fragment.allTests.add(
                                    DiagnosticTest(
                                        test.id.toString(),
                                        test.name,
                                        test.price.toInt(),
                                        category.name
                                    )
                                )
                            }
                        }
                        // When the API yields no tests at all, the repository's built-in list is
                        // shown instead, so the screen is never left empty after a success.
                        if (fragment.allTests.isEmpty()) fragment.allTests.addAll(DiagnosticRepository.INSTANCE.allTests)
                        fragment.hideLoadingOverlay()
                        fragment.refreshList()
                        // The rows were rebuilt, so the current selection is applied again to mark
                        // the chosen tests.
                        fragment.updateSelection(fragment.getViewModel().selectedTests.value)
                    }

                    is Result.Error -> {
                        Log.e("DiagnosticsFragment", "API Error: ${result.message}")
                        // On error, a list that is already filled is kept as it is. Only an empty
                        // list is filled from the repository before the overlay is hidden.
                        if (fragment.allTests.isEmpty()) {
                            fragment.allTests.addAll(DiagnosticRepository.INSTANCE.allTests)
                            fragment.hideLoadingOverlay()
                            fragment.refreshList()
                            fragment.updateSelection(fragment.getViewModel().selectedTests.value)
                        } else {
                            fragment.hideLoadingOverlay()
                        }
                    }
                }
            }

            2 -> {
                val doctor = input as Doctor?
                val fragment = target as DoctorDetailFragment
                // A null doctor leaves the screen untouched, including the shimmer overlay.
                if (doctor != null) {
                    val binding = fragment.binding
                    binding.tvDoctorName.text = doctor.name
                    binding.tvSpecialization.text = doctor.specialization
                    // For example, fees of 500 shows as "500/Consultation".
                    binding.tvFee.text = "${doctor.fees}/Consultation"
                    binding.tvExperience.text = doctor.experience
                    binding.tvAbout.text = doctor.biography
                    binding.tvEducation.text = doctor.education
                    binding.tvSchedule.text = doctor.availabilityTiming
                    binding.tvPatients.text = doctor.patientsTreated
                    binding.tvRating.text = doctor.rating

                    // The photo source is chosen in order: a non-empty URL loaded by Glide, with
                    // the placeholder shown while loading and on failure, then a non-zero drawable
                    // id, then the placeholder itself.
                    if (!doctor.photoUrl.isNullOrEmpty()) {
                        Glide.with(binding.ivProfile.context)
                            .load(doctor.photoUrl)
                            .placeholder(R.drawable.ic_doctor_placeholder)
                            .error(R.drawable.ic_doctor_placeholder)
                            .into(binding.ivProfile)
                    } else if (doctor.imageResId != 0) {
                        binding.ivProfile.setImageResource(doctor.imageResId)
                    } else {
                        binding.ivProfile.setImageResource(R.drawable.ic_doctor_placeholder)
                    }

                    if (doctor.isAvailable) {
                        binding.tvAvailable.text = "Available"
                        binding.tvAvailable.setBackgroundResource(R.drawable.bg_status_available)
                    } else {
                        binding.tvAvailable.text = "On Leave"
                        binding.tvAvailable.setBackgroundResource(R.drawable.bg_status_on_leave)
                    }
                    // The overlay is only hidden while it is still visible, so later updates of
                    // the same doctor just refresh the text. The pulse animator kept in the view's
                    // tag is cancelled and the tag cleared, so the animation stops along with the
                    // overlay.
                    if ((binding.shimmerOverlay.root as FrameLayout).visibility == View.VISIBLE) {
                        (binding.shimmerOverlay.root as FrameLayout).visibility = View.GONE
                        binding.contentContainer.visibility = View.VISIBLE
                        binding.root.findViewById<View>(R.id.shimmerPulse)?.apply {
                            (tag as? ObjectAnimator)?.cancel()
                            tag = null
                        }
                    }
                }
            }

            3 -> {
                val doctor = input as Doctor
                val fragment = target as DoctorsFragment
                try {
                    // Passes the doctor's id, name and specialization as arguments, under the keys
                    // the detail screen reads.
                    fragment.findNavController().navigate(R.id.doctorDetailFragment, Bundle().apply {
                        putInt("doctorId", doctor.id)
                        putString("doctorName", doctor.name)
                        putString("departmentName", doctor.specialization)
                    }, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            4 -> {
                val videoId = input as String?
                val fragment = target as IVFFragment
                if (!videoId.isNullOrEmpty()) {
                    val finalUrl =
                        if (videoId.startsWith("http")) videoId else "https://www.youtube.com/watch?v=$videoId"
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)))
                }
            }

            5 -> {
                val dateInMillis = input as Long
                val dateField = target as EditText
                // The picker gives midnight UTC, so the date is formatted in UTC to show the picked
                // day in every time zone.
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                format.timeZone = TimeZone.getTimeZone("UTC")
                // For example, an input of 0 shows as 1970-01-01, whereas formatting in a zone
                // west of UTC would give 1969-12-31.
                dateField.setText(format.format(Date(dateInMillis)))
            }

            else -> {
                // This branch serves every kind other than 0 to 5.
                val report = input as Report
                val fragment = target as ReportsFragment
                val url = report.reportUrl
                val title = report.title
                // A report with a null or empty URL is silently skipped, with no toast.
                if (!url.isNullOrEmpty()) {
                    try {
                        // The file goes to the public Downloads folder, named after the report
                        // title with ".pdf" added. The system shows a notification while it
                        // downloads and after it completes.
                        val request = DownloadManager.Request(Uri.parse(url))
                            .setTitle("Downloading Report")
                            .setDescription(title)
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                "$title.pdf"
                            )
                        val manager = fragment.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        manager.enqueue(request)
                        Toast.makeText(fragment.requireContext(), "Download started...", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Toast.makeText(fragment.requireContext(), "Download failed: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
