/*
 * Turns a Result of appointment records into the list shown on one tab of the appointment list
 * screen. On success it maps each API record to an Appointment, decides from its status and date
 * whether it is upcoming, filters by the fragment's tab type, and then shows either the recycler
 * view or the empty state. On error it hides the list and shows a toast. Because it implements a
 * function from a nullable value to a value, it can be passed anywhere such a function is
 * expected.
 */
package app.ui.listeners

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.model.Result
import app.ui.adapters.AppointmentAdapter
import com.galrevik.raigarh.R
import com.galrevik.raigarh.data.api.ApiMyAppointment
import com.galrevik.raigarh.data.models.Appointment
import com.galrevik.raigarh.ui.fragments.AppointmentListFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppointmentListObserver(
    private val fragment: AppointmentListFragment,
    private val loadingView: View,
    private val rvAppointments: RecyclerView,
    private val emptyState: View,
    private val adapter: AppointmentAdapter
) : (Any?) -> Any {

    override fun invoke(result: Any?): Any {
        // Loading changes nothing here and falls through to the final return, and null or any
        // other value is ignored.
        when (result as Result<*>?) {
            is Result.Loading -> Unit
            is Result.Success -> {
                val appointmentsList = (result as Result.Success<*>).data as List<ApiMyAppointment>
                // Formatting today and parsing it back drops the time of day, so today is
                // midnight. An appointment dated today parses to that same instant, before() is
                // false, and it counts as upcoming.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val todayStr = sdf.format(Date())
                val today = sdf.parse(todayStr)
                val mappedAppointments = appointmentsList.map { apiApp ->
                    Log.d("AppointmentList", "API Appointment: ${apiApp.doctorName}, Photo: ${apiApp.photo}")
                    val appDate = if (!apiApp.appointmentDate.isNullOrEmpty()) sdf.parse(apiApp.appointmentDate) else null
                    val doneStatuses = listOf("completed", "done", "past")
                    // A status such as Completed is lowercased to completed, which marks the
                    // appointment past whatever its date. A missing or empty date with any other
                    // status counts as upcoming.
                    val isUpcoming = !doneStatuses.contains(apiApp.status.lowercase()) && (appDate == null || !appDate.before(today))
                    // Missing doctor, department, time and location fall back to fixed labels. The
                    // status gets its first letter capitalized, which the filter below undoes by
                    // lowercasing again.
                    Appointment(
                        id = apiApp.id,
                        doctorName = apiApp.doctorName ?: "Doctor",
                        department = apiApp.departmentName ?: "Specialist",
                        date = apiApp.appointmentDate,
                        time = apiApp.appointmentTime ?: "N/A",
                        queueNumber = apiApp.queueNumber,
                        uniqueId = apiApp.uniqueId,
                        hospitalLocation = apiApp.hospitalLocation ?: "Northfield Clinic Main Campus",
                        status = apiApp.status.replaceFirstChar { it.uppercase() },
                        isUpcoming = isUpcoming,
                        doctorImageResId = R.drawable.ic_profile,
                        doctorPhotoUrl = apiApp.photo,
                        doctorDesignation = apiApp.qualification,
                        patientName = apiApp.patientName,
                        relativeName = apiApp.relativeName,
                        problem = apiApp.problem,
                        paymentStatus = apiApp.paymentStatus
                    )
                }
                val filtered = mappedAppointments.filter { app ->
                    val status = app.status.lowercase()
                    // Cancelled and rejected appointments appear in the past tab, whatever their date.
                    val isCancelled = status == "cancelled" || status == "rejected"
                    // Tab 0 keeps upcoming appointments that are not cancelled, tab 1 keeps past
                    // or cancelled ones, and any other value keeps only cancelled or rejected
                    // ones. A rejected appointment dated tomorrow therefore shows in tab 1 and in
                    // the third tab but not in tab 0.
                    when (fragment.tabType) {
                        0 -> app.isUpcoming && !isCancelled
                        1 -> !app.isUpcoming || isCancelled
                        else -> isCancelled
                    }
                }
                AppointmentListFragment.hideLoadingView(loadingView)
                // An empty result does not pass the empty list to the adapter, so the adapter
                // keeps its previous list and the recycler view is only hidden behind the empty
                // state.
                if (filtered.isEmpty()) {
                    rvAppointments.visibility = View.GONE
                    emptyState.visibility = View.VISIBLE
                } else {
                    adapter.submitList(filtered)
                    rvAppointments.visibility = View.VISIBLE
                    emptyState.visibility = View.GONE
                }
                return Unit
            }
            is Result.Error -> {
                AppointmentListFragment.hideLoadingView(loadingView)
                rvAppointments.visibility = View.GONE
                emptyState.visibility = View.VISIBLE
                // requireContext throws if the fragment is no longer attached when the error
                // arrives.
                Toast.makeText(fragment.requireContext(), (result as Result.Error<*>).message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            else -> return Unit
        }
        return Unit
    }
}
