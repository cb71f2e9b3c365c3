/*
 * Holds an rp id, a name and rpIdHash as strings in fields 2 to 4 under creator kind 16.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record RelyingPartyInfo(String rpId, String name, String rpIdHash) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(16);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // rpIdHash is kept as a string, not bytes; each null string is skipped on write.
        writeString(parcel, 2, rpId, false);
        writeString(parcel, 3, name, false);
        writeString(parcel, 4, rpIdHash, false);
        finishObjectHeader(parcel, start);
    }
}
