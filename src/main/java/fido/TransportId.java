/*
 * Maps four transport names to constants and writes a constant as its bare name under creator kind
 * 6.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public enum TransportId implements Parcelable
{
    USB("usb"), NFC("nfc"), BLE("ble"), HYBRID("hybrid");

    public static final Creator CREATOR = new ParcelCreator(6);
    private final String value;

    TransportId(String value)
    {
        this.value = value;
    }

    public static TransportId fromString(String value) throws TransportIdException
    {
        // Only an exact match returns; "wifi" or null throws TransportIdException, and the tests
        // read "wifi" back as null.
        for (TransportId item : values())
            if (item.value.equals(value))
                return item;
        throw new TransportIdException("TransportId " + value + " not supported");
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
