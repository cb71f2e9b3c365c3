// Stand-in for a shrunk safe-parcel reading helper: each call hands on to SafeParcelReader.
package com.google.android.gms.internal.auth;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.*;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class i_2
{
    public static int i0(Parcel p)
    {
        return validateObjectHeader(p);
    }

    public static boolean U(Parcel p, int h)
    {
        return readBoolean(p, h);
    }

    public static long Y(Parcel p, int h)
    {
        return readLong(p, h);
    }

    public static String y(Parcel p, int h)
    {
        return createString(p, h);
    }

    public static int b0(Parcel p, int h)
    {
        return readSize(p, h);
    }

    public static byte[] s(Parcel p, int h)
    {
        return createByteArray(p, h);
    }

    public static <T> ArrayList<T> B(Parcel p, int h, Parcelable.Creator<T> creator)
    {
        return createTypedList(p, h, creator);
    }

    public static void r0(Parcel p, int size, int expected)
    {
        if (size != expected)
            throw new ParseException("Expected size " + expected + " got " + size, p);
    }

    public static Integer X(Parcel p, int h)
    {
        return readIntegerObject(p, h);
    }

    public static void f0(Parcel p, int h)
    {
        skipUnknownField(p, h);
    }

    public static void J(Parcel p, int end)
    {
        ensureAtEnd(p, end);
    }

    public static <T extends Parcelable> T x(Parcel p, int h, Parcelable.Creator<T> creator)
    {
        return createParcelable(p, h, creator);
    }
}
