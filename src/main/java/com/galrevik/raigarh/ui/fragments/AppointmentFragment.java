package com.galrevik.raigarh.ui.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.model.LoadDoctorCalendarJob;
import app.model.MainViewModel;
import app.ui.FragmentAppointmentBinding;
import app.ui.adapters.ActionClickListener;
import app.ui.adapters.ClickActionListener;
import app.ui.listeners.AppointmentModeCheckListener;
import app.ui.listeners.AppointmentNavClickListener;
import app.ui.listeners.AppointmentNextClickListener;
import app.ui.listeners.AppointmentStateCallback;
import app.ui.listeners.AppointmentStateObserver;
import app.ui.listeners.AppointmentUiObserver;
import app.ui.listeners.BookingTouchListener;
import app.ui.listeners.CalendarDateChangeListener;
import app.ui.listeners.DoctorDropdownListener;
import app.ui.listeners.DoctorListCallback;
import app.ui.listeners.ObserverWrapper;
import app.ui.listeners.UiStateHandler;

import com.bumptech.glide.Glide;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiTimeSlot;
import com.galrevik.raigarh.data.api.DoctorCalendarDay;
import com.galrevik.raigarh.data.models.Department;
import com.galrevik.raigarh.data.models.Doctor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Three-step booking screen: 1 patient details and doctor, 2 date and time slot, 3 summary and
 * online payment. The listeners in app.ui.listeners read and write the public fields below; the
 * view model is reached only through getViewModel(), so Kotlin callers get the model and not the
 * lazy holder.
 */
public final class AppointmentFragment extends Fragment {
    public FragmentAppointmentBinding binding;
    /** 1, 2 or 3. */
    public int step = 1;
    /** A visiting doctor is seen on one fixed date, in queue order, without a time slot. */
    public boolean visiting;
    /** -1 while no doctor is chosen. */
    public int selectedDoctorId = -1;
    /** "" or yyyy-MM-dd. */
    public String selectedDate = "";
    /** "" or the 12-hour label of the chosen slot. */
    public String selectedSlot = "";
    public List<ApiTimeSlot> timeSlots = new ArrayList<>();
    public List<Doctor> doctors = new ArrayList<>();
    public List<DoctorCalendarDay> scheduleList = new ArrayList<>();
    /** Fee of a visiting doctor as plain digits, e.g. "500". */
    public String amountText = "";
    public double consultationFee;
    public double baseFee;
    public double taxAmount;
    public double totalAmount;
    public double amount;
    /** Sent as appointment_type: "permanent" or "visiting". */
    public String bookingType = "permanent";
    /** Order id the open checkout was started for; null when no payment is in progress. */
    public String currentOrderId;
    public boolean checkoutOpen;
    /** Set by the confirm button, so only an order the user asked for opens the checkout. */
    public boolean paymentRequested;
    /** Payment id of the checkout being verified, shown as the transaction id. */
    public String paymentId;

    private final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    /** True when date, as yyyy-MM-dd, is the device's current day. */
    public static boolean isToday(String date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()).equals(date);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment, container, false);
        this.binding = FragmentAppointmentBinding.bind(view);
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Reads the arguments (doctorId, doctorName, departmentName, visitingDate, isVisiting), wires the
     * form and observes the lists, slots, order, payment and booking results.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        this.selectedDoctorId = args != null ? args.getInt("doctorId", -1) : -1;
        String doctorName = args != null ? args.getString("doctorName") : null;
        String departmentName = args != null ? args.getString("departmentName") : null;
        String visitingDate = args != null ? args.getString("visitingDate") : null;
        this.visiting = args != null && args.getBoolean("isVisiting", false);
        if (departmentName != null && departmentName.length() > 0) {
            this.binding.departmentDropdown.setText(departmentName, false);
        }
        if (doctorName != null && doctorName.length() > 0) {
            this.binding.doctorDropdown.setText(doctorName, false);
        }
        if (this.visiting && visitingDate != null && visitingDate.length() > 0) {
            this.selectedDate = visitingDate;
            setVisitingDateRange(visitingDate);
        }

        this.binding.btnBack.setOnClickListener(new AppointmentNavClickListener(this, 0));
        this.binding.continueButton.setOnClickListener(new AppointmentNextClickListener(this, 0));
        this.binding.cardMode.setOnClickListener(new AppointmentNextClickListener(this, 1));
        this.binding.btnConfirmBooking.setOnClickListener(new AppointmentNavClickListener(this, 1));
        this.binding.rgMode.setOnCheckedChangeListener(new AppointmentModeCheckListener(this));
        this.binding.calendarView.setOnDateChangeListener(new CalendarDateChangeListener(this));
        this.binding.doctorDropdown.setOnItemClickListener(new DoctorDropdownListener(this));

        MainViewModel viewModel = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.departmentsData.observe(owner, new ObserverWrapper(new AppointmentUiObserver(this, 0)));
        viewModel.timeSlotsData.observe(owner, new ObserverWrapper(new AppointmentUiObserver(this, 1)));
        viewModel.doctorCalendarData.observe(owner, new ObserverWrapper(new AppointmentStateObserver(this, 0)));
        // A visiting booking picks from the visiting list; any other from the doctors list, where
        // a doctor named by the caller is preselected
        if (this.visiting) {
            viewModel.visitingDoctorsData.observe(owner, new ObserverWrapper(new AppointmentStateCallback(this, 0)));
            viewModel.visitingDoctorsData.observe(owner, new ObserverWrapper(new UiStateHandler(0, this, doctorName)));
        } else {
            viewModel.doctorsData.observe(owner, new ObserverWrapper(new AppointmentStateObserver(this, 1)));
            viewModel.doctorsData.observe(owner, new ObserverWrapper(new DoctorListCallback(this, doctorName)));
        }
        viewModel.razorpayOrderData.observe(owner, new ObserverWrapper(new AppointmentStateObserver(this, 2)));
        viewModel.paymentResultData.observe(owner, new ObserverWrapper(new AppointmentStateCallback(this, 1)));
        viewModel.bookAppointmentResultData.observe(owner, new ObserverWrapper(new AppointmentStateCallback(this, 2)));
        updateStepUi();
    }

    /** Shows the current step's section and the button that belongs to it. */
    public final void updateStepUi() {
        FragmentAppointmentBinding b = this.binding;
        b.layoutStep1.setVisibility(this.step == 1 ? View.VISIBLE : View.GONE);
        b.layoutStep2.setVisibility(this.step == 2 ? View.VISIBLE : View.GONE);
        b.layoutStep3.setVisibility(this.step == 3 ? View.VISIBLE : View.GONE);
        b.tvStepTitle.setText(this.step == 1 ? "Step 1 of 3: Patient Details" : this.step == 2 ? "Step 2 of 3: Date & Time" : "Step 3 of 3: Confirm & Pay");
        b.continueButton.setVisibility(this.step < 3 ? View.VISIBLE : View.GONE);
        b.btnConfirmBooking.setVisibility(this.step == 3 ? View.VISIBLE : View.GONE);
        // On the date step Continue waits for a slot; visiting doctors are seen in queue order
        boolean ready = this.step != 2 || this.visiting || this.selectedSlot.length() > 0;
        b.continueButton.setEnabled(ready);
        b.continueButton.setAlpha(ready ? 1.0f : 0.5f);
    }

    /**
     * Works out the fee from the chosen doctor (a visiting doctor's from amountText) and fills the
     * summary. The total is the consultation fee; no platform fee is charged on top.
     */
    public final void updateSummary() {
        String feeText = this.amountText;
        if (!this.visiting) {
            for (Doctor doctor : this.doctors) {
                if (doctor.getId() == this.selectedDoctorId) {
                    feeText = doctor.getFees();
                }
            }
        }
        double fee;
        try {
            // "₹ 500" and "500" both read as 500.0
            fee = Double.parseDouble(feeText.replaceAll("[^0-9.]", ""));
        } catch (Exception e) {
            fee = 0.0;
        }
        this.consultationFee = fee;
        this.baseFee = fee;
        this.taxAmount = 0.0;
        this.totalAmount = this.baseFee + this.taxAmount;
        this.amount = this.totalAmount;
        this.bookingType = this.visiting ? "visiting" : "permanent";
        FragmentAppointmentBinding b = this.binding;
        b.tvSummary.setText("Patient: " + StringsKt.trim(String.valueOf(b.etPatientName.getText())).toString()
                + "\nDoctor: " + b.doctorDropdown.getText()
                + "\nDepartment: " + b.departmentDropdown.getText()
                + "\nDate: " + this.selectedDate
                + "\nTime: " + (this.visiting ? "Queue" : this.selectedSlot)
                + "\nConsultation fee: ₹" + String.format(Locale.getDefault(), "%.2f", this.baseFee)
                + "\nTotal: ₹" + String.format(Locale.getDefault(), "%.2f", this.totalAmount));
    }

    public final void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public final void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    /** Offers these doctor names in the doctor dropdown. */
    public final void setDoctorAdapter(List<String> names) {
        this.binding.doctorDropdown.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, names));
    }

    /**
     * Makes id the chosen doctor and loads what the date step needs: a visiting doctor's slots for
     * the visiting date, or any other doctor's week schedule.
     */
    public final void selectDoctor(int id) {
        this.selectedDoctorId = id;
        this.selectedSlot = "";
        this.binding.timeSlotChipGroup.removeAllViews();
        if (this.visiting) {
            if (this.selectedDate.length() > 0) {
                updateSlotsForDate(this.selectedDate, false);
            }
            return;
        }
        this.selectedDate = "";
        MainViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDoctorCalendarJob(viewModel, id, null));
    }

    /** A null or empty url shows the placeholder. */
    public final void loadDoctorPhoto(String url) {
        if (url == null || url.length() == 0) {
            this.binding.ivDoctorPhoto.setImageResource(R.drawable.ic_doctor_placeholder);
            return;
        }
        Glide.with(this).load(url).placeholder(R.drawable.ic_doctor_placeholder).error(R.drawable.ic_doctor_placeholder).into(this.binding.ivDoctorPhoto);
    }

    /** Puts the department with this id in the department field and offers its doctors. */
    public final void filterDoctorsByDepartment(int deptId) {
        List<Department> departments = getViewModel().departmentsData.getValue();
        if (departments == null) {
            return;
        }
        for (Department department : departments) {
            if (department.getId() == deptId) {
                this.binding.departmentDropdown.setText(department.getName(), false);
                List<String> names = new ArrayList<>();
                for (Doctor doctor : this.doctors) {
                    if (StringsKt.contains(doctor.getSpecialization(), department.getName(), true)) {
                        names.add(doctor.getName());
                    }
                }
                setDoctorAdapter(names);
                return;
            }
        }
    }

    /**
     * Limits the calendar to the visiting date. On the visiting day itself, or when the date cannot
     * be read, the calendar takes no taps and explains why.
     */
    public final void setVisitingDateRange(String date) {
        try {
            long millis = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
            this.binding.calendarView.setMinDate(millis);
            this.binding.calendarView.setMaxDate(millis);
            this.binding.calendarView.setDate(millis);
            if (isToday(date)) {
                this.binding.calendarView.setOnTouchListener(new BookingTouchListener(true, this));
            }
        } catch (Exception e) {
            this.binding.calendarView.setOnTouchListener(new BookingTouchListener(false, this));
        }
    }

    /**
     * Chooses date and loads the doctor's slots for it. A day tapped in the schedule strip
     * (fromStrip) also moves the calendar to that day.
     */
    public final void updateSlotsForDate(String date, boolean fromStrip) {
        this.selectedDate = date;
        this.selectedSlot = "";
        this.binding.timeSlotChipGroup.removeAllViews();
        if (fromStrip) {
            try {
                this.binding.calendarView.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime());
            } catch (Exception ignored) {
            }
        }
        getViewModel().loadTimeSlots(this.selectedDoctorId, date);
    }

    /**
     * Shows the week as a strip of days. An available day loads its slots when tapped; any other
     * day is dimmed and tells why it cannot be booked.
     */
    public final void showSchedule(List list) {
        FragmentAppointmentBinding b = this.binding;
        b.scheduleLayout.setVisibility(View.VISIBLE);
        b.slotsContainer.removeAllViews();
        for (Object item : list) {
            DoctorCalendarDay day = (DoctorCalendarDay) item;
            TextView dayView = new TextView(requireContext());
            // "Mon" over the day of the month, e.g. "Mon\n05"
            dayView.setText(day.getDayShort() + "\n" + day.getDate().substring(day.getDate().length() - 2));
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(24, 12, 24, 12);
            if (day.getStatus().equals("available")) {
                dayView.setOnClickListener(new ActionClickListener(5, this, day));
            } else {
                dayView.setAlpha(0.4f);
                dayView.setOnClickListener(new ClickActionListener(4, this, day));
            }
            b.slotsContainer.addView(dayView);
        }
    }
}
