/*
 * Handles taps and loaded lists for the Home screen as a Kotlin Function1, with the branch chosen
 * by a code fixed at construction. Codes 0 and 1 store a tapped doctor or visiting doctor in the
 * shared MainViewModel and then navigate to the doctor detail screen, and code 2 opens an item's
 * videoUrl. Code 3 fills the doctor carousel, sets a load flag and hides the loading overlay, and
 * any other code fills the facilities list. Every branch returns Unit.INSTANCE.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import app.ui.HomeFragmentBinding;
import app.ui.adapters.DoctorAdapter;
import app.ui.adapters.FacilityAdapter;
import app.ui.adapters.YouTubeVideo;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.galrevik.raigarh.ui.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;
import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

/**
 * Callback for Home list items and list results. The action code decides what value is cast to, so
 * each instance must only receive that type.
 */
public final class HomeListHandler implements Function1 {
    public final int action;
    public final HomeFragment fragment;
    public HomeListHandler(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object value) {
        switch (this.action) {
            case 0:
                // Codes 0 and 1 share one destination; which select method ran is the only
                // difference between them.
                Doctor doctor = (Doctor) value;
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(doctor, "doctor");
                homeFragment.getViewModel().selectDoctor(doctor);
                NavHostFragment.findNavController(homeFragment).navigate(R.id.action_home_to_doctorDetail, null, null);
                return Unit.INSTANCE;
            case 1:
                VisitingDoctor visitingDoctor = (VisitingDoctor) value;
                HomeFragment homeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                Intrinsics.checkNotNullParameter(visitingDoctor, "doctor");
                homeFragment2.getViewModel().selectVisitingDoctor(visitingDoctor);
                NavHostFragment.findNavController(homeFragment2).navigate(R.id.action_home_to_doctorDetail, null, null);
                return Unit.INSTANCE;
            case 2:
                YouTubeVideo youTubeVideo = (YouTubeVideo) value;
                HomeFragment homeFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment3, "this$0");
                Intrinsics.checkNotNullParameter(youTubeVideo, "video");
                Intent intent = new Intent("android.intent.action.VIEW");
                // The video URL goes to ACTION_VIEW as it is, and the system picks the app that
                // opens it.
                intent.setData(Uri.parse(youTubeVideo.videoUrl));
                homeFragment3.startActivity(intent);
                return Unit.INSTANCE;
            case 3:
                List doctors = (List) value;
                HomeFragment homeFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment4, "this$0");
                // The flag is set before the empty check, so a null or empty list still marks this
                // load done when hideLoadingAndShowContent runs.
                homeFragment4.testsLoaded = true;
                // A null or empty list leaves doctorsSection and the adapter's contents as they
                // were.
                if (doctors != null && !doctors.isEmpty()) {
                    HomeFragmentBinding homeFragmentBinding = homeFragment4.binding;
                    Intrinsics.checkNotNull(homeFragmentBinding);
                    homeFragmentBinding.doctorsSection.setVisibility(View.VISIBLE);
                    // Featured doctors shown first; falls back to the first three otherwise
                    List featuredNames = CollectionsKt.listOf(new String[]{"Anita Verma", "Vikram Verma", "Rohan Dev Mehta", "Rohan Mehta"});
                    ArrayList featured = new ArrayList();
                    // Each doctor is tested against the names with a case-insensitive substring
                    // match and is added at most once, because the inner loop breaks on its first
                    // hit; the order follows the incoming list. For example, of five doctors where
                    // only the second and fourth names contain a listed name, featured holds those
                    // two in that order.
                    for (Object item : doctors) {
                        Doctor candidate = (Doctor) item;
                        for (String featuredName : (List<String>) featuredNames) {
                            if (StringsKt.contains(candidate.getName(), featuredName, true)) {
                                featured.add(item);
                                break;
                            }
                        }
                    }
                    boolean empty = featured.isEmpty();
                    DoctorAdapter doctorAdapter = homeFragment4.categoryAdapter;
                    if (!empty) {
                        doctorAdapter.doctors = featured;
                        doctorAdapter.notifyDataSetChanged();
                    } else {
                        // take(3) returns fewer items when the list is shorter; for example, two
                        // doctors give both.
                        doctorAdapter.doctors = CollectionsKt.take(doctors, 3);
                        doctorAdapter.notifyDataSetChanged();
                    }
                }
                homeFragment4.hideLoadingAndShowContent();
                return Unit.INSTANCE;
            default:
                List facilities = (List) value;
                HomeFragment homeFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment5, "this$0");
                // A null or empty list keeps the facilities already shown.
                if (facilities != null && !facilities.isEmpty()) {
                    FacilityAdapter facilityAdapter = homeFragment5.healthAdapter;
                    // getClass() only forces a NullPointerException if the adapter is null, before
                    // its field is assigned.
                    facilityAdapter.getClass();
                    facilityAdapter.facilities = facilities;
                    facilityAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
        }
    }
}
