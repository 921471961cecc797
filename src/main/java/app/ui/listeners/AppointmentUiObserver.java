/*
 * Fills the department dropdown and renders the time-slot chips for the chosen date from observed
 * data. The department branch lists department names, may preselect a pathology department when
 * tests were passed in, and installs a click listener that maps a picked row back to the
 * department list. The slot branch reads the fragment's selected date, step, visiting flag and
 * selected slot. It cross-checks the cached doctor calendar, then shows a loading, error or empty
 * message or one chip per slot. It then enables or dims the continue button to match.
 */
package app.ui.listeners;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ArrayAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.model.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.FragmentAppointmentBinding;
import app.ui.adapters.SelectionClickListener;

import com.galrevik.raigarh.data.api.ApiTimeSlot;
import com.galrevik.raigarh.data.api.DoctorCalendarDay;
import com.galrevik.raigarh.data.models.Department;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;
import com.google.android.material.chip.Chip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One observer class serves two streams, chosen by type. Type 0 receives the department list, and
 * any other value receives a Result for the selected date's slots. Each branch casts value to match
 * that pairing, so a mismatched type throws ClassCastException.
 */
public final class AppointmentUiObserver implements Function1 {
    /**
     * Holds the binding, arguments, view model and selection state that both branches read and
     * write; every UI change here goes through this fragment.
     */
    public final AppointmentFragment fragment;
    /**
     * Fixed at construction, so one instance only ever handles one stream, and the caller must
     * pair it with the matching observed value.
     */
    public final int type;

    public AppointmentUiObserver(AppointmentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 0: {
                // Cast without element checks; each element is later cast to Department, so a list
                // holding anything else fails on first use.
                List list = (List) value;
                AppointmentFragment appointmentFragment = this.fragment;
                List<Department> departments = list;
                // Sized to the department count when the list is a Collection, else a default of
                // 10. Names keep the list's order, so dropdown row i corresponds to index i of the
                // same list handed to the click listener below.
                ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(departments, 10));
                for (Department department : departments) {
                    names.add(department.getName());
                }
                // Built fresh on each emission, so a new department list replaces the previous
                // dropdown contents entirely.
                ArrayAdapter arrayAdapter = new ArrayAdapter(appointmentFragment.requireContext(), android.R.layout.simple_dropdown_item_1line, names);
                FragmentAppointmentBinding appointmentFormBinding = appointmentFragment.binding;
                appointmentFormBinding.departmentDropdown.setAdapter(arrayAdapter);
                BaseBundle arguments = appointmentFragment.getArguments();
                // A missing arguments bundle, a missing key and an empty string all skip the
                // preselection.
                String string = arguments != null ? arguments.getString("selectedTests") : null;
                if (string != null && string.length() != 0) {
                    // Tests were handed in: preselect the pathology department
                    Department pathology = null;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Department next = (Department) it.next();
                        // Case-insensitive substring match where the first hit wins: with
                        // departments "General", "Clinical Pathology" and "Pathology Lab", the
                        // second one is chosen.
                        if (StringsKt.contains(next.getName(), "Pathology", true)) {
                            pathology = next;
                            break;
                        }
                    }
                    if (pathology != null) {
                        // If no department name contains the word, nothing is filtered here.
                        appointmentFragment.filterDoctorsByDepartment(pathology.getId());
                    }
                }
                appointmentFormBinding = appointmentFragment.binding;
                // Installed after the preselection and replaced on each emission, so clicks
                // resolve against the latest list.
                DepartmentClickListener departmentClickListener = new DepartmentClickListener(list, appointmentFragment);
                appointmentFormBinding.departmentDropdown.setOnItemClickListener(departmentClickListener);
                return Unit.INSTANCE;
            }
            default: {
                // Loading, Success and Error are handled below; any other Result subtype falls
                // through to the final return with no UI change.
                Result result = (Result) value;
                AppointmentFragment appointmentFragment = this.fragment;
                FragmentAppointmentBinding binding;
                // Loading shows the message without clearing the old chips, so previous slots stay
                // on screen until the result arrives.
                if (result instanceof Result.Loading) {
                    binding = appointmentFragment.binding;
                    binding.slotMessageText.setVisibility(View.VISIBLE);
                    binding = appointmentFragment.binding;
                    binding.slotMessageText.setText("Loading available slots...");
                    // The continue button is locked only on step 2 of a regular booking; a
                    // visiting booking keeps its current button state while loading.
                    if (appointmentFragment.step == 2 && !appointmentFragment.visiting) {
                        binding = appointmentFragment.binding;
                        binding.continueButton.setEnabled(false);
                        binding = appointmentFragment.binding;
                        binding.continueButton.setAlpha(0.5f);
                    }
                    return Unit.INSTANCE;
                }
                if (result instanceof Result.Success) {
                    // The calendar is read synchronously from the view model's current value, not
                    // observed. Its day status applies only if the calendar finished loading
                    // before these slots arrived. While it is loading, failed or absent, dayStatus
                    // stays null and the slots are shown.
                    Object calendarResult = appointmentFragment.getViewModel().doctorCalendarData.getValue();
                    Result.Success calendarSuccess = calendarResult instanceof Result.Success ? (Result.Success) calendarResult : null;
                    // Only a successful calendar yields days, and its data is taken to be a list
                    // of DoctorCalendarDay items.
                    List calendarDays = calendarSuccess != null ? (List) calendarSuccess.data : null;
                    String dayStatus;
                    if (calendarDays != null) {
                        DoctorCalendarDay matchingDay = null;
                        Iterator dayIterator = calendarDays.iterator();
                        while (dayIterator.hasNext()) {
                            DoctorCalendarDay day = (DoctorCalendarDay) dayIterator.next();
                            // Dates are compared as strings with null-safe equality, so the
                            // calendar's date text must match selectedDate exactly or no day
                            // matches.
                            if (Intrinsics.areEqual(day.getDate(), appointmentFragment.selectedDate)) {
                                matchingDay = day;
                                break;
                            }
                        }
                        dayStatus = matchingDay != null ? matchingDay.getStatus() : null;
                    } else {
                        dayStatus = null;
                    }
                    // Blocking statuses stop only regular bookings: a visiting booking, an
                    // unmatched day or any other status goes on to show slots. For example,
                    // dayStatus "leave" with visiting false jumps to the else branch further down.
                    if (appointmentFragment.visiting || dayStatus == null || (!dayStatus.equals("leave") && !dayStatus.equals("closed") && !dayStatus.equals("today_expired"))) {
                        Result.Success success = (Result.Success) result;
                        // Stored before the today filter runs, so timeSlots holds the full server
                        // list, including past and booked slots.
                        appointmentFragment.timeSlots = (List) success.data;
                        binding = appointmentFragment.binding;
                        // Old chips are cleared before any new message or chips, so a new date
                        // never shows chips from the previous one.
                        binding.timeSlotChipGroup.removeAllViews();
                        if (appointmentFragment.visiting) {
                            binding = appointmentFragment.binding;
                            binding.dateSectionTitle.setText("Visiting Details");
                        } else {
                            binding = appointmentFragment.binding;
                            binding.dateSectionTitle.setText("Pick Appointment Date");
                        }
                        List<ApiTimeSlot> slots = (List) success.data;
                        // Empty as returned by the server; a list emptied by the today filter is
                        // handled further down with its own message.
                        if (slots.isEmpty()) {
                            binding = appointmentFragment.binding;
                            binding.slotMessageText.setVisibility(View.VISIBLE);
                            String message = success.message;
                            if (appointmentFragment.visiting) {
                                String lowerMessage;
                                if (message != null) {
                                    // Lowercased with Locale.ROOT so the keyword checks do not
                                    // depend on the device language; a null message becomes empty
                                    // and falls through to the generic visiting text.
                                    lowerMessage = message.toLowerCase(Locale.ROOT);
                                } else {
                                    lowerMessage = "";
                                }
                                // The first matching check wins, so a message mentioning both "not
                                // configured" and "booked" gets the schedule text.
                                if (StringsKt.contains(lowerMessage, "no schedule", false) || StringsKt.contains(lowerMessage, "not configured", false)) {
                                    binding = appointmentFragment.binding;
                                    binding.slotMessageText.setText("Doctor schedule not configured yet.\nPlease contact hospital admin.");
                                } else if (StringsKt.contains(lowerMessage, "booked", false)) {
                                    binding = appointmentFragment.binding;
                                    binding.slotMessageText.setText("All slots are already booked.\nPlease try another date.");
                                } else {
                                    binding = appointmentFragment.binding;
                                    binding.slotMessageText.setText("No slots available for this visiting date.");
                                }
                            } else {
                                if (message == null) {
                                    // The default text contains "no slots", so it then matches the
                                    // second check below and gains the retry hint.
                                    message = "No slots available for this date.";
                                }
                                // Error words are checked before "no slots" and "holiday", all
                                // ignoring case, so "Failed: no slots" is shown as an error.
                                if (StringsKt.contains(message, "fail", true) || StringsKt.contains(message, "error", true)) {
                                    binding = appointmentFragment.binding;
                                    binding.slotMessageText.setText("Error fetching slots: ".concat(message));
                                } else if (StringsKt.contains(message, "no slots", true) || StringsKt.contains(message, "holiday", true)) {
                                    binding = appointmentFragment.binding;
                                    binding.slotMessageText.setText(message + "\nPlease select another date.");
                                } else {
                                    binding = appointmentFragment.binding;
                                    binding.slotMessageText.setText(message);
                                }
                            }
                            if (appointmentFragment.step == 2 && !appointmentFragment.visiting) {
                                binding = appointmentFragment.binding;
                                binding.continueButton.setEnabled(false);
                                binding = appointmentFragment.binding;
                                binding.continueButton.setAlpha(0.5f);
                            }
                        } else {
                            // Hidden before filtering and shown again below if the filter leaves
                            // nothing.
                            binding = appointmentFragment.binding;
                            binding.slotMessageText.setVisibility(View.GONE);
                            if (AppointmentFragment.isToday(appointmentFragment.selectedDate)) {
                                // For today keep only slots that are still ahead; unparsable times are kept
                                Date now = Calendar.getInstance().getTime();
                                ArrayList upcomingSlots = new ArrayList();
                                for (ApiTimeSlot slot : slots) {
                                    boolean after;
                                    try {
                                        // The parse yields only a clock time on the epoch's first
                                        // day, so comparing it with now directly would always be
                                        // earlier. Today's date is copied in below with seconds
                                        // and milliseconds zeroed. For example, at 14:30:20 a
                                        // "02:30 PM" slot becomes 14:30:00 and is dropped, while
                                        // "03:00 PM" is kept. The server's AM/PM marker is read in
                                        // English whatever the device language; a time that fails
                                        // to parse keeps the slot.
                                        Date parse = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(slot.getTime12hr());
                                        if (parse != null) {
                                            Calendar today = Calendar.getInstance();
                                            Calendar slotTime = Calendar.getInstance();
                                            slotTime.setTime(parse);
                                            Calendar slotToday = Calendar.getInstance();
                                            slotToday.set(Calendar.YEAR, today.get(Calendar.YEAR));
                                            slotToday.set(Calendar.MONTH, today.get(Calendar.MONTH));
                                            slotToday.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
                                            slotToday.set(Calendar.HOUR_OF_DAY, slotTime.get(Calendar.HOUR_OF_DAY));
                                            slotToday.set(Calendar.MINUTE, slotTime.get(Calendar.MINUTE));
                                            slotToday.set(Calendar.SECOND, 0);
                                            slotToday.set(Calendar.MILLISECOND, 0);
                                            after = slotToday.getTime().after(now);
                                        } else {
                                            after = true;
                                        }
                                    } catch (Exception e) {
                                        after = true;
                                    }
                                    if (after) {
                                        upcomingSlots.add(slot);
                                    }
                                }
                                // From here, slots may be the filtered copy, while the fragment's
                                // timeSlots still holds the unfiltered list.
                                slots = upcomingSlots;
                            }
                            // On today's date this means the filter dropped every slot.
                            if (slots.isEmpty()) {
                                binding = appointmentFragment.binding;
                                binding.slotMessageText.setVisibility(View.VISIBLE);
                                if (AppointmentFragment.isToday(appointmentFragment.selectedDate)) {
                                    binding = appointmentFragment.binding;
                                    binding.slotMessageText.setText("All available slots have passed for today.\nPlease try tomorrow or another date.");
                                } else {
                                    binding = appointmentFragment.binding;
                                    binding.slotMessageText.setText("No time slots available for this date.");
                                }
                                if (appointmentFragment.step == 2 && !appointmentFragment.visiting) {
                                    binding = appointmentFragment.binding;
                                    binding.continueButton.setEnabled(false);
                                    binding = appointmentFragment.binding;
                                    binding.continueButton.setAlpha(0.5f);
                                }
                            } else {
                                for (ApiTimeSlot apiTimeSlot : slots) {
                                    // Only the exact lowercase status "available" counts; any
                                    // other status, including null, renders as a disabled booked
                                    // chip.
                                    boolean available = Intrinsics.areEqual(apiTimeSlot.getStatus(), "available");
                                    Chip chip = new Chip(appointmentFragment.requireContext(), null);
                                    // A generated id gives each chip a distinct id inside the chip
                                    // group.
                                    chip.setId(View.generateViewId());
                                    chip.setText(apiTimeSlot.getTime12hr());
                                    chip.setCheckable(available);
                                    chip.setClickable(available);
                                    // State entries are matched in order and the first match wins:
                                    // checked, then enabled, then the empty set for anything else.
                                    // A booked chip is disabled below and so takes the third
                                    // colour in each list.
                                    int[][] iArr = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}, new int[0]};
                                    ColorStateList colorStateList = new ColorStateList(iArr, new int[]{Color.parseColor("#1B5E20"), Color.parseColor("#ECFDF5"), Color.parseColor("#F1F5F9")});
                                    ColorStateList colorStateList2 = new ColorStateList(iArr, new int[]{Color.WHITE, Color.parseColor("#10B981"), Color.parseColor("#94A3B8")});
                                    chip.setChipBackgroundColor(colorStateList);
                                    chip.setTextColor(colorStateList2);
                                    // This stroke list has a single entry, for the unchecked
                                    // state; the width set next is 2 for available chips and 0 for
                                    // booked ones.
                                    chip.setChipStrokeColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}}, new int[]{Color.parseColor("#D1FAE5")}));
                                    chip.setChipStrokeWidth(available ? 2.0f : 0.0f);
                                    if (!available) {
                                        // A booked chip keeps its time and gains a suffix, so
                                        // "10:00 AM" becomes "10:00 AM (Booked)", and it is
                                        // disabled and faded.
                                        chip.setText(apiTimeSlot.getTime12hr() + " (Booked)");
                                        chip.setEnabled(false);
                                        chip.setAlpha(0.7f);
                                    }
                                    chip.setTypeface(Typeface.DEFAULT_BOLD);
                                    if (available) {
                                        // Only available chips get a click handler, built with the
                                        // fragment and the slot this chip shows.
                                        chip.setOnClickListener(new SelectionClickListener(6, appointmentFragment, apiTimeSlot));
                                    }
                                    binding = appointmentFragment.binding;
                                    binding.timeSlotChipGroup.addView(chip);
                                }
                                // After the rebuild, the button is reset only on step 2 when no
                                // slot has been picked yet. Visiting bookings get it enabled and
                                // regular ones get it disabled. An existing selection leaves the
                                // button as it was.
                                if (appointmentFragment.step == 2 && appointmentFragment.selectedSlot.length() == 0) {
                                    if (appointmentFragment.visiting) {
                                        binding = appointmentFragment.binding;
                                        binding.continueButton.setEnabled(true);
                                        binding = appointmentFragment.binding;
                                        binding.continueButton.setAlpha(1.0f);
                                    } else {
                                        binding = appointmentFragment.binding;
                                        binding.continueButton.setEnabled(false);
                                        binding = appointmentFragment.binding;
                                        binding.continueButton.setAlpha(0.5f);
                                    }
                                }
                            }
                        }
                    } else {
                        // Only regular bookings reach this branch, because a visiting booking
                        // passes the check above, so the button lock here has no visiting test.
                        binding = appointmentFragment.binding;
                        binding.slotMessageText.setVisibility(View.VISIBLE);
                        String status;
                        if (dayStatus.equals("leave")) {
                            status = "Doctor is on leave for this date.";
                        } else if (dayStatus.equals("closed")) {
                            status = "Doctor is not available (Holiday/Sunday).";
                        } else if (dayStatus.equals("today_expired")) {
                            status = "Booking Full for today.";
                        } else {
                            status = "Doctor is not available on this date.";
                        }
                        binding = appointmentFragment.binding;
                        binding.slotMessageText.setText(status.concat("\nPlease select another date."));
                        binding = appointmentFragment.binding;
                        // Chips are cleared here as well, because this branch skips the clearing
                        // done on the slot path.
                        binding.timeSlotChipGroup.removeAllViews();
                        if (appointmentFragment.step == 2) {
                            binding = appointmentFragment.binding;
                            binding.continueButton.setEnabled(false);
                            binding = appointmentFragment.binding;
                            binding.continueButton.setAlpha(0.5f);
                        }
                    }
                } else if (result instanceof Result.Error) {
                    binding = appointmentFragment.binding;
                    binding.slotMessageText.setVisibility(View.VISIBLE);
                    binding = appointmentFragment.binding;
                    // The error message is followed by a retry hint; StringBuilder.append writes a
                    // null message as the text "null".
                    String errorText = new StringBuilder().append(((Result.Error) result).message).append("\nPlease try another date.").toString();
                    binding.slotMessageText.setText(errorText);
                    binding = appointmentFragment.binding;
                    binding.timeSlotChipGroup.removeAllViews();
                    if (appointmentFragment.step == 2 && !appointmentFragment.visiting) {
                        binding = appointmentFragment.binding;
                        binding.continueButton.setEnabled(false);
                        binding = appointmentFragment.binding;
                        binding.continueButton.setAlpha(0.5f);
                    }
                }
                // Loading returns early; Success, Error and any other result all end here.
                return Unit.INSTANCE;
            }
        }
    }
}
