/*
 * Carries one boolean state as safe-parcel field 1, read back through creator kind 9.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record BooleanOption(boolean state) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(9);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // writeBoolean has no null option, so field 1 appears in every parcel this record writes,
        // false included.
        writeBoolean(parcel, 1, state);
        finishObjectHeader(parcel, start);
    }
}
