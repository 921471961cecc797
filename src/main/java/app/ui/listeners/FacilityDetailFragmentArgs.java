/*
 * Holds the navigation arguments for the facility detail screen: a required, non-null facility
 * name and an optional facility id. fromBundle reads both from a Bundle. equals, hashCode and
 * toString make the class behave as a value type over those two fields.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityDetailFragmentArgs implements NavArgs {
    public final String facilityName;
    public final int facilityId;

    public FacilityDetailFragmentArgs(String facilityName, int facilityId) {
        this.facilityName = facilityName;
        this.facilityId = facilityId;
    }

    public static FacilityDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(FacilityDetailFragmentArgs.class.getClassLoader());
        // A missing name key and a name key holding null both throw IllegalArgumentException, each
        // with its own message.
        if (!bundle.containsKey("facilityName")) {
            throw new IllegalArgumentException("Required argument \"facilityName\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("facilityName");
        if (string != null) {
            // A missing facilityId falls back to 0, so an absent id can't be told apart from an
            // explicit 0.
            return new FacilityDetailFragmentArgs(string, bundle.containsKey("facilityId") ? bundle.getInt("facilityId") : 0);
        }
        throw new IllegalArgumentException("Argument \"facilityName\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FacilityDetailFragmentArgs)) {
            return false;
        }
        FacilityDetailFragmentArgs facilityDetailFragmentArgs = (FacilityDetailFragmentArgs) obj;
        return Intrinsics.areEqual(this.facilityName, facilityDetailFragmentArgs.facilityName) && this.facilityId == facilityDetailFragmentArgs.facilityId;
    }

    public final int hashCode() {
        // The hash is 31 times the name hash plus the id hash, built from the same two fields that
        // equals compares.
        return Integer.hashCode(this.facilityId) + (this.facilityName.hashCode() * 31);
    }

    public final String toString() {
        return "FacilityDetailFragmentArgs(facilityName=" + this.facilityName + ", facilityId=" + this.facilityId + ")";
    }
}
