/*
 * One Function1 class serves several HomeFragment callbacks, and the kind fixed at construction
 * picks the branch. Kinds 0 and 1 open the appointment screen for a doctor or visiting doctor, and
 * kind 2 opens facility details. Kind 3 shows search results, kind 4 fills the specialists
 * section, and any other kind updates the badge count. Each branch casts its argument to the type
 * it expects, so a handler must only receive values for its own kind, or a ClassCastException
 * follows. Every branch returns Unit.INSTANCE, so instances can stand in for Kotlin lambdas.
 */
package app.ui.listeners;

import android.os.Bundle;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiFacility;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.galrevik.raigarh.ui.fragments.HomeFragment;

import java.util.List;

import app.model.Result;
import app.ui.adapters.DepartmentAdapter;
import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HomeSelectionHandler implements Function1 {
    /**
     * Fixed at construction; picks which branch of invoke runs.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeSelectionHandler(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Doctor doctor = (Doctor) value;
                HomeFragment fragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putInt("doctorId", doctor.getId());
                bundle.putString("doctorName", doctor.getName());
                // A null visiting date becomes an empty string here, while kind 1 passes its raw
                // date unchanged, even when null.
                bundle.putString("visitingDate", doctor.getRawVisitingDate() != null ? doctor.getRawVisitingDate() : "");
                bundle.putBoolean("isVisiting", doctor.isVisiting());
                // findNavController throws IllegalStateException if the fragment is not hosted
                // inside a NavHostFragment.
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_appointment, bundle, null);
                return Unit.INSTANCE;
            }
            case 1: {
                VisitingDoctor visitingDoctor = (VisitingDoctor) value;
                HomeFragment fragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putInt("doctorId", visitingDoctor.getId());
                bundle.putString("doctorName", visitingDoctor.getName());
                bundle.putString("visitingDate", visitingDoctor.getRawDate());
                // Always true on this path, unlike kind 0, which copies the doctor's own flag.
                bundle.putBoolean("isVisiting", true);
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_appointment, bundle, null);
                return Unit.INSTANCE;
            }
            case 2: {
                ApiFacility facility = (ApiFacility) value;
                HomeFragment fragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putInt("facilityId", facility.getId());
                bundle.putString("facilityName", facility.getFacilityName());
                NavHostFragment.findNavController(fragment).navigate(R.id.navigation_facility_detail, bundle, null);
                return Unit.INSTANCE;
            }
            case 3: {
                Result result = (Result) value;
                HomeFragment fragment = this.fragment;
                // Any non-Success result hides the results list, but the adapter keeps whatever
                // list it last received.
                if (result instanceof Result.Success) {
                    List items = (List) ((Result.Success) result).data;
                    if (items != null && !items.isEmpty()) {
                        // ListAdapter diffs the new list against the old one on a background
                        // thread before rows update.
                        fragment.searchAdapter.submitList(items);
                        fragment.binding.searchRecycler.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.searchRecycler.setVisibility(View.GONE);
                    }
                } else {
                    fragment.binding.searchRecycler.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                List departments = (List) value;
                HomeFragment fragment = this.fragment;
                // Set before the list is checked, so a null or empty result still counts as
                // loaded.
                fragment.specialistsLoaded = true;
                // A null or empty list leaves the section's visibility unchanged.
                if (departments != null && !departments.isEmpty()) {
                    fragment.binding.specialistsSection.setVisibility(View.VISIBLE);
                    DepartmentAdapter departmentAdapter = fragment.doctorAdapter;
                    departmentAdapter.departments = departments;
                    // The list reference is replaced wholesale, so the whole adapter is refreshed
                    // rather than individual rows.
                    departmentAdapter.notifyDataSetChanged();
                }
                fragment.hideLoadingAndShowContent();
                return Unit.INSTANCE;
            }
            default: {
                Integer count = (Integer) value;
                HomeFragment fragment = this.fragment;
                // A count of zero or less hides the badge; a count of 3 shows the text "3".
                if (count.intValue() > 0) {
                    fragment.binding.itemOne.tvBadge.setVisibility(View.VISIBLE);
                    fragment.binding.itemOne.tvBadge.setText(count.toString());
                } else {
                    fragment.binding.itemOne.tvBadge.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
