/*
 * Maps four format names to constants and writes a constant as its bare name under creator kind
 * 20.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public enum Format implements Parcelable
{
    PACKED("packed"), FIDO_U2F("fido-u2f"), ANDROID_KEY("android-key"), NONE("none");

    public static final Creator CREATOR = new ParcelCreator(20);
    private final String value;

    Format(String value)
    {
        this.value = value;
    }

    public static Format fromString(String value) throws FormatException
    {
        // An unmatched name falls out of the loop and throws FormatException naming it; this
        // includes null, since equals(null) is false.
        for (Format item : values())
            if (item.value.equals(value))
                return item;
        throw new FormatException("Format " + value + " not supported");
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
