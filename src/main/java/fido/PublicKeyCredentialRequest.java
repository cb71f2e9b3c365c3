/*
 * Top-level request record whose eleven components are written as safe-parcel fields 2 to 12 in
 * one object header. The relying party, user, filters, client options, key parameters and
 * extensions are nested, each under its own header. Creator kind 13 reads it back.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.ArrayList;

public record PublicKeyCredentialRequest(
    RelyingPartyInfo relyingParty, UserEntity user, byte[] challenge,
    ArrayList<CredentialFilter> credentialFilter, Double timeout,
    ArrayList<AuthenticatorFilter> authenticatorFilter, ClientOptions clientOptions, Integer maxAuthAge,
    PublicKeyParams publicKeyParams, String entropyMode, AuthenticationExtensions extensions) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(13);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // flags pass unchanged to each nested parcelable; field 1 is never written, and the reader
        // skips it if present.
        writeParcelable(parcel, 2, relyingParty, flags, false);
        writeParcelable(parcel, 3, user, flags, false);
        writeByteArray(parcel, 4, challenge, false);
        writeTypedList(parcel, 5, credentialFilter, false);
        // Boxed Double and Integer are omitted when null; the tests show that a 4-byte field 6 is
        // refused.
        writeDoubleObject(parcel, 6, timeout, false);
        writeTypedList(parcel, 7, authenticatorFilter, false);
        writeParcelable(parcel, 8, clientOptions, flags, false);
        writeIntegerObject(parcel, 9, maxAuthAge, false);
        writeParcelable(parcel, 10, publicKeyParams, flags, false);
        writeString(parcel, 11, entropyMode, false);
        writeParcelable(parcel, 12, extensions, flags, false);
        finishObjectHeader(parcel, start);
    }
}
