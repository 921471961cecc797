/*
 * One callback class serves two roles, picked by kind. Kind 0 takes a Doctor, stores it as the
 * selected doctor in the view model and navigates to the doctor detail screen. Any other kind
 * takes a list of Department objects, rebuilds the category chips from their names, then refreshes
 * the doctor list and hides the shimmer. Both paths catch every exception and only print its stack
 * trace. Each returns Unit, so the class fits a Kotlin one-argument function type.
 */
package app.ui.listeners;

import androidx.navigation.fragment.NavHostFragment;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.models.Department;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.ui.fragments.DoctorsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorsFragmentCallback implements Function1<Object, Object> {
    public final int kind;
    public final DoctorsFragment fragment;

    public DoctorsFragmentCallback(DoctorsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Doctor doctor = (Doctor) value;
                DoctorsFragment fragment = this.fragment;
                try {
                    // The selection is stored before navigating, so if navigation throws, the
                    // doctor stays selected and the error is only printed.
                    fragment.getViewModel().selectDoctor(doctor);
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_doctors_to_doctorDetail, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) value;
                DoctorsFragment fragment = this.fragment;
                try {
                    Intrinsics.checkNotNull(list);
                    // An empty department list changes nothing, so hideShimmer is not called and
                    // the shimmer stays until a non-empty list arrives.
                    if (!list.isEmpty()) {
                        // "All" first, then the department names
                        List<String> entries = CollectionsKt.listOf("All");
                        List other = list;
                        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(other, 10));
                        Iterator iterator = other.iterator();
                        while (iterator.hasNext()) {
                            Department department = (Department) iterator.next();
                            names.add(department.getName());
                        }
                        // Example: departments named Cardiology and ENT give the labels [All,
                        // Cardiology, ENT].
                        List<String> labels = CollectionsKt.plus(entries, names);
                        // Chips are rebuilt only when the labels differ by content (areEqual uses
                        // equals), so a repeated identical list keeps the existing chips.
                        if (!Intrinsics.areEqual(fragment.categories, labels)) {
                            fragment.categories = labels;
                            fragment.buildCategoryChips();
                        }
                        fragment.showNonVisitingDoctors();
                        fragment.hideShimmer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
