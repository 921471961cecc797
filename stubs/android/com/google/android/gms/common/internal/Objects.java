// Stand-in for the unserved Google Play services library (play-services-basement): only the members this project calls.
package com.google.android.gms.common.internal;

public final class Objects {
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
