/*
 * Holds a long and three byte arrays as safe-parcel fields 1 to 4 under creator kind 28; null
 * arrays are left out.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record ByteArrayOption(
    long uvm, byte[] largeBlobKey, byte[] largeBlob, byte[] blobWrite) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(28);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        // uvm is primitive and always written, yet an empty header also reads back as uvm 0 with
        // all arrays null.
        writeLong(parcel, 1, uvm);
        writeByteArray(parcel, 2, largeBlobKey, false);
        writeByteArray(parcel, 3, largeBlob, false);
        writeByteArray(parcel, 4, blobWrite, false);
        finishObjectHeader(parcel, start);
    }
}
