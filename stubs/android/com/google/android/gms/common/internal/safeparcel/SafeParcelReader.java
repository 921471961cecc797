// Stand-in for the unserved Google Play services library (play-services-basement): only the members this project calls.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SafeParcelReader {
    private static int readSize(Parcel p, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : p.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel p) {
        int header = p.readInt();
        int size = readSize(p, header);
        // IllegalArgumentException here and in ensureAtEnd, where the library throws its
        // SafeParcelReader.ParseException.
        if ((char) header != 20293) throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        return p.dataPosition() + size;
    }

    public static void skipUnknownField(Parcel p, int header) {
        p.setDataPosition(p.dataPosition() + readSize(p, header));
    }

    public static void ensureAtEnd(Parcel p, int end) {
        if (p.dataPosition() != end) throw new IllegalArgumentException("Overread allowed size end=" + end);
    }

    public static long readLong(Parcel p, int header) {
        // The size is read and dropped, so a field of the wrong width is read anyway; the library
        // checks it (8 here, 4 for the int readers) and throws.
        readSize(p, header);
        return p.readLong();
    }

    public static int readInt(Parcel p, int header) {
        readSize(p, header);
        return p.readInt();
    }

    public static short readShort(Parcel p, int header) {
        readSize(p, header);
        return (short) p.readInt();
    }

    public static boolean readBoolean(Parcel p, int header) {
        readSize(p, header);
        return p.readInt() != 0;
    }

    public static String createString(Parcel p, int header) {
        int size = readSize(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        String value = p.readString();
        p.setDataPosition(pos + size);
        return value;
    }

    public static byte[] createByteArray(Parcel p, int header) {
        int size = readSize(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        byte[] value = p.createByteArray();
        p.setDataPosition(pos + size);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        ArrayList<T> value = p.createTypedArrayList(creator);
        p.setDataPosition(pos + size);
        return value;
    }
}
