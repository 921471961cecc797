// Stand-in for the unserved Google Play services library (play-services-basement): its SafeParcel reader under
// the name the recovered code calls it by; each call is handed on to the SafeParcelReader stand-in.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelReader {
    private ParcelReader() {}

    public static int readObjectEnd(Parcel p) { return SafeParcelReader.validateObjectHeader(p); }

    public static void ensureAtEnd(int end, Parcel p) { SafeParcelReader.ensureAtEnd(p, end); }

    public static void skipField(int header, Parcel p) { SafeParcelReader.skipUnknownField(p, header); }

    public static boolean readBoolean(int header, Parcel p) { return SafeParcelReader.readBoolean(p, header); }

    public static long readLong(int header, Parcel p) { return SafeParcelReader.readLong(p, header); }

    public static String readString(int header, Parcel p) { return SafeParcelReader.createString(p, header); }

    public static byte[] readByteArray(int header, Parcel p) { return SafeParcelReader.createByteArray(p, header); }

    public static <T> ArrayList<T> readTypedList(Parcel p, int header, Parcelable.Creator<T> creator) { return SafeParcelReader.createTypedList(p, header, creator); }
}
