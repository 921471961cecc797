/*
 * Carries the one navigation argument of the department doctor screen, a department name, and
 * rebuilds it from a Bundle; value equality makes two instances with the same name compare equal.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class DepartmentDoctorFragmentArgs implements NavArgs {
    public final String departmentName;

    public DepartmentDoctorFragmentArgs(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * The key must be present but its value may be null: a Bundle mapping departmentName to null
     * yields an instance with a null name, while a missing key throws.
     */
    public static final DepartmentDoctorFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(DepartmentDoctorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("departmentName")) {
            String string = bundle.getString("departmentName");
            return new DepartmentDoctorFragmentArgs(string);
        }
        throw new IllegalArgumentException("Required argument \"departmentName\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepartmentDoctorFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.departmentName, ((DepartmentDoctorFragmentArgs) obj).departmentName);
    }

    public final int hashCode() {
        String departmentName = this.departmentName;
        // A null name hashes to 0, which keeps this consistent with equals, where two null names
        // are equal.
        return departmentName == null ? 0 : departmentName.hashCode();
    }

    public final String toString() {
        return new StringBuilder("DepartmentDoctorFragmentArgs(departmentName=").append(this.departmentName).append(')').toString();
    }
}
