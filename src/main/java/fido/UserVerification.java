/*
 * Wraps one boolean state as field 1 under creator kind 7.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record UserVerification(boolean state) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(7);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // Field 1 is written every time, whether the state is true or false.
        writeBoolean(parcel, 1, state);
        finishObjectHeader(parcel, start);
    }
}
