package app.model;

import androidx.activity.OnBackPressedDispatcherOwner;

import auth.credential.Credential;
import auth.credential.FacebookCredential;
import auth.credential.GenericOAuthCredential;
import auth.credential.GithubCredential;
import auth.credential.GoogleCredential;
import auth.credential.PlayGamesCredential;
import auth.credential.TwitterCredential;

import com.bumptech.glide.load.engine.cache.DiskCache;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import errors.StatusErrors;
import androidx.core.graphics.ColorUtils;
import com.bumptech.glide.load.Key;
import com.google.android.material.resources.MaterialAttributes;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.shape.ShapePath;
import kotlin.text.StringsKt;
import com.bumptech.glide.request.transition.Transition;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.WithHint;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galrevik.raigarh.data.api.ApiDepartment;
import com.galrevik.raigarh.data.api.ApiDoctor;
import com.galrevik.raigarh.data.api.ApiVisitingSchedule;
import com.galrevik.raigarh.data.api.RetrofitClient;
import com.galrevik.raigarh.data.models.Department;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzahr;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extensions to map API models to UI models, along with shared view, color and credential helpers.
 */
public class DoctorMapper implements Transition<Object>, DiskCache {

    /**
     * This cache never stores anything: get always returns null and put and clear do nothing, so
     * every lookup misses.
     */
    @Override
    public File get(Key imageInfo) {
        return null;
    }

    @Override
    public void clear() {}

    @Override
    public void put(Key imageInfo, DiskCache.Writer options) {

    }

    @Override
    public void delete(Key imageInfo) {}

    /**
     * Always returns true after setting the drawable on the view itself; resource must be a
     * Drawable or the cast throws ClassCastException.
     */
    @Override
    public boolean transition(Object resource, Transition.ViewAdapter target) {
        android.graphics.drawable.Drawable newDrawable = (android.graphics.drawable.Drawable) resource;
        ImageView imageView = (ImageView) target.getView();
        android.graphics.drawable.Drawable currentDrawable = imageView.getDrawable();
        // TransitionDrawable needs two layers, so with no current image the fade starts from a
        // transparent layer.
        if (currentDrawable == null) currentDrawable = new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT);

        // Create transition from current to new drawable
        android.graphics.drawable.TransitionDrawable transitionDrawable =
                new android.graphics.drawable.TransitionDrawable(new android.graphics.drawable.Drawable[]{currentDrawable, newDrawable});
        // With cross-fade off, the old layer stays fully drawn while the new one fades in over it.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300); // 300ms fade

        imageView.setImageDrawable(transitionDrawable);
        return true;
    }

    public void configureWindow(Window window) {

    }

    public void release() {

    }

    /**
     * Completes tcs once: with payload when status.isSuccess() is true, otherwise with the exception built
     * from status. If the source is already complete, either call throws IllegalStateException.
     */
    public static void completeTask(Status status, Object payload, TaskCompletionSource tcs) {
        if (status.isSuccess()) tcs.setResult(payload);
        else tcs.setException(StatusErrors.toException(status));
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero passes, and the exception carries no message.
     */
    public static void checkNonNegative(int integer) {
        if (integer < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Scales the base alpha, then lays the result over the background; e.g. a base alpha of 255
     * with proportion 0.5 gives round(127.5) = 128.
     */
    public static int withAlpha(float alphaProportion, int backgroundColor, int baseColor) {
        int alpha = Math.round(Color.alpha(baseColor) * alphaProportion);
        int opaqueBaseColor = ColorUtils.setAlphaComponent(baseColor, alpha);
        return ColorUtils.compositeColors(opaqueBaseColor, backgroundColor);
    }

    /**
     * Whatever reads this tag back must use the same key.
     */
    public static final void setTagValue(View view, OnBackPressedDispatcherOwner data) {
        view.setTag(2131231787, data);
    }

    public void configure(ShapePath path, float start, float end) {
        throw null;
    }

    public DoctorMapper() {}

    public DoctorMapper(int ignored) {}

    /**
     * A non-zero resourceId means the attribute refers to a color resource, which is then loaded;
     * otherwise data holds the color itself.
     */
    public static int resolveViewColor(View view, int attribute) {
        Context context = view.getContext();
        TypedValue colorAttribute = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), attribute, view.getClass().getCanonicalName());
        return colorAttribute.resourceId != 0
                ? ContextCompat.getColor(context, colorAttribute.resourceId)
                : colorAttribute.data;
    }

    /**
     * Same resolution as resolveViewColor, but when resolve returns null the defaultColor is
     * returned.
     */
    public static int resolveColor(Context context, int attribute, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attribute);
        Integer resolvedColor = null;
        if (value != null) {
            if (value.resourceId != 0) {
                resolvedColor = ContextCompat.getColor(context, value.resourceId);
            } else {
                resolvedColor = value.data;
            }
        }
        return (resolvedColor != null) ? resolvedColor : defaultColor;
    }

    /**
     * Alpha is ignored, except that 0, which is transparent black, never counts as light. For
     * example, grey 128 linearizes to about 0.216, so Y is about 21.6 and the color is dark; white
     * gives Y = 100.
     */
    // Stands in for ColorUtils' private TEMP_ARRAY.
    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    public static boolean isColorLight(int color) {
        if (color == 0) {
            return false;
        }
        // The per-thread array is reused across calls instead of being allocated each time. It
        // holds X, Y and Z, and only Y is read.
        ThreadLocal tempArray = TEMP_ARRAY;
        double[] colorXyz = (double[]) tempArray.get();
        if (colorXyz == null) {
            colorXyz = new double[3];
            tempArray.set(colorXyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // Guards against an array of another length already stored in the shared thread-local.
        if (colorXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Undoes the sRGB transfer curve, which is linear below 0.04045 and a 2.4 power above it.
        double sr = red / 255.0;
        sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
        double sg = green / 255.0;
        sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
        double sb = blue / 255.0;
        sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
        colorXyz[0] = 100 * (0.4124 * sr + 0.3576 * sg + 0.1805 * sb);
        colorXyz[1] = 100 * (0.2126 * sr + 0.7152 * sg + 0.0722 * sb);
        colorXyz[2] = 100 * (0.0193 * sr + 0.1192 * sg + 0.9505 * sb);

        // Relative luminance (Y) above one half counts as light.
        return colorXyz[1] / 100.0 > 0.5;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    /**
     * Fills the IME hint only when there is a connection and the view has set no hint itself. The
     * walk stops at the first HintProvider ancestor, or when the parent is no longer a View.
     */
    public static void applyParentHint(
            EditorInfo editorInfo,
            InputConnection inputConnection,
            TextView textView
    ) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = textView.getParent();
            while (parent instanceof View) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    return;
                }

                parent = parent.getParent();
            }
        }
    }


    /**
     * Plays the animators together, led by an empty animator that lasts until the latest
     * of them has ended.
     */
    public static void playWithDelay(AnimatorSet animatorSet, ArrayList<Animator> items) {
        // items is changed, because the empty animator is inserted at index 0. An animator ends at
        // start delay plus duration, so 100 + 200 = 300 beats 250 with no delay; an empty list
        // gives a 0 ms lead.
        int length = items.size();
        long longestDuration = 0;

        for (int i = 0; i < length; i++) {
            Animator animator = items.get(i);
            long endTime = animator.getStartDelay() + animator.getDuration();
            longestDuration = Math.max(longestDuration, endTime);
        }

        ValueAnimator dummyAnimator = ValueAnimator.ofInt(0, 0);
        dummyAnimator.setDuration(longestDuration);
        items.add(0, dummyAnimator);

        animatorSet.playTogether(items);
    }

    /**
     * Both bounds are inclusive; e.g. clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    public static int clamp(int i, int minimumValue, int maximumValue) {
        if (i < minimumValue) return minimumValue;
        if (i > maximumValue) return maximumValue;
        return i;
    }

    public static final String formatTime(String timeStr, boolean isPm) {
        // Turns an "HH:mm:ss" time into "hh:mm a"; input that does not parse comes back unchanged.
        try {
            // Seconds are required: "14:30:00" becomes "02:30 PM", while "14:30" or null fails and
            // comes back unchanged. The AM/PM text follows the default locale.
            Date date = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(timeStr);
            if (date == null) {
                return timeStr;
            }

            if (isPm) {
                // Move a morning hour into the afternoon.
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                // Hours from 12 upward are already afternoon and stay as they are; e.g. "09:15:00"
                // with isPm gives "09:15 PM".
                if (hour < 12) {
                    cal.set(Calendar.HOUR_OF_DAY, hour + 12);
                    date = cal.getTime();
                }
            }

            return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
        } catch (Exception e) {
            return timeStr;
        }
    }

    public static final Department toDepartment(ApiDepartment department) {
        // A relative image path gets the API base URL in front, and a null or empty one becomes
        // "". A null description also becomes "".
        return new Department(
                department.getId(),
                department.getDepartmentName(),
                department.getDescription() == null ? "" : department.getDescription(),
                0,
                department.getImage() == null || department.getImage().length() == 0 ? "" : (StringsKt.startsWith(department.getImage(), "http", false) ? department.getImage() : RetrofitClient.INSTANCE.getBASE_URL() + department.getImage())
        );
    }

    public static final Doctor toDoctor(ApiDoctor doctor) {
        String rawStart = doctor.getOpdStartTime();
        String rawEnd = doctor.getOpdEndTime();

        String opdTimeStr;
        // Both times must be present. Example: "09:00:00" to "02:00:00" formats as two AM times
        // with an end hour of 2, which is below 9, so the end is reformatted and the result is
        // "09:00 AM - 02:00 PM". An end hour of 0 is left as is.
        if (rawStart != null && rawEnd != null) {
            String f1 = formatTime(rawStart, false);
            String f2 = formatTime(rawEnd, false);

            // An end hour before the start hour within the morning means the end is in the afternoon.
            if (StringsKt.contains(f1, "AM", true) && StringsKt.contains(f2, "AM", true)) {
                int startHour = 0;
                try {
                    // The hour is the text before the first colon of the raw time.
                    startHour = Integer.parseInt((String) StringsKt.split(rawStart, new String[]{":"}, false, 0).get(0));
                } catch (Exception ex) {
                    // an unparsable hour stays 0
                }
                int endHour = 0;
                try {
                    endHour = Integer.parseInt((String) StringsKt.split(rawEnd, new String[]{":"}, false, 0).get(0));
                } catch (Exception ex) {
                    // an unparsable hour stays 0
                }
                if (endHour < startHour && endHour > 0 && endHour < 12) {
                    f2 = formatTime(rawEnd, true);
                }
            }
            opdTimeStr = f1 + " - " + f2;
        } else {
            opdTimeStr = "As per schedule";
        }

        Iterable availableDays = doctor.getAvailableDays();
        Iterable availableDaysList = availableDays == null ? CollectionsKt.emptyList() : availableDays;
        // Day names map to 0..6 by exact, case-sensitive match; any other name maps to -1 and is
        // dropped below.
        List orderedDays = CollectionsKt.listOf(new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"});
        ArrayList dayIndices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableDaysList, 10));
        for (String day : (Iterable<String>) availableDaysList) {
            dayIndices.add(Integer.valueOf(orderedDays.indexOf(day)));
        }
        ArrayList knownDays = new ArrayList<>();
        for (Object index : dayIndices) {
            if (((Number) index).intValue() != -1) {
                knownDays.add(index);
            }
        }
        List formatted;
        // Indices are sorted, but duplicates are kept and count toward the size checks below.
        if (knownDays.size() <= 1) {
            formatted = CollectionsKt.toList(knownDays);
        } else {
            Object[] sorted = knownDays.toArray(new Comparable[0]);
            if (sorted.length > 1) {
                Arrays.sort(sorted);
            }
            formatted = ArraysKt.asList(sorted);
        }

        // When no day is known, this shows "Mon - Sat". A contiguous run such as Tue, Wed, Thu
        // (indices 1..3, and 3 - 1 == 3 - 1) shows "Tue - Thu". Any other mix joins the raw list
        // in its given order, unknown names included.
        String daysGroup = formatted.isEmpty() ? "Mon - Sat"
                : formatted.size() == 1 ? (String) orderedDays.get(((Number) formatted.get(0)).intValue())
                : formatted.size() == orderedDays.size() ? "Mon - Sun"
                : !formatted.isEmpty()
                && ((Number) CollectionsKt.last(formatted)).intValue() - ((Number) CollectionsKt.first(formatted)).intValue() == formatted.size() - 1
                // A contiguous run of days is shown as a range
                ? (String) orderedDays.get(((Number) CollectionsKt.first(formatted)).intValue()) + " - "
                + (String) orderedDays.get(((Number) CollectionsKt.last(formatted)).intValue())
                // Only the separator differs from the defaults
                : CollectionsKt.joinToString(availableDaysList, ", ", "", "", -1, "...", null);

        // getDepartment() must not be null. Availability needs a status of exactly "active" and no
        // leave today. Fees are cut to whole units, e.g. 499.99 shows "₹ 499".
        return new Doctor(
                doctor.getId(),
                doctor.getDoctorName(),
                doctor.getDepartment().getName() + (doctor.getSpecialization() == null || doctor.getSpecialization().length() == 0 ? "" : " - " + doctor.getSpecialization()),
                doctor.getDepartment().getName(),
                doctor.getExperience() + "+ Years Experience",
                0,
                doctor.getPhoto() == null || doctor.getPhoto().length() == 0 ? "" : (StringsKt.startsWith(doctor.getPhoto(), "http", false) ? doctor.getPhoto() : RetrofitClient.INSTANCE.getBASE_URL() + doctor.getPhoto()),
                doctor.getQualification() == null ? "MBBS" : doctor.getQualification(),
                doctor.getAboutDoctor() == null ? "Expert doctor providing quality healthcare." : doctor.getAboutDoctor(),
                "",
                daysGroup + ": " + opdTimeStr,
                Intrinsics.areEqual(doctor.getStatus(), "active") && !doctor.isOnLeaveToday(),
                doctor.getPatientsTreated() == null ? "1000+" : doctor.getPatientsTreated(),
                doctor.getRating() == null ? "4.8" : doctor.getRating(),
                "\u20b9 " + (int) doctor.getConsultationFees(),
                Intrinsics.areEqual(doctor.getDoctorType(), "visiting"),
                null,
                doctor.getSort()
        );
    }

    public static final VisitingDoctor toVisitingDoctor(ApiVisitingSchedule schedule) {
        // Today and tomorrow are matched against the raw string, so a date that parses but is not
        // zero-padded still gets the "Visiting:" form. Tomorrow means now plus 24 hours.
        String label = schedule.getVisitingDate();
        try {
            Date visitDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(label);
            if (visitDate != null) {
                String todayStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                String tomorrowStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(new Date(System.currentTimeMillis() + 86400000));
                if (Intrinsics.areEqual(label, todayStr)) {
                    label = "Visiting Today";
                } else if (Intrinsics.areEqual(label, tomorrowStr)) {
                    label = "Coming Tomorrow";
                } else {
                    label = "Visiting: " + new SimpleDateFormat("dd MMM", Locale.getDefault()).format(visitDate);
                }
            }
        } catch (Exception ex) {
            // a date that does not parse is shown as given
        }

        String rawStart = schedule.getVisitingTimeStart();
        String rawEnd = schedule.getVisitingTimeEnd();

        String opdTimeStr;
        if (rawStart != null && rawEnd != null) {
            String f1 = formatTime(rawStart, false);
            String f2 = formatTime(rawEnd, false);

            // An end hour before the start hour within the morning means the end is in the afternoon.
            if (StringsKt.contains(f1, "AM", true) && StringsKt.contains(f2, "AM", true)) {
                int startHour = 0;
                try {
                    startHour = Integer.parseInt((String) StringsKt.split(rawStart, new String[]{":"}, false, 0).get(0));
                } catch (Exception ex) {
                    // an unparsable hour stays 0
                }
                int endHour = 0;
                try {
                    endHour = Integer.parseInt((String) StringsKt.split(rawEnd, new String[]{":"}, false, 0).get(0));
                } catch (Exception ex) {
                    // an unparsable hour stays 0
                }
                if (endHour < startHour && endHour > 0 && endHour < 12) {
                    f2 = formatTime(rawEnd, true);
                }
            }
            opdTimeStr = f1 + " - " + f2;
        } else {
            opdTimeStr = "As per schedule";
        }

        // Here the fee is always "₹ 500" and the doctor is always marked available.
        return new VisitingDoctor(
                schedule.getDoctor().getId(),
                schedule.getDoctor().getName(),
                schedule.getDoctor().getSpecialization() == null ? "" : schedule.getDoctor().getSpecialization(),
                schedule.getDoctor().getQualification() == null ? "Specialist" : schedule.getDoctor().getQualification(),
                label,
                0,
                schedule.getDoctor().getPhoto() == null || schedule.getDoctor().getPhoto().length() == 0 ? "" : (StringsKt.startsWith(schedule.getDoctor().getPhoto(), "http", false) ? schedule.getDoctor().getPhoto() : RetrofitClient.INSTANCE.getBASE_URL() + schedule.getDoctor().getPhoto()),
                "Expert visiting specialist providing advanced medical consultation.",
                opdTimeStr,
                true,
                schedule.getDoctor().getPatientsTreated() == null ? "1000+" : schedule.getDoctor().getPatientsTreated(),
                schedule.getDoctor().getRating() == null ? "4.8" : schedule.getDoctor().getRating(),
                "\u20b9 500",
                schedule.getVisitingDate()
        );
    }

    public static final EnumEntries enumEntries(Enum[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    /**
     * Types are tested in this order by assignability, so a subclass is handled by the first
     * branch that matches a parent type. The provider id always goes third, and other values take
     * provider-specific positions, e.g. the Twitter secret fifth and the Play Games auth code
     * sixth.
     */
    public static zzahr toIdpCredential(Credential credential, String tenant_Id) {
        com.google.android.gms.common.internal.o_2.g(credential);
        if (GoogleCredential.class.isAssignableFrom(credential.getClass())) {
            GoogleCredential emailCredential = (GoogleCredential) credential;
            return new zzahr(emailCredential.idToken, emailCredential.accessToken, "google.com", null, null, null, tenant_Id, null, null);

        }
        if (FacebookCredential.class.isAssignableFrom(credential.getClass())) {
            FacebookCredential facebookCredential = (FacebookCredential) credential;
            return new zzahr(null, facebookCredential.accessToken, "facebook.com", null, null, null, tenant_Id, null, null);
        }

        if (TwitterCredential.class.isAssignableFrom(credential.getClass())) {
            TwitterCredential twitterCredential = (TwitterCredential) credential;
            return new zzahr(null, twitterCredential.token, "twitter.com", null, twitterCredential.secret, null, tenant_Id, null, null);
        }

        if (GithubCredential.class.isAssignableFrom(credential.getClass())) {
            GithubCredential githubCredential = (GithubCredential) credential;
            return new zzahr(null, githubCredential.accessToken, "github.com", null, null, null, tenant_Id, null, null);
        }

        if (PlayGamesCredential.class.isAssignableFrom(credential.getClass())) {
            PlayGamesCredential googlePlayGamesAuthCredential = (PlayGamesCredential) credential;
            return new zzahr(null, null, "playgames.google.com", null, null, googlePlayGamesAuthCredential.authCode, tenant_Id, null, null);
        }

        if (!GenericOAuthCredential.class.isAssignableFrom(credential.getClass())) {
            throw new IllegalArgumentException("Unsupported credential type.");
        }

        GenericOAuthCredential genericOAuthCredential = (GenericOAuthCredential) credential;
        zzahr zzahr = genericOAuthCredential.request;
        // A request the credential already carries is returned as is, without tenant_Id.
        if (zzahr == null) {
            zzahr = new zzahr(  genericOAuthCredential.idToken,  genericOAuthCredential.accessToken,  genericOAuthCredential.providerId,  null,  genericOAuthCredential.secret,  null,  tenant_Id ,  genericOAuthCredential.nonce,  genericOAuthCredential.pendingToken);
        }
        return zzahr;
    }

    /**
     * Nulls sort first; the same reference, including two nulls, compares as 0.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }

        if (first == null) {

            return -1;
        }
        if (second == null) {

            return 1;
        }
        return first.compareTo(second);
    }
}
