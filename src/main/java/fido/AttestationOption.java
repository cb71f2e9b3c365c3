/*
 * Wraps one boolean as safe-parcel field 1 under creator kind 10.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record AttestationOption(boolean value) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(10);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // beginObjectHeader reserves the length slot that finishObjectHeader fills, so fields must
        // be written between the two calls.
        int start = beginObjectHeader(parcel);
        writeBoolean(parcel, 1, value);
        finishObjectHeader(parcel, start);
    }
}
