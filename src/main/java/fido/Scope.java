/*
 * Maps three scope names to constants and writes a constant as its bare name under creator kind
 * 23.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public enum Scope implements Parcelable
{
    DISCOURAGED("discouraged"), PREFERRED("preferred"), REQUIRED("required");

    public static final Creator CREATOR = new ParcelCreator(23);
    private final String value;

    Scope(String value)
    {
        this.value = value;
    }

    public static Scope fromString(String value) throws ScopeException
    {
        // Exact, case-sensitive match; anything else, null included, throws ScopeException, and
        // the tests read an unknown name back as null.
        for (Scope item : values())
            if (item.value.equals(value))
                return item;
        throw new ScopeException("Scope " + value + " not supported");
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
