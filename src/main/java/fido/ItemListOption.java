/*
 * Holds a list of ByteArrayOption records as typed list field 1 under creator kind 29.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.ArrayList;

public record ItemListOption(ArrayList<ByteArrayOption> itemList) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(29);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // Each element goes through its own writeToParcel and so carries its own object header; a
        // null list writes no field.
        writeTypedList(parcel, 1, itemList, false);
        finishObjectHeader(parcel, start);
    }
}
