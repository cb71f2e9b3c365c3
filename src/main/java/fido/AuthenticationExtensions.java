/*
 * Bundles ten optional extension records into one object header. Each is written as a nested
 * parcelable with its own header under ids 2 through 11, and creator kind 25 reads the bundle
 * back.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record AuthenticationExtensions(
    TxAuthOption txAuth, ItemListOption prf, RequireFlag requireFlag, UserVerification userVerification,
    TimeoutOption timeout, BooleanOption hmacSecret, ExtensionOption extensionOption, AppIdOption appid,
    AttestationOption attestation, ByteArrayListOption prf2) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(25);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // No field 1 exists; with writeNull false a null component writes nothing, so any subset
        // of extensions round-trips with the rest as nulls.
        writeParcelable(parcel, 2, txAuth, flags, false);
        writeParcelable(parcel, 3, prf, flags, false);
        writeParcelable(parcel, 4, requireFlag, flags, false);
        writeParcelable(parcel, 5, userVerification, flags, false);
        writeParcelable(parcel, 6, timeout, flags, false);
        writeParcelable(parcel, 7, hmacSecret, flags, false);
        writeParcelable(parcel, 8, extensionOption, flags, false);
        writeParcelable(parcel, 9, appid, flags, false);
        writeParcelable(parcel, 10, attestation, flags, false);
        // prf is field 3 as an item list and prf2 is field 11 as a byte-array list; they are
        // separate components.
        writeParcelable(parcel, 11, prf2, flags, false);
        finishObjectHeader(parcel, start);
    }
}
