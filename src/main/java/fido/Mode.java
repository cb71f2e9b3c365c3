/*
 * Maps three mode names to constants and writes a constant as its bare name under creator kind 24.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public enum Mode implements Parcelable
{
    NONE("none"), INDIRECT("indirect"), DIRECT("direct");

    public static final Creator CREATOR = new ParcelCreator(24);
    private final String value;

    Mode(String value)
    {
        this.value = value;
    }

    public static Mode fromString(String value) throws ModeException
    {
        // Linear, case-sensitive search; "Direct" or null matches nothing and throws
        // ModeException, and the tests read an unknown name back as null.
        for (Mode item : values())
            if (item.value.equals(value))
                return item;
        throw new ModeException("Mode " + value + " not supported");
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
