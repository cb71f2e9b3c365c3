/*
 * Holds a type string and an algorithm string as fields 2 and 3 under creator kind 21.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record PublicKeyParams(String type, String algorithm) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(21);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // Each string is omitted when null, so an unset type reads back as null.
        writeString(parcel, 2, type, false);
        writeString(parcel, 3, algorithm, false);
        finishObjectHeader(parcel, start);
    }
}
