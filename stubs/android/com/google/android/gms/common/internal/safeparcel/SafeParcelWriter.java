// Stand-in for the unserved Google Play services library (play-services-basement): only the members this project calls.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// Each field is a header int (size << 16 | id, or 0xFFFF0000 | id followed by the size) and its value.
public class SafeParcelWriter {
    private static void writeHeader(Parcel p, int id, int size) {
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt(size << 16 | id);
        }
    }

    private static int beginVariableData(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void finishVariableData(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel p) {
        return beginVariableData(p, 20293);
    }

    public static void finishObjectHeader(Parcel p, int start) {
        finishVariableData(p, start);
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        writeHeader(p, id, 4);
        p.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel p, int id, int value) {
        writeHeader(p, id, 4);
        p.writeInt(value);
    }

    public static void writeLong(Parcel p, int id, long value) {
        writeHeader(p, id, 8);
        p.writeLong(value);
    }

    public static void writeShort(Parcel p, int id, short value) {
        writeHeader(p, id, 4);
        p.writeInt(value);
    }

    public static void writeString(Parcel p, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(p, id, 0);
            return;
        }
        int start = beginVariableData(p, id);
        p.writeString(value);
        finishVariableData(p, start);
    }

    public static void writeByteArray(Parcel p, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(p, id, 0);
            return;
        }
        int start = beginVariableData(p, id);
        p.writeByteArray(value);
        finishVariableData(p, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(p, id, 0);
            return;
        }
        int start = beginVariableData(p, id);
        p.writeInt(value.size());
        for (T item : value) {
            if (item == null) {
                p.writeInt(0);
            } else {
                // Writes 1 as the marker of a present item, where the library writes the item's
                // byte length; Parcel.createTypedArrayList reads either as nonzero.
                p.writeInt(1);
                item.writeToParcel(p, 0);
            }
        }
        finishVariableData(p, start);
    }
}
