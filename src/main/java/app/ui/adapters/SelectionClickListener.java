/*
 * Routes a click to one of several callbacks chosen by an integer kind; the owning adapter,
 * fragment or handler and the clicked item are stored at construction. onClick casts owner and
 * payload to the types its case expects, so each caller must pair them correctly or the click
 * throws a ClassCastException. Most cases pass the item, or one field of it, straight to a
 * callback held by the owner. Case 6 instead records a chosen time slot on the appointment
 * fragment.
 */
package app.ui.adapters;

import android.view.View;

import com.galrevik.raigarh.data.api.ApiBanner;
import com.galrevik.raigarh.data.api.ApiIvfTestimonial;
import com.galrevik.raigarh.data.api.ApiTimeSlot;
import com.galrevik.raigarh.data.models.DiagnosticTest;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.data.models.Report;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;

import app.ui.callbacks.UiEventHandler;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * 0 banner, 1 diagnostic test toggle, 2 and 3 doctor action, 4 report view, 5 video, 6 time
     * slot; any other value is handled as a testimonial video.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SelectionClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BannerAdapter bannerAdapter = (BannerAdapter) this.owner;
                ApiBanner banner = (ApiBanner) this.payload;
                bannerAdapter.callbacks.invoke(banner);
                return;
            case 1:
                DiagnosticTestAdapter testAdapter = (DiagnosticTestAdapter) this.owner;
                // Only the test's id reaches the toggle callback, not the test itself.
                String testId = ((DiagnosticTest) this.payload).getId();
                testAdapter.onTestToggled.invoke(testId);
                return;
            case 2:
                DoctorAdapter doctorAdapter = (DoctorAdapter) this.owner;
                Doctor doctor = (Doctor) this.payload;
                // Exceptions from this callback are printed and swallowed, while the other cases
                // let them propagate.
                try {
                    doctorAdapter.onDoctorAction.invoke(doctor);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                DoctorCardAdapter doctorCardAdapter = (DoctorCardAdapter) this.owner;
                Doctor doctor2 = (Doctor) this.payload;
                doctorCardAdapter.onDoctorAction.invoke(doctor2);
                return;
            case 4:
                ReportAdapter reportAdapter = (ReportAdapter) this.owner;
                Report report = (Report) this.payload;
                reportAdapter.viewListener.invoke(report);
                return;
            case 5:
                VideoAdapter videoAdapter = (VideoAdapter) this.owner;
                YouTubeVideo video = (YouTubeVideo) this.payload;
                videoAdapter.listener.invoke(video);
                return;
            case 6:
                AppointmentFragment fragment = (AppointmentFragment) this.owner;
                ApiTimeSlot slot = (ApiTimeSlot) this.payload;
                // The slot is stored as its getTime12hr string and replaces any earlier choice.
                fragment.selectedSlot = slot.getTime12hr();
                // A slot was picked on the time step, so the form may go on
                if (fragment.step == 2) {
                    fragment.binding.nextButton.setEnabled(true);
                    fragment.binding.nextButton.setAlpha(1.0f);
                    return;
                }
                return;
            default:
                // Here the owner is the callback itself, and it receives only the testimonial's
                // video URL.
                UiEventHandler onVideoClick = (UiEventHandler) this.owner;
                String videoUrl = ((ApiIvfTestimonial) this.payload).getVideoUrl();
                onVideoClick.invoke(videoUrl);
                return;
        }
    }
}
