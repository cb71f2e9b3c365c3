/*
 * Holds a relying party id, credential id bytes and a transport list, written as fields 2 to 4
 * under creator kind 14.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

public record AuthenticatorFilter(
    String rpId, byte[] credentialId, ArrayList<Transport> transport) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(14);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        writeString(parcel, 2, rpId, false);
        writeByteArray(parcel, 3, credentialId, false);
        // writeTypedList stores the element count, then each Transport through its own
        // writeToParcel; a null list writes no field.
        writeTypedList(parcel, 4, transport, false);
        finishObjectHeader(parcel, start);
    }
}
