/*
 * Maps two attachment names to constants and writes a constant as its bare name; fromString needs
 * an exact, case-sensitive match, so "Platform" or null throws.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public enum Attachment implements Parcelable
{
    PLATFORM("platform"), CROSS_PLATFORM("cross-platform");

    public static final Creator CREATOR = new ParcelCreator(19);
    private final String value;

    Attachment(String value)
    {
        this.value = value;
    }

    public static Attachment fromString(String value) throws AttachmentException
    {
        for (Attachment item : values())
            if (item.value.equals(value))
                return item;
        throw new AttachmentException("Attachment " + value + " not supported");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Raw string with no safe-parcel header; the tests' kind 19 readback gives null for an
        // unknown or null name.
        parcel.writeString(value);
    }
}
