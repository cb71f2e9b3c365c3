/*
 * Parcelable bundle of key lists, client items, entries and token records, all public and mutable.
 * writeToParcel fixes the wire order, so its creator must read the fields back in exactly that
 * sequence.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CredentialOptions implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(3);
    public ArrayList<String> activeKeys;
    public ArrayList<String> addedKeys;
    public ClientItem[] items;
    public int itemIndex;
    public String primaryKey;
    public ArrayList<String> entryKeys;
    public ArrayList<ClientEntry> entries;
    public ArrayList<TokenRecord> records;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeStringList(activeKeys);
        parcel.writeStringList(addedKeys);
        // Typed arrays and lists write each element through its own writeToParcel, which makes the
        // ClientItem and ClientEntry layouts part of this one. Null lists and arrays travel as
        // null markers.
        parcel.writeTypedArray(items, flags);
        parcel.writeInt(itemIndex);
        parcel.writeString(primaryKey);
        parcel.writeStringList(entryKeys);
        parcel.writeTypedList(entries);
        parcel.writeTypedList(records);
    }
}
