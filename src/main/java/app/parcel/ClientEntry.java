/*
 * Parcelable wrapping one string. The parcel constructor reads exactly the single string
 * writeToParcel writes, so a round trip keeps value, null included.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientEntry implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(1);
    public final String value;

    public ClientEntry(Parcel parcel)
    {
        value = parcel.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(value);
    }
}
