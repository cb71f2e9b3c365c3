/*
 * Mutable name and code, written as a string followed by an int. Anything that rebuilds a
 * TokenRecord from a parcel must read them in that order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenRecord implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(2);
    public String name;
    public int code;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(name);
        parcel.writeInt(code);
    }
}
