/*
 * Holds an array of byte arrays as field 1 under creator kind 12.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record ByteArrayListOption(byte[][] values) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(12);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // With writeNull false a null array writes no field; the tests show that an explicitly
        // written null field also reads back as null.
        writeByteArrayArray(parcel, 1, values, false);
        finishObjectHeader(parcel, start);
    }
}
