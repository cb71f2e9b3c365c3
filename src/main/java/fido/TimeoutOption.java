/*
 * Wraps a long timeout as field 1 under creator kind 8.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record TimeoutOption(long timeout) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(8);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // writeLong stores 8 bytes with no null option, so a zero timeout is still written.
        writeLong(parcel, 1, timeout);
        finishObjectHeader(parcel, start);
    }
}
