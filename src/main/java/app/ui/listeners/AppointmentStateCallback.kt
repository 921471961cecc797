/*
 * Handles three data streams for the booking screen, chosen by the kind given at construction: 0
 * for the visiting doctor list, 1 for a payment result, and any other value for the booking
 * Result. The payment branch checks the result against the fragment's pending order state, reads
 * the form and starts verification and booking in the view model. The booking branch then drives
 * the confirm button, posts a notification and navigates to the success screen. The fragment
 * fields currentOrderId, checkoutOpen, paymentRequested and paymentId are shared across calls, and
 * the paymentId set by the payment branch is what the success screen shows.
 */
package app.ui.listeners

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.model.MainViewModel
import app.model.Result
import app.notifications.AppointmentChannel
import app.ui.SessionPrefs
import com.galrevik.raigarh.R
import com.galrevik.raigarh.data.api.BookAppointmentResponse
import com.galrevik.raigarh.data.api.RetrofitClient
import com.galrevik.raigarh.data.api.VerifyPaymentRequest
import com.galrevik.raigarh.data.models.VisitingDoctor
import com.galrevik.raigarh.ui.fragments.AppointmentFragment
import kotlinx.coroutines.launch

class AppointmentStateCallback(
    private val fragment: AppointmentFragment,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * The data argument is cast according to kind, so each instance must only be fed the type its
     * kind expects, or the cast throws.
     */
    override fun invoke(data: Any?): Any {
        when (kind) {
            0 -> {
                val doctors = data as List<VisitingDoctor>
                val doctorNames = doctors.map { it.name }
                fragment.setDoctorAdapter(doctorNames)
                val preSelectedId = fragment.selectedDoctorId
                // -1 means no doctor was chosen before this screen opened, and the specialization
                // then shows a generic label.
                if (preSelectedId != -1) {
                    val doctor = doctors.find { it.id == preSelectedId }
                    if (doctor != null) {
                        val binding = fragment.binding!!
                        binding.actvSpecialization.setText(doctor.specialization, false)
                        // A fee such as "₹ 750 " becomes "750", and a doctor with no fee gets
                        // "500".
                        fragment.amountText = (doctor.fees ?: "500").replace("₹", "").trim()
                        fragment.viewModel.selectVisitingDoctor(doctor)
                        fragment.selectDoctor(preSelectedId)
                    }
                } else {
                    fragment.binding!!.actvSpecialization.setText("Visiting Specialist", false)
                }
                val binding = fragment.binding!!
                // Both dropdowns are locked and the doctor click listener is removed, so the
                // doctor cannot be changed on this screen.
                binding.actvSpecialization.isEnabled = false
                binding.actvDoctor.isEnabled = false
                binding.actvDoctor.onItemClickListener = null
                return Unit
            }
            1 -> {
                // A null payment result returns at once, without the state resets at the end of
                // this branch.
                val result = data as MainViewModel.PaymentResult? ?: return Unit
                if (result.success) {
                    // Each of these four guards clears the payment result and returns before the
                    // resets below, so currentOrderId, checkoutOpen and paymentRequested keep
                    // their values after a blocked verification.
                    if (!fragment.checkoutOpen) {
                        Log.e("PAYMENT", "Blocked verify: checkout not launched from current order flow")
                        fragment.showMessage("Payment session invalid. Please try again.")
                        fragment.viewModel.clearPaymentResult()
                        return Unit
                    }
                    val expectedOrderId = fragment.currentOrderId
                    if (expectedOrderId.isNullOrEmpty()) {
                        Log.e("PAYMENT", "Blocked verify: pending order id missing")
                        fragment.showMessage("Order not initialized. Please retry.")
                        fragment.viewModel.clearPaymentResult()
                        return Unit
                    }
                    // The gateway's order id must match exactly the one the fragment created for
                    // this checkout, and a missing id fails the check as well.
                    if (result.orderId.isNullOrEmpty() || result.orderId != expectedOrderId) {
                        Log.e("PAYMENT", "Blocked verify: order mismatch. expected=$expectedOrderId actual=${result.orderId}")
                        fragment.showMessage("Order validation failed. Please retry payment.")
                        fragment.viewModel.clearPaymentResult()
                        return Unit
                    }
                    if (result.paymentId.isNullOrEmpty() || result.signature.isNullOrEmpty()) {
                        Log.e("PAYMENT", "Blocked verify: missing paymentId/signature")
                        fragment.showMessage("Incomplete payment response. Please retry.")
                        fragment.viewModel.clearPaymentResult()
                        return Unit
                    }
                    val b = fragment.binding!!
                    val name = b.etPatientName.text.toString().trim()
                    val contact = b.etMobile.text.toString().trim()
                    val email = b.etEmail.text.toString().trim()
                    // Any checked id other than female or other, including no selection, is sent
                    // as Male.
                    val gender = when (b.toggleGender.checkedButtonId) {
                        R.id.rbFemale -> "Female"
                        R.id.rbOther -> "Other"
                        else -> "Male"
                    }
                    val father = b.etRelativeName.text.toString().trim()
                    val cause = b.etCause.text.toString().trim()
                    val address = b.etAddress.text.toString().trim()
                    val medicine = b.etMedicine.text.toString().trim()
                    // The selected 12-hour slot label is looked up to get its 24-hour value. If no
                    // slot matches, the label itself is sent, and visiting doctors always send
                    // Queue.
                    val time24 = if (!fragment.visiting) {
                        fragment.timeSlots.find { it.time12hr == fragment.selectedSlot }?.time24hr ?: fragment.selectedSlot
                    } else "Queue"
                    // A patient id is sent only for a logged-in session, and it falls back to 0 if
                    // the userId key is absent.
                    val userId = if (SessionPrefs.prefs.getBoolean("isLoggedIn", false)) {
                        SessionPrefs.prefs.getInt("userId", 0)
                    } else null
                    // The same total is sent as both amount and totalAmount, with the base fee and
                    // platform fee sent separately.
                    val priceVal = fragment.totalAmount
                    val request = VerifyPaymentRequest(
                        paymentId = result.paymentId!!,
                        orderId = result.orderId!!,
                        signature = result.signature!!,
                        patientName = name,
                        mobile = contact,
                        email = email,
                        gender = gender,
                        relativeName = father,
                        problem = cause,
                        address = address,
                        doctorId = fragment.selectedDoctorId,
                        appointmentDate = fragment.selectedDate,
                        appointmentTime = time24,
                        patientId = userId,
                        amount = priceVal,
                        appointmentType = fragment.bookingType,
                        baseAmount = fragment.baseFee,
                        platformFee = fragment.taxAmount,
                        totalAmount = priceVal
                    )
                    // Stored so the booking success branch can show it as the transaction id.
                    fragment.paymentId = result.paymentId
                    val viewModel = fragment.viewModel
                    // The coroutine runs in the view model's scope, so it is tied to the
                    // ViewModel's lifetime rather than to this fragment's view.
                    viewModel.viewModelScope.launch {
                        viewModel.verifyPaymentAndBook(request)
                    }
                } else {
                    val errorMsg = result.errorMessage ?: "Payment failed"
                    // Only the exact text Payment Cancelled counts as a user cancellation, and any
                    // other message is treated as a failure.
                    if (errorMsg != "Payment Cancelled") {
                        // An error message Bad with raw description x and code 2 produces "Bad (x)
                        // [Code: 2]".
                        val fullMsg = buildString {
                            append(errorMsg)
                            if (!result.rawDescription.isNullOrEmpty()) {
                                append(" (").append(result.rawDescription).append(")")
                            }
                            if (result.errorCode != null) {
                                append(" [Code: ").append(result.errorCode).append("]")
                            }
                        }
                        Log.e("PAYMENT", "Payment failed detail=$fullMsg")
                        fragment.showMessage("Payment Failed: $fullMsg")
                    } else {
                        fragment.showMessage("Payment was cancelled by user.")
                    }
                }
                // Reached after a launched verification and after any failure, so the order cannot
                // be verified twice and a new checkout must create a new order.
                fragment.currentOrderId = null
                fragment.checkoutOpen = false
                fragment.paymentRequested = false
                fragment.viewModel.clearPaymentResult()
                return Unit
            }
            else -> {
                // A null booking state returns early, which is why clearing the result at the end
                // of the success branch does not trigger anything.
                val state = data as Result<*>? ?: return Unit
                when (state) {
                    is Result.Loading -> {
                        val binding = fragment.binding!!
                        binding.btnConfirmBooking.isEnabled = false
                        binding.btnConfirmBooking.text = "Confirming..."
                    }
                    is Result.Success -> {
                        val binding = fragment.binding!!
                        binding.btnConfirmBooking.isEnabled = true
                        binding.btnConfirmBooking.text = "Confirm & Book"
                        val response = state.data as BookAppointmentResponse
                        val appointmentId = response.data?.uniqueId ?: ""
                        val doctorName = binding.actvDoctor.text.toString()
                        val date = fragment.selectedDate
                        val token = response.data?.tokenNumber ?: "N/A"
                        var receiptUrl = response.data?.receiptUrl

                        try {
                            // Any exception while posting the notification is only printed, and
                            // navigation to the success screen still happens.
                            val manager = fragment.requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            // Notification channels exist only from Android O, so older versions
                            // skip creating one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                manager.createNotificationChannel(AppointmentChannel.create())
                            }
                            val builder = NotificationCompat.Builder(fragment.requireActivity(), "appointment_channel")
                                .setSmallIcon(R.drawable.ic_apex_logo)
                                .setContentTitle("Appointment Confirmed")
                                .setContentText("Your appointment with $doctorName on $date is confirmed. Token: $token")
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setAutoCancel(true)
                            // The current time truncated to an Int gives each confirmation its own
                            // notification id, so a new notification does not replace an earlier
                            // one.
                            manager.notify(System.currentTimeMillis().toInt(), builder.build())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Without a receipt URL from the server, one is built from the API base:
                        // every "api/" is removed from the base, and then
                        // api/download_receipt.php?id= plus the appointment id is appended.
                        if (receiptUrl.isNullOrEmpty()) {
                            val apiBase = RetrofitClient.INSTANCE.getBASE_URL()
                            receiptUrl = apiBase.replace("api/", "") + "api/download_receipt.php?id=$appointmentId"
                        }

                        val bundle = Bundle().apply {
                            putString("appointmentId", appointmentId)
                            putString("patientName", binding.etPatientName.text.toString().trim())
                            // A doctor name already starting with Dr is kept as is, and any other
                            // name gets a Dr. prefix.
                            putString("doctorName", if (doctorName.startsWith("Dr")) doctorName else "Dr. $doctorName")
                            val displayTime = if (!fragment.visiting) {
                                fragment.timeSlots.find { it.time12hr == fragment.selectedSlot }?.time24hr ?: fragment.selectedSlot
                            } else "Queue"
                            putString("dateTime", "$date at $displayTime")
                            // The total is formatted to two decimals in the default locale, so
                            // 550.0 becomes 550.00.
                            putString("amountPaid", String.format("%.2f", fragment.totalAmount))
                            // With no payment id recorded by the payment branch, the success
                            // screen shows pay_Cash.
                            val txId = fragment.paymentId ?: "pay_Cash"
                            putString("transactionId", txId)
                            putString("receiptUrl", receiptUrl)
                        }

                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.action_appointmentFragment_to_bookingSuccessFragment,
                            bundle,
                            null
                        )
                        // Clearing the result stops a later re-delivery of the same success from
                        // posting another notification and navigating again.
                        fragment.viewModel.bookAppointmentResult.value = null
                    }
                    is Result.Error -> {
                        // A failed booking re-enables the button so the user can submit again.
                        val binding = fragment.binding!!
                        binding.btnConfirmBooking.isEnabled = true
                        binding.btnConfirmBooking.text = "Confirm & Book"
                        fragment.showMessage(state.message)
                    }
                }
                return Unit
            }
        }
    }
}
