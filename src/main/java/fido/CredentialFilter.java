package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Holds an optional color and an icon string under creator kind 15.
 */
public record CredentialFilter(Integer backgroundTextColor, String icon) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(15);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // Ids follow write order, not component order: icon is field 2 and backgroundTextColor is
        // field 3; a null Integer is omitted.
        writeString(parcel, 2, icon, false);
        writeIntegerObject(parcel, 3, backgroundTextColor, false);
        finishObjectHeader(parcel, start);
    }
}
