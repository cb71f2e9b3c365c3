/*
 * Holds a user's name, display text, icon URL and id bytes under creator kind 18.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record UserEntity(String name, String display, String iconUrl, byte[] id) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(18);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // id is the last component but field 2; the strings follow as fields 3 to 5, each skipped
        // when null.
        writeByteArray(parcel, 2, id, false);
        writeString(parcel, 3, name, false);
        writeString(parcel, 4, display, false);
        writeString(parcel, 5, iconUrl, false);
        finishObjectHeader(parcel, start);
    }
}
