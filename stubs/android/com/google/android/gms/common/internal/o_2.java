// Stand-in for the unserved Google Play services library (play-services-basement): its precondition check under
// the name the recovered code calls it by, handed on to the Preconditions stand-in.
package com.google.android.gms.common.internal;

public final class o_2 {
    private o_2() {}

    public static String d(String string) { return Preconditions.checkNotEmpty(string); }

    public static <T> T g(T reference) { return Preconditions.checkNotNull(reference); }
}
