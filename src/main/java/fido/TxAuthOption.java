/*
 * Wraps one string with a hand-written creator. Writing puts the string in field 1 of an object
 * header, and reading walks that header until its end.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.*;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

public record TxAuthOption(String txAuth) implements Parcelable
{
    public static final Creator<TxAuthOption> CREATOR = new Creator<TxAuthOption>()
    {
        @Override
        public TxAuthOption createFromParcel(Parcel parcel)
        {
            // The returned end offset bounds the loop, so data after this object is left unread.
            int end = validateObjectHeader(parcel);
            String txAuth = null;
            while (parcel.dataPosition() < end)
            {
                int header = readHeader(parcel);
                // Only field 1 is taken as the string; other ids are skipped, and if field 1 is
                // absent, txAuth stays null.
                if (getFieldId(header) == 1)
                    txAuth = createString(parcel, header);
                else
                    skipUnknownField(parcel, header);
            }
            // Throws ParseException unless reading stopped exactly at the end.
            ensureAtEnd(parcel, end);
            return new TxAuthOption(txAuth);
        }

        @Override
        public TxAuthOption[] newArray(int n)
        {
            return new TxAuthOption[n];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = beginObjectHeader(parcel);
        writeString(parcel, 1, txAuth, false);
        finishObjectHeader(parcel, start);
    }
}
