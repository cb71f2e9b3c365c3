/*
 * Holds three optional strings and an optional Boolean as fields 2 to 5 under creator kind 26;
 * each null component is skipped on write.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public record ClientOptions(
    String googSessionId, Boolean googRespSupport, String topLevelOriginSupport, String topLevelOrigin) implements Parcelable
{
    public static final Creator CREATOR = new ParcelCreator(26);

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        writeString(parcel, 2, googSessionId, false);
        // Written as a 4-byte Boolean object; the tests show that an 8-byte value at field 3 is
        // refused with ParseException.
        writeBooleanObject(parcel, 3, googRespSupport, false);
        writeString(parcel, 4, topLevelOriginSupport, false);
        writeString(parcel, 5, topLevelOrigin, false);
        finishObjectHeader(parcel, start);
    }
}
