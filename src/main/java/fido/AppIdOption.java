/*
 * Writes appId in SafeParcel layout: a header, then the string as field 1, then the header's size
 * filled in.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record AppIdOption(String appId) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(11);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // With writeNull false, a null appId is left out, so the object then has no field 1.
        writeString(parcel, 1, appId, false);
        finishObjectHeader(parcel, start);
    }
}
