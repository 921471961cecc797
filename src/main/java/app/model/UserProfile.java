/*
 * Holds a user's name, address and a fixed platform icon, with equality, hashing and text built
 * from all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Profile of the signed-in user; the defaults describe a guest.
 */
public final class UserProfile {
    public final String name;
    public final String address;
    public final int imageResId;

    // Bits in flags pick the default name (1) and address (2).
    public UserProfile(String name, String address, int flags) {
        // For example, flags 1 with a name of "Ann" gives "Guest User" and keeps the address as
        // passed.
        if ((flags & 1) != 0) name = "Guest User";
        if ((flags & 2) != 0) address = "Not set";
        this.name = name;
        this.address = address;
        // The icon is the same for every profile, whatever arguments are passed.
        this.imageResId = android.R.drawable.ic_menu_myplaces;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UserProfile)) return false;
        UserProfile other = (UserProfile) object;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.address, other.address)) return false;
        if (this.imageResId != other.imageResId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (name·31 + address)·31 + icon, and the same three fields decide equals.
        int result = name.hashCode() * 31;
        result = (result + address.hashCode()) * 31;
        return Integer.hashCode(imageResId) + result;
    }

    @Override
    public final String toString() {
        return "UserProfile(name=" + this.name + ", address=" + this.address + ", imageResId=" + this.imageResId + ")";
    }

    public UserProfile() {
        // Flags 7 sets both default bits, so the profile is "Guest User" with address "Not set".
        this(null, null, 7);
    }
}
