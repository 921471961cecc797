// Stand-in for the unserved Google Play services library (play-services-basement): its SafeParcel writer under
// the name the recovered code calls it by; each call is handed on to the SafeParcelWriter stand-in.
package navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class FragmentNavigation {
    private FragmentNavigation() {}

    public static int beginObject(int magic, Parcel p) { return SafeParcelWriter.beginObjectHeader(p); }

    public static void finishObject(int start, Parcel p) { SafeParcelWriter.finishObjectHeader(p, start); }

    /** The header of a field of the given size; its value follows. */
    public static void writeFieldHeader(Parcel p, int id, int size) { p.writeInt(size << 16 | id); }

    public static void writeByteArray(Parcel p, int id, byte[] value, boolean writeNull) { SafeParcelWriter.writeByteArray(p, id, value, writeNull); }

    public static void writeString(Parcel p, int id, String value, boolean writeNull) { SafeParcelWriter.writeString(p, id, value, writeNull); }

    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> value, boolean writeNull) { SafeParcelWriter.writeTypedList(p, id, value, writeNull); }
}
