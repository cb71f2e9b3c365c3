// Stand-in for the FIDO transport enum of the Play services FIDO library; a is the wire name.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public enum Transport implements Parcelable
{
    USB("usb"), NFC("nfc"), BLUETOOTH_LOW_ENERGY("ble"), INTERNAL("internal"), HYBRID("cable");

    public static final Creator CREATOR = new ParcelCreator(5);
    public final String a;

    Transport(String a)
    {
        this.a = a;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(a);
    }
}
