/*
 * Handles results and taps on the Home screen through one Kotlin Function1, whose branch is fixed
 * by an action code. Code 0 turns a search hit into navigation: a test opens diagnostics, and a
 * doctor or visiting doctor is built from the hit, stored in the shared MainViewModel and opened
 * in the detail screen. Codes 1 and 2 navigate from a tapped department or banner, and codes 3 and
 * 4 fill the banner and visiting-doctor adapters; code 3 also starts banner auto-scroll and hides
 * the loading overlay. Code 5 picks the next open appointment for the upcoming card, and any other
 * code fills three diagnostic cards by matching category names.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Result;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.ui.LayoutHomeDiagCardBinding;
import app.ui.HomeFragmentBinding;
import app.ui.adapters.BannerAdapter;
import app.ui.adapters.VisitingDoctorAdapter;
import app.ui.PlaceholderDrawable;
import app.util.ListComparator;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiBanner;
import com.galrevik.raigarh.data.api.ApiDiagnosticCategory;
import com.galrevik.raigarh.data.api.ApiMyAppointment;
import com.galrevik.raigarh.data.api.SearchResult;
import com.galrevik.raigarh.data.models.Department;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.galrevik.raigarh.ui.fragments.HomeFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

/**
 * Callback for Home results. The action code decides what value is cast to, so each instance must
 * only receive that type, or the cast throws ClassCastException.
 */
public final class HomeResultHandler implements Function1 {
    /**
     * Codes 0 to 5 have their own cases; any other value is treated as the diagnostic-category
     * result, so the code must match the type of value passed in.
     */
    public final int action;
    public final HomeFragment fragment;
    public HomeResultHandler(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object value) {
        // Most branches re-read the fragment's binding before each view access, and
        // Intrinsics.checkNotNull there throws if the view has been destroyed, so those branches
        // must run while the view exists.
        HomeFragment homeFragment = this.fragment;
        switch (this.action) {
            case 0:
                SearchResult searchResult = (SearchResult) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(searchResult, "result");
                HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                Intrinsics.checkNotNull(homeFragmentBinding);
                // The text is cleared, focus dropped and searchRecycler hidden before the type
                // check, so the search UI closes even when the hit's type matches no branch.
                homeFragmentBinding.autoCompleteSearch.setText("");
                HomeFragmentBinding homeFragmentBinding2 = homeFragment.binding;
                Intrinsics.checkNotNull(homeFragmentBinding2);
                homeFragmentBinding2.autoCompleteSearch.clearFocus();
                HomeFragmentBinding homeFragmentBinding3 = homeFragment.binding;
                Intrinsics.checkNotNull(homeFragmentBinding3);
                homeFragmentBinding3.searchRecycler.setVisibility(View.GONE);
                String type = searchResult.getType();
                // The string switch is a hash comparison followed by equals: the hash only narrows
                // the choice and equals decides, so a colliding type still does nothing. A type
                // other than the three strings falls through with no navigation.
                int typeHash = type.hashCode();
                if (typeHash != -1326477025) {
                    if (typeHash != -655089753) {
                        if (typeHash == 3556498 && type.equals("test")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("categoryName", "Pathology");
                            // A test hit does not open the test itself; it opens diagnostics with
                            // the category fixed to "Pathology".
                            NavHostFragment.findNavController(homeFragment).navigate(R.id.action_home_to_diagnostics, bundle, null);
                        }
                    } else if (type.equals("visiting_doctor")) {
                        // Only id, name, subtitle and image come from the hit; a null subtitle
                        // becomes "". "Specialist" and "Upcoming" are fixed values, and the
                        // remaining fields keep their defaults.
                        VisitingDoctor visitingDoctor = new VisitingDoctor(searchResult.getId(), searchResult.getName(), searchResult.getSubtitle() != null ? searchResult.getSubtitle() : "", "Specialist", "Upcoming", 0, searchResult.getImage());
                        // The visiting doctor goes through selectVisitingDoctor, then to the same
                        // detail destination used for plain doctors.
                        homeFragment.getViewModel().selectVisitingDoctor(visitingDoctor);
                        NavHostFragment.findNavController(homeFragment).navigate(R.id.action_home_to_doctorDetail, null, null);
                    }
                } else if (type.equals("doctor")) {
                    // A doctor hit fills only id, name, subtitle and image, with empty strings for
                    // the next two arguments and 0 for the numeric one, unlike the visiting-doctor
                    // branch, which puts fixed texts there.
                    Doctor doctor = new Doctor(searchResult.getId(), searchResult.getName(), searchResult.getSubtitle() != null ? searchResult.getSubtitle() : "", "", "", 0, searchResult.getImage());
                    // The doctor is stored in the view model before navigating, and the detail
                    // destination gets no arguments.
                    homeFragment.getViewModel().selectDoctor(doctor);
                    NavHostFragment.findNavController(homeFragment).navigate(R.id.action_home_to_doctorDetail, null, null);
                }
                return Unit.INSTANCE;
            case 1:
                Department department = (Department) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(department, "dept");
                Bundle bundle2 = new Bundle();
                // Only the department's name is passed, under "departmentName"; no id goes with
                // it.
                bundle2.putString("departmentName", department.getName());
                NavHostFragment.findNavController(homeFragment).navigate(R.id.action_home_to_departmentDetail, bundle2, null);
                return Unit.INSTANCE;
            case 2:
                ApiBanner banner = (ApiBanner) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(banner, "banner");
                // A null or empty link opens the articles screen; any other text goes to
                // ACTION_VIEW unchecked, and the system picks the app that handles it.
                if (banner.getLinkUrl() == null || banner.getLinkUrl().length() == 0) {
                    NavHostFragment.findNavController(homeFragment).navigate(R.id.action_home_to_articles, null, null);
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(banner.getLinkUrl()));
                    homeFragment.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 3:
                List banners = (List) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The banner result sets doctorsLoaded before the empty check, so even an empty
                // banner list counts as that load when hideLoadingAndShowContent runs.
                homeFragment.doctorsLoaded = true;
                BannerAdapter bannerAdapter = homeFragment.bannerAdapter;
                if (banners != null && !banners.isEmpty()) {
                    HomeFragmentBinding homeFragmentBinding4 = homeFragment.binding;
                    Intrinsics.checkNotNull(homeFragmentBinding4);
                    // bannerSection is made visible only here and is never hidden in this handler,
                    // so once a non-empty result shows it, it stays shown.
                    homeFragmentBinding4.bannerSection.setVisibility(View.VISIBLE);
                    bannerAdapter.getClass();
                    bannerAdapter.banners = banners;
                    bannerAdapter.notifyDataSetChanged();
                    // Auto-scroll is posted 3000 ms later and only when banners exist; an empty
                    // result never starts it.
                    homeFragment.autoScrollHandler.postDelayed(homeFragment.autoScrollRunnable, 3000L);
                } else {
                    // An empty or null result replaces the adapter's list with an empty one, so
                    // earlier banners disappear, while bannerSection's visibility is left
                    // unchanged.
                    List emptyList = CollectionsKt.emptyList();
                    bannerAdapter.getClass();
                    bannerAdapter.banners = emptyList;
                    bannerAdapter.notifyDataSetChanged();
                }
                homeFragment.hideLoadingAndShowContent();
                return Unit.INSTANCE;
            case 4:
                List visitingDoctors = (List) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Unlike the banner branch, a null or empty list leaves servicesSection and the
                // adapter's earlier list as they were.
                if (visitingDoctors != null && !visitingDoctors.isEmpty()) {
                    HomeFragmentBinding homeFragmentBinding5 = homeFragment.binding;
                    Intrinsics.checkNotNull(homeFragmentBinding5);
                    homeFragmentBinding5.servicesSection.setVisibility(View.VISIBLE);
                    // sortedWith returns a new list and leaves the incoming one unchanged; the
                    // order comes from DoctorDateComparator(0).
                    List sortedDoctors = CollectionsKt.sortedWith(visitingDoctors, new DoctorDateComparator(0));
                    VisitingDoctorAdapter visitingDoctorAdapter = homeFragment.serviceAdapter;
                    visitingDoctorAdapter.getClass();
                    visitingDoctorAdapter.doctors = sortedDoctors;
                    visitingDoctorAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 5:
                // Only Result.Success is read; its data is cast to a list, and each element is
                // cast to ApiMyAppointment inside the loop.
                Result result = (Result) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (result instanceof Result.Success) {
                    List appointments = (List) ((Result.Success) result).data;
                    // The pattern has no time part, so any string it parses gives midnight of that
                    // day in the default time zone, and appointment dates must use the same
                    // year-month-day form to parse.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date time;
                    try {
                        // Formatting now and parsing it back drops the time of day, so an
                        // appointment dated today parses to the same instant and passes the
                        // !before test below; comparing with the raw current time would drop it.
                        time = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
                    } catch (Exception unused) {
                        // If the round trip fails, the current instant is used instead, and then
                        // an appointment dated today falls before it and is not kept.
                        time = new Date();
                    }
                    // Keep appointments that are still open and dated today or later
                    ArrayList activeAppointments = new ArrayList();
                    for (Object item : appointments) {
                        ApiMyAppointment appointment = (ApiMyAppointment) item;
                        String appointmentDate = appointment.getAppointmentDate();
                        Date parsedDate;
                        // A missing, empty or unparseable date becomes null, and a null date
                        // always excludes the appointment.
                        if (appointmentDate != null && appointmentDate.length() != 0) {
                            try {
                                parsedDate = simpleDateFormat.parse(appointment.getAppointmentDate());
                            } catch (Exception e) {
                                parsedDate = null;
                            }
                        } else {
                            parsedDate = null;
                        }
                        List closedStatuses = CollectionsKt.listOf(new String[]{"cancelled", "rejected", "completed", "done", "past"});
                        // Lowercasing with Locale.ROOT makes the match independent of the device
                        // locale, so "Cancelled" and "CANCELLED" both count as closed.
                        String status = appointment.getStatus().toLowerCase(Locale.ROOT);
                        // For example, a "Confirmed" appointment dated yesterday fails the date
                        // test, and a "Done" one dated tomorrow fails the status test.
                        if (!closedStatuses.contains(status) && parsedDate != null && !parsedDate.before(time)) {
                            activeAppointments.add(item);
                        }
                    }
                    List sortedAppointments = CollectionsKt.sortedWith(activeAppointments, new ListComparator(1));
                    // The upcoming card shows the first item in ListComparator(1)'s order;
                    // firstOrNull gives null when nothing passed the filter, which leads to the
                    // hiding branch below.
                    ApiMyAppointment upcoming = (ApiMyAppointment) CollectionsKt.firstOrNull(sortedAppointments);
                    if (upcoming != null) {
                        HomeFragmentBinding homeFragmentBinding6 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeFragmentBinding6);
                        homeFragmentBinding6.upcomingSection.setVisibility(View.VISIBLE);
                        HomeFragmentBinding homeFragmentBinding7 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeFragmentBinding7);
                        homeFragmentBinding7.upcomingCard.setVisibility(View.VISIBLE);
                        HomeFragmentBinding homeFragmentBinding8 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeFragmentBinding8);
                        StringBuilder builder = new StringBuilder().append(upcoming.getAppointmentDate()).append(" - ");
                        String appointmentTime = upcoming.getAppointmentTime();
                        // The date is always present here because the filter dropped appointments
                        // without one; a null time shows as "N/A" after the " - " separator.
                        String dateTimeText = builder.append(appointmentTime != null ? appointmentTime : "N/A").toString();
                        homeFragmentBinding8.upcomingDateText.setText(dateTimeText);
                        HomeFragmentBinding homeFragmentBinding9 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeFragmentBinding9);
                        homeFragmentBinding9.upcomingDoctorName.setText(upcoming.getDoctorName());
                        HomeFragmentBinding homeFragmentBinding10 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeFragmentBinding10);
                        String departmentName = upcoming.getDepartmentName();
                        if (departmentName == null) {
                            // A null department shows "Specialist"; an empty string is shown as it
                            // is.
                            departmentName = "Specialist";
                        }
                        homeFragmentBinding10.upcomingDepartmentText.setText(departmentName);
                        // The photo URL is logged under the "HomeFragment" tag, null included,
                        // before the choice between Glide and the mascot.
                        Log.d("HomeFragment", "Loading doctor photo: " + upcoming.getPhoto());
                        if (upcoming.getPhoto() != null && upcoming.getPhoto().length() != 0) {
                            try {
                                // Glide shows R.drawable.mascot while loading and a
                                // PlaceholderDrawable if the load fails; the try only covers
                                // exceptions thrown while building or starting the request, and
                                // those fall back to the mascot.
                                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(homeFragment).load(upcoming.getPhoto()).placeholder(R.drawable.mascot)).error(new PlaceholderDrawable(homeFragment.requireContext()))).centerCrop();
                                HomeFragmentBinding homeFragmentBinding11 = homeFragment.binding;
                                Intrinsics.checkNotNull(homeFragmentBinding11);
                                requestBuilder.into(homeFragmentBinding11.upcomingDoctorImage);
                            } catch (Exception e) {
                                Log.e("HomeFragment", "Exception loading upcoming appointment image", e);
                                HomeFragmentBinding homeFragmentBinding12 = homeFragment.binding;
                                Intrinsics.checkNotNull(homeFragmentBinding12);
                                homeFragmentBinding12.upcomingDoctorImage.setImageResource(R.drawable.mascot);
                            }
                        } else {
                            // A null or empty photo URL sets the mascot directly without starting
                            // a Glide request.
                            HomeFragmentBinding homeFragmentBinding13 = homeFragment.binding;
                            Intrinsics.checkNotNull(homeFragmentBinding13);
                            homeFragmentBinding13.upcomingDoctorImage.setImageResource(R.drawable.mascot);
                            Log.d("HomeFragment", "No photo URL available for upcoming appointment, using placeholder");
                        }
                        HomeFragmentBinding homeFragmentBinding14 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeFragmentBinding14);
                        // Both the card and its action button get a listener with code 4; the
                        // card's HomeClickHandler opens the appointments list.
                        homeFragmentBinding14.upcomingCard.setOnClickListener(new HomeClickHandler(homeFragment, 4));
                        HomeFragmentBinding homeFragmentBinding15 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeFragmentBinding15);
                        homeFragmentBinding15.upcomingActionButton.setOnClickListener(new HomeActionClickListener(homeFragment, 4));
                    } else {
                        // With no open appointment, the section and the card are both hidden.
                        HomeFragmentBinding homeFragmentBinding16 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeFragmentBinding16);
                        homeFragmentBinding16.upcomingSection.setVisibility(View.GONE);
                        HomeFragmentBinding homeFragmentBinding17 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeFragmentBinding17);
                        homeFragmentBinding17.upcomingCard.setVisibility(View.GONE);
                    }
                } else {
                    // Any result that is not Result.Success also hides both, so a failed load
                    // leaves no card from an earlier result.
                    HomeFragmentBinding homeFragmentBinding18 = homeFragment.binding;
                    Intrinsics.checkNotNull(homeFragmentBinding18);
                    homeFragmentBinding18.upcomingSection.setVisibility(View.GONE);
                    HomeFragmentBinding homeFragmentBinding19 = homeFragment.binding;
                    Intrinsics.checkNotNull(homeFragmentBinding19);
                    homeFragmentBinding19.upcomingCard.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            default:
                Result diagnosticsResult = (Result) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (diagnosticsResult instanceof Result.Success) {
                    List categories = (List) ((Result.Success) diagnosticsResult).data;
                    // A null list skips every card, and a missing binding returns early, so a
                    // result that arrives after the view is destroyed changes nothing.
                    if (categories != null) {
                        if (homeFragment.binding == null) {
                            return Unit.INSTANCE;
                        }
                        try {
                            // Each of the three searches keeps, in value, the first category whose
                            // name contains a keyword, ignoring case; value is reset to null when
                            // the iterator runs out, so the null check that follows means no
                            // match.
                            Iterator it = categories.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    value = null;
                                    break;
                                } else {
                                    value = it.next();
                                    if (StringsKt.contains(((ApiDiagnosticCategory) value).getName(), "Pathology", true)) {
                                        break;
                                    }
                                }
                            }
                            ApiDiagnosticCategory pathology = (ApiDiagnosticCategory) value;
                            if (pathology != null) {
                                HomeFragmentBinding homeFragmentBinding20 = homeFragment.binding;
                                Intrinsics.checkNotNull(homeFragmentBinding20);
                                // Title and description fall back to fixed texts only when the
                                // category's field is null; an empty string is shown as it is.
                                LayoutHomeDiagCardBinding pathologyCard = homeFragmentBinding20.pathologyCard;
                                TextView titleView = pathologyCard.titleView;
                                String name = pathology.getName();
                                if (name == null) {
                                    name = "Pathology Tests";
                                }
                                titleView.setText(name);
                                TextView descriptionView = pathologyCard.descriptionView;
                                String description = pathology.getDescription();
                                if (description == null) {
                                    description = "Blood, urine, and biochemical analysis";
                                }
                                descriptionView.setText(description);
                                ((ImageView) pathologyCard.iconView).setImageResource(R.drawable.pathology);
                            }
                            Iterator iterator2 = categories.iterator();
                            while (true) {
                                if (!iterator2.hasNext()) {
                                    value = null;
                                    break;
                                } else {
                                    // The first category whose name contains either "Radiology" or
                                    // "Ultrasound" wins; for example, with "Ultrasound Services"
                                    // listed before "Radiology", the Ultrasound one fills this
                                    // card.
                                    value = iterator2.next();
                                    ApiDiagnosticCategory candidate = (ApiDiagnosticCategory) value;
                                    if (StringsKt.contains(candidate.getName(), "Radiology", true)) {
                                        break;
                                    }
                                    if (StringsKt.contains(candidate.getName(), "Ultrasound", true)) {
                                        break;
                                    }
                                }
                            }
                            ApiDiagnosticCategory radiology = (ApiDiagnosticCategory) value;
                            if (radiology != null) {
                                HomeFragmentBinding homeFragmentBinding21 = homeFragment.binding;
                                Intrinsics.checkNotNull(homeFragmentBinding21);
                                LayoutHomeDiagCardBinding radiologyCard = homeFragmentBinding21.radiologyCard;
                                // This card's title is always the fixed text; only its description
                                // comes from the category.
                                radiologyCard.titleView.setText("Radiology & Imaging");
                                TextView radiologyDescriptionView = radiologyCard.descriptionView;
                                String radiologyDescription = radiology.getDescription();
                                if (radiologyDescription == null) {
                                    radiologyDescription = "X-Ray, CT Scan, and Ultrasound imaging";
                                }
                                radiologyDescriptionView.setText(radiologyDescription);
                                ((ImageView) radiologyCard.iconView).setImageResource(R.drawable.dna);
                            }
                            Iterator iterator3 = categories.iterator();
                            while (true) {
                                if (!iterator3.hasNext()) {
                                    value = null;
                                    break;
                                } else {
                                    // Matches "Package" or "Checkup", first in list order, the
                                    // same way as the radiology search.
                                    value = iterator3.next();
                                    ApiDiagnosticCategory candidate2 = (ApiDiagnosticCategory) value;
                                    if (StringsKt.contains(candidate2.getName(), "Package", true)) {
                                        break;
                                    }
                                    if (StringsKt.contains(candidate2.getName(), "Checkup", true)) {
                                        break;
                                    }
                                }
                            }
                            ApiDiagnosticCategory checkup = (ApiDiagnosticCategory) value;
                            // Any of the three cards keeps its earlier content when its search
                            // finds no category.
                            if (checkup != null) {
                                HomeFragmentBinding homeFragmentBinding22 = homeFragment.binding;
                                Intrinsics.checkNotNull(homeFragmentBinding22);
                                LayoutHomeDiagCardBinding checkupCard = homeFragmentBinding22.checkupCard;
                                TextView checkupTitleView = checkupCard.titleView;
                                String checkupName = checkup.getName();
                                if (checkupName == null) {
                                    checkupName = "Health Checkups";
                                }
                                checkupTitleView.setText(checkupName);
                                TextView checkupDescriptionView = checkupCard.descriptionView;
                                String checkupDescription = checkup.getDescription();
                                if (checkupDescription == null) {
                                    checkupDescription = "Comprehensive full body health packages";
                                }
                                checkupDescriptionView.setText(checkupDescription);
                                ((ImageView) checkupCard.iconView).setImageResource(R.drawable.test);
                            }
                        } catch (Exception e) {
                            Log.e("HomeFragment", "Error updating diagnostic UI: " + e.getMessage());
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
