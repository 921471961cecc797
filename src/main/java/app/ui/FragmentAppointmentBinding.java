/*
 * Binds the booking form layout. bind looks up each required child view by id under the given
 * root, stops at the first one missing and throws naming its resource, and otherwise passes them
 * all to the constructor. The constructor takes twenty-nine views and fills five more alias
 * fields, each pointing at one of those views under another name, so code written against either
 * name works. Every field is final and set once, which ties a binding to the single view tree it
 * was built from.
 */
package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the booking form (layout fragment_appointment), one field per view the booking screen
 * and its listeners use. layoutStep1..3 are the three steps shown one at a time.
 */
public final class FragmentAppointmentBinding {
    /**
     * Cast from the View given to bind, so it is only as right as the layout's root type.
     */
    public final LinearLayout root;
    public final ImageButton btnBack;
    public final TextView tvStepTitle;
    public final LinearLayout layoutStep1;
    public final LinearLayout layoutStep2;
    public final LinearLayout layoutStep3;
    public final TextInputEditText etPatientName;
    public final TextInputEditText etMobile;
    public final TextInputEditText etEmail;
    public final TextInputEditText etRelativeName;
    public final MaterialButtonToggleGroup toggleGender;
    public final TextInputEditText etAddress;
    public final TextInputEditText etCause;
    public final TextInputEditText etMedicine;
    public final AutoCompleteTextView departmentDropdown;
    /**
     * Alias of departmentDropdown, set from that field, so it is never a separate view.
     */
    public final AutoCompleteTextView actvSpecialization;
    public final AutoCompleteTextView doctorDropdown;
    /**
     * doctorInput and actvDoctor both alias doctorDropdown. Adapters or listeners set through any
     * of the three names act on the same dropdown, and a later one replaces an earlier one.
     */
    public final AutoCompleteTextView doctorInput;
    public final AutoCompleteTextView actvDoctor;
    public final ImageView ivDoctorPhoto;
    public final MaterialCardView cardMode;
    public final RadioGroup rgMode;
    public final RadioButton radioOption;
    public final TextView dateSectionTitle;
    public final CalendarView calendarView;
    public final LinearLayout scheduleLayout;
    public final LinearLayout slotsContainer;
    public final TextView slotMessageText;
    public final ChipGroup timeSlotChipGroup;
    public final TextView tvSummary;
    public final MaterialButton continueButton;
    /**
     * Alias of continueButton.
     */
    public final MaterialButton nextButton;
    public final MaterialButton btnConfirmBooking;
    /**
     * Alias of btnConfirmBooking. bind finds that button under R.id.confirmButton, so here the
     * field name and the resource id differ.
     */
    public final MaterialButton confirmButton;

    /**
     * Takes only the distinct views and derives the alias fields from them. To add another alias,
     * assign it from a field that is already set; don't add a parameter.
     */
    public FragmentAppointmentBinding(LinearLayout root, ImageButton btnBack, TextView tvStepTitle, LinearLayout layoutStep1, LinearLayout layoutStep2, LinearLayout layoutStep3, TextInputEditText etPatientName, TextInputEditText etMobile, TextInputEditText etEmail, TextInputEditText etRelativeName, MaterialButtonToggleGroup toggleGender, TextInputEditText etAddress, TextInputEditText etCause, TextInputEditText etMedicine, AutoCompleteTextView departmentDropdown, AutoCompleteTextView doctorDropdown, ImageView ivDoctorPhoto, MaterialCardView cardMode, RadioGroup rgMode, RadioButton radioOption, TextView dateSectionTitle, CalendarView calendarView, LinearLayout scheduleLayout, LinearLayout slotsContainer, TextView slotMessageText, ChipGroup timeSlotChipGroup, TextView tvSummary, MaterialButton continueButton, MaterialButton btnConfirmBooking) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvStepTitle = tvStepTitle;
        this.layoutStep1 = layoutStep1;
        this.layoutStep2 = layoutStep2;
        this.layoutStep3 = layoutStep3;
        this.etPatientName = etPatientName;
        this.etMobile = etMobile;
        this.etEmail = etEmail;
        this.etRelativeName = etRelativeName;
        this.toggleGender = toggleGender;
        this.etAddress = etAddress;
        this.etCause = etCause;
        this.etMedicine = etMedicine;
        this.departmentDropdown = departmentDropdown;
        // Reads the field assigned just above, so this line must stay after departmentDropdown's
        // assignment.
        this.actvSpecialization = this.departmentDropdown;
        this.doctorDropdown = doctorDropdown;
        // Like actvSpecialization, these two read the doctorDropdown field and must follow its
        // assignment.
        this.doctorInput = this.doctorDropdown;
        this.actvDoctor = this.doctorDropdown;
        this.ivDoctorPhoto = ivDoctorPhoto;
        this.cardMode = cardMode;
        this.rgMode = rgMode;
        this.radioOption = radioOption;
        this.dateSectionTitle = dateSectionTitle;
        this.calendarView = calendarView;
        this.scheduleLayout = scheduleLayout;
        this.slotsContainer = slotsContainer;
        this.slotMessageText = slotMessageText;
        this.timeSlotChipGroup = timeSlotChipGroup;
        this.tvSummary = tvSummary;
        this.continueButton = continueButton;
        // The button aliases also read fields set on the line before, so their order matters in
        // the same way.
        this.nextButton = this.continueButton;
        this.btnConfirmBooking = btnConfirmBooking;
        this.confirmButton = this.btnConfirmBooking;
    }

    /**
     * Looks every view up under root; the first one missing is named in the exception. The root
     * must be a LinearLayout.
     */
    public static FragmentAppointmentBinding bind(View root) {
        // Declared outside the block, so after a break it still holds the id of the lookup that
        // failed.
        int id;
        // A labelled block: each failed lookup breaks out to the throw below, and the return at
        // its end is the only normal exit.
        missing: {
            id = R.id.btnBack;
            // findChildViewById searches the views below root and returns null when no id matches.
            // The typed local assumes the layout declares a view of that class; if it doesn't, the
            // assignment fails with ClassCastException.
            ImageButton btnBack = ViewBindings.findChildViewById(root, id);
            if (btnBack == null) break missing;
            id = R.id.tvStepTitle;
            TextView tvStepTitle = ViewBindings.findChildViewById(root, id);
            if (tvStepTitle == null) break missing;
            // Lookups run one after another and only the first missing view is reported. A layout
            // missing several ids therefore reveals them one run at a time.
            id = R.id.layoutStep1;
            LinearLayout layoutStep1 = ViewBindings.findChildViewById(root, id);
            if (layoutStep1 == null) break missing;
            id = R.id.layoutStep2;
            LinearLayout layoutStep2 = ViewBindings.findChildViewById(root, id);
            if (layoutStep2 == null) break missing;
            id = R.id.layoutStep3;
            LinearLayout layoutStep3 = ViewBindings.findChildViewById(root, id);
            if (layoutStep3 == null) break missing;
            id = R.id.etPatientName;
            TextInputEditText etPatientName = ViewBindings.findChildViewById(root, id);
            if (etPatientName == null) break missing;
            id = R.id.etMobile;
            TextInputEditText etMobile = ViewBindings.findChildViewById(root, id);
            if (etMobile == null) break missing;
            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(root, id);
            if (etEmail == null) break missing;
            id = R.id.etRelativeName;
            TextInputEditText etRelativeName = ViewBindings.findChildViewById(root, id);
            if (etRelativeName == null) break missing;
            id = R.id.toggleGender;
            MaterialButtonToggleGroup toggleGender = ViewBindings.findChildViewById(root, id);
            if (toggleGender == null) break missing;
            id = R.id.etAddress;
            TextInputEditText etAddress = ViewBindings.findChildViewById(root, id);
            if (etAddress == null) break missing;
            id = R.id.etCause;
            TextInputEditText etCause = ViewBindings.findChildViewById(root, id);
            if (etCause == null) break missing;
            id = R.id.etMedicine;
            TextInputEditText etMedicine = ViewBindings.findChildViewById(root, id);
            if (etMedicine == null) break missing;
            id = R.id.departmentDropdown;
            AutoCompleteTextView departmentDropdown = ViewBindings.findChildViewById(root, id);
            if (departmentDropdown == null) break missing;
            id = R.id.doctorDropdown;
            AutoCompleteTextView doctorDropdown = ViewBindings.findChildViewById(root, id);
            if (doctorDropdown == null) break missing;
            id = R.id.ivDoctorPhoto;
            ImageView ivDoctorPhoto = ViewBindings.findChildViewById(root, id);
            if (ivDoctorPhoto == null) break missing;
            id = R.id.cardMode;
            MaterialCardView cardMode = ViewBindings.findChildViewById(root, id);
            if (cardMode == null) break missing;
            id = R.id.rgMode;
            RadioGroup rgMode = ViewBindings.findChildViewById(root, id);
            if (rgMode == null) break missing;
            id = R.id.radioOption;
            RadioButton radioOption = ViewBindings.findChildViewById(root, id);
            if (radioOption == null) break missing;
            id = R.id.dateSectionTitle;
            TextView dateSectionTitle = ViewBindings.findChildViewById(root, id);
            if (dateSectionTitle == null) break missing;
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(root, id);
            if (calendarView == null) break missing;
            id = R.id.scheduleLayout;
            LinearLayout scheduleLayout = ViewBindings.findChildViewById(root, id);
            if (scheduleLayout == null) break missing;
            id = R.id.slotsContainer;
            LinearLayout slotsContainer = ViewBindings.findChildViewById(root, id);
            if (slotsContainer == null) break missing;
            id = R.id.slotMessageText;
            TextView slotMessageText = ViewBindings.findChildViewById(root, id);
            if (slotMessageText == null) break missing;
            id = R.id.timeSlotChipGroup;
            ChipGroup timeSlotChipGroup = ViewBindings.findChildViewById(root, id);
            if (timeSlotChipGroup == null) break missing;
            id = R.id.tvSummary;
            TextView tvSummary = ViewBindings.findChildViewById(root, id);
            if (tvSummary == null) break missing;
            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(root, id);
            if (continueButton == null) break missing;
            // This is the confirm button's id, stored below as btnConfirmBooking. A rename of the
            // id in the layout must be matched here.
            id = R.id.confirmButton;
            MaterialButton btnConfirmBooking = ViewBindings.findChildViewById(root, id);
            if (btnConfirmBooking == null) break missing;
            // This cast is only checked here, after every lookup has succeeded. A root that is not
            // a LinearLayout therefore throws ClassCastException rather than the missing-view
            // error.
            return new FragmentAppointmentBinding((LinearLayout) root, btnBack, tvStepTitle, layoutStep1, layoutStep2, layoutStep3, etPatientName, etMobile, etEmail, etRelativeName, toggleGender, etAddress, etCause, etMedicine, departmentDropdown, doctorDropdown, ivDoctorPhoto, cardMode, rgMode, radioOption, dateSectionTitle, calendarView, scheduleLayout, slotsContainer, slotMessageText, timeSlotChipGroup, tvSummary, continueButton, btnConfirmBooking);
        }
        // getResourceName turns the failed id into its full resource name for the message. For
        // example, if layoutStep2 is absent, id still holds R.id.layoutStep2 and the message ends
        // with that view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
