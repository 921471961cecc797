/*
 * Handles clicks for several fragments through one listener class: the integer kind chosen at
 * construction picks a branch, and that branch casts the untyped target to the fragment or
 * callback it expects. Most branches only navigate. Others clear the diagnostics selection,
 * compute a pregnancy due date, or build a profile update and hand it to a background job. A kind
 * paired with a target of another type fails with a ClassCastException when clicked.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.model.MainViewModel
import app.model.Result
import app.model.UpdatePatientProfileJob
import app.ui.adapters.UiTaskRunner
import app.ui.components.ClickHandler
import app.ui.SessionPrefs
import com.galrevik.raigarh.R
import com.galrevik.raigarh.data.api.PatientUser
import com.galrevik.raigarh.data.api.UpdateProfileRequest
import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment
import com.galrevik.raigarh.ui.fragments.DoctorDetailFragment
import com.galrevik.raigarh.ui.fragments.DueDateFragment
import com.galrevik.raigarh.ui.fragments.FacilityDetailFragment
import com.galrevik.raigarh.ui.fragments.IVFFragment
import com.galrevik.raigarh.ui.fragments.PaymentSuccessFragment
import com.galrevik.raigarh.ui.fragments.ProfileFragment
import com.galrevik.raigarh.ui.fragments.RegisterFragment
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Shared click listener; [kind] selects which action runs on [target].
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 to 8 have fixed branches; every other value, negative ones included, treats the
        // target as a ClickHandler.
        when (kind) {
            0 -> {
                val fragment = target as DiagnosticsFragment
                // Emptying the selected ids lets the collector in DiagnosticsLoadCoroutine
                // deselect the rows; this branch never touches the adapter itself.
                fragment.getViewModel().selectedTestIds.value = emptySet()
            }
            1 -> {
                val fragment = target as DoctorDetailFragment
                val doctor = (fragment.viewModel.value as MainViewModel).selectedDoctorData.value
                val args = Bundle()
                // With no selected doctor, the id falls back to -1 and isVisiting to false, and
                // the three string arguments are stored as null.
                args.putInt("doctorId", doctor?.id ?: -1)
                args.putString("doctorName", doctor?.name)
                args.putString("departmentName", doctor?.specialization)
                args.putString("visitingDate", doctor?.rawVisitingDate)
                args.putBoolean("isVisiting", doctor?.isVisiting ?: false)
                fragment.findNavController().navigate(R.id.Appointments, args, null)
            }
            2 -> {
                val fragment = target as DueDateFragment
                val cal = fragment.selectedDate
                // Without a chosen LMP date, the user only gets a toast and no result is shown.
                if (cal == null) {
                    Toast.makeText(fragment.requireContext(), "Please select LMP date", Toast.LENGTH_SHORT).show()
                    return
                }
                // Cloning keeps the fragment's stored date unchanged while 280 days are added to
                // the copy.
                val dueDate = cal.clone() as Calendar
                dueDate.add(Calendar.DAY_OF_YEAR, 280)
                val sdf = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault())
                val binding = fragment.binding!!
                binding.resultLayout.visibility = View.VISIBLE
                binding.dueDateText.text = sdf.format(dueDate.time)
                // Whole days since LMP, truncated, so 100 days gives 14 weeks and the 2nd
                // trimester, while 90 days gives 12 weeks and the 1st; a future date yields
                // negative days and also the 1st.
                val days = ((Calendar.getInstance().timeInMillis - cal.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
                val weeks = days / 7
                val trimester = when {
                    weeks < 13 -> "1st Trimester"
                    weeks < 27 -> "2nd Trimester"
                    else -> "3rd Trimester"
                }
                binding.trimesterText.text = "Congratulations! You are currently in your $trimester."
                // Alpha drops to 0 at once, with no animation time, and UiTaskRunner with kind 3
                // then runs as the end action.
                binding.resultLayout.animate().alpha(0f).setDuration(0).withEndAction(UiTaskRunner(fragment, 3)).start()
            }
            3 -> {
                val fragment = target as FacilityDetailFragment
                fragment.findNavController().navigateUp()
            }
            4 -> {
                val fragment = target as IVFFragment
                fragment.findNavController().navigate(R.id.lastPeriod, null, null)
            }
            5 -> {
                val fragment = target as PaymentSuccessFragment
                fragment.findNavController().navigate(R.id.YourHealthView2, null, null)
            }
            6 -> {
                // Kind 6 expects a no-argument lambda as its target and simply calls it.
                val block = target as () -> Unit
                block()
            }
            7 -> {
                val fragment = target as ProfileFragment
                val vm = fragment.getProfileViewModel()
                // Medical fields come from the loaded profile only when it is a Result.Success;
                // otherwise they are sent as empty strings, while the editable fields always come
                // from the form.
                val currentProfile = vm.patientProfileData.value as? Result.Success<*>
                val patient = currentProfile?.data as PatientUser?
                val userId = SessionPrefs.prefs.getInt("userId", 0)
                val binding = fragment.binding!!
                val request = UpdateProfileRequest(
                    id = userId,
                    name = binding.nameText.text.toString(),
                    email = binding.emailText.text.toString(),
                    phoneNumber = binding.mobileText.text.toString(),
                    address = binding.addressText.text.toString(),
                    city = binding.cityInput.text.toString(),
                    age = binding.ageInput.text.toString(),
                    bloodGroup = patient?.bloodGroup ?: "",
                    allergies = patient?.allergies ?: "",
                    medicines = patient?.medicines ?: "",
                    diseases = patient?.diseases ?: "",
                    emergencyContact = patient?.emergencyContact ?: ""
                )
                // The update is launched in the view model's scope rather than the fragment's, so
                // it is not tied to this view.
                vm.viewModelScope.launch(block = UpdatePatientProfileJob(request, vm))
            }
            8 -> {
                val fragment = target as RegisterFragment
                fragment.findNavController().navigate(R.id.loginFragment, null, null)
            }
            else -> {
                val handler = target as ClickHandler
                handler.handleClick()
            }
        }
    }
}
