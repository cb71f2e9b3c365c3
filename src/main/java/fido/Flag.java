/*
 * Matches an int against four constants and writes the constant's int with no header, under
 * creator kind 27.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public enum Flag implements Parcelable
{
    USER_PRESENT(1), USER_VERIFIED(4), ATTESTED_DATA(64), EXTENSION_DATA(128);

    public static final Creator CREATOR = new ParcelCreator(27);
    private final int value;

    Flag(int value)
    {
        this.value = value;
    }

    public static Flag fromValue(int value) throws FlagException
    {
        // Only exact values match: 5, which is 1 plus 4, matches no constant and throws
        // FlagException; the tests read 3 back as null.
        for (Flag item : values())
            if (item.value == value)
                return item;
        throw new FlagException("Flag " + value + " not supported");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(value);
    }
}
