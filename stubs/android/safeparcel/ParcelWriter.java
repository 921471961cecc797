// Stand-in for the unserved Google Play services library (play-services-basement): its SafeParcel writer under
// the name the recovered code calls it by; each call is handed on to the SafeParcelWriter stand-in.
package safeparcel;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
    private ParcelWriter() {}

    public static int beginObjectHeader(int magic, Parcel p) { return SafeParcelWriter.beginObjectHeader(p); }

    public static void finishObjectHeader(int start, Parcel p) { SafeParcelWriter.finishObjectHeader(p, start); }

    public static void writeString(Parcel p, int id, String value, boolean writeNull) { SafeParcelWriter.writeString(p, id, value, writeNull); }
}
