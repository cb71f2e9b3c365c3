/*
 * Each constant carries its wire name. writeToParcel writes that name, and fromString maps it
 * back.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public enum Algorithm implements Parcelable
{
    ES256("ES256"), RS256("RS256"), EDDSA("EdDSA");

    public static final Creator CREATOR = new ParcelCreator(17);
    private final String value;

    Algorithm(String value)
    {
        this.value = value;
    }

    public static Algorithm fromString(String value) throws AlgorithmException
    {
        // Matching is exact and case-sensitive. "EdDSA" gives EDDSA, while "EDDSA" or null throws
        // AlgorithmException.
        for (Algorithm item : values())
            if (item.value.equals(value))
                return item;
        throw new AlgorithmException("Algorithm " + value + " not supported");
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
