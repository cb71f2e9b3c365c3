/*
 * Parcelable holding one string, read by the parcel constructor in the same single-field layout
 * that writeToParcel produces. A null value survives the round trip.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseItem implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(4);
    public final String value;

    public ResponseItem(Parcel parcel)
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
