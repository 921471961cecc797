/*
 * Receives the date chosen in a date picker dialog and stores it on the fragment as a Calendar. It
 * then shows that date on the select-date button as day, short month name and year, formatted in
 * the device's default locale.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.FragmentDueDateBinding;
import com.galrevik.raigarh.ui.fragments.DueDateFragment;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DueDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DueDateFragment fragment;

    public DueDateSetListener(DueDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DueDateFragment fragment = this.fragment;
        Calendar selectedDate = Calendar.getInstance();
        // The month is zero-based, as the picker passes it. The time of day stays at the current
        // time, because only year, month and day are set.
        selectedDate.set(year, month, dayOfMonth);
        fragment.selectedDate = selectedDate;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        FragmentDueDateBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        String label = simpleDateFormat.format(selectedDate.getTime());
        ((MaterialButton) binding.btnSelectDate).setText(label);
    }
}
