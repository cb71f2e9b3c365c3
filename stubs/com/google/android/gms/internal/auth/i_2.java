// Stand-in for a shrunk safe-parcel reading helper: the field size check.
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;

import android.os.Parcel;

public final class i_2
{
    public static void r0(Parcel p, int size, int expected)
    {
        if (size != expected)
            throw new ParseException("Expected size " + expected + " got " + size, p);
    }
}
