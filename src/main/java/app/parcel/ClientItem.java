/*
 * Uses the same single-string layout as ClientEntry, but its CREATOR is typed Creator<ClientItem>.
 * The constructor and writeToParcel must stay in step, string for string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientItem implements Parcelable
{
    public static final Creator<ClientItem> CREATOR = new ParcelCreator(0);
    public final String value;

    public ClientItem(Parcel parcel)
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
