/*
 * Wraps one boolean and supplies its own creator. Writing puts field 1 in an object header, and
 * reading walks that header field by field until its end.
 */
package fido;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.*;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;

import android.os.Parcel;
import android.os.Parcelable;

public record ExtensionOption(boolean value) implements Parcelable
{
    public static final Creator<ExtensionOption> CREATOR = new Creator<ExtensionOption>()
    {
        @Override
        public ExtensionOption createFromParcel(Parcel parcel)
        {
            // Returns the offset where this object ends, so the loop reads only its own fields
            // even inside a larger parcel.
            int end = validateObjectHeader(parcel);
            boolean value = false;
            while (parcel.dataPosition() < end)
            {
                int header = readHeader(parcel);
                // Other ids are skipped by their recorded size; if field 1 is absent, value stays
                // false.
                if (getFieldId(header) == 1)
                    value = readBoolean(parcel, header);
                else
                    skipUnknownField(parcel, header);
            }
            // Throws ParseException unless reading stopped exactly at the header's end.
            ensureAtEnd(parcel, end);
            return new ExtensionOption(value);
        }

        @Override
        public ExtensionOption[] newArray(int n)
        {
            return new ExtensionOption[n];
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
        writeBoolean(parcel, 1, value);
        finishObjectHeader(parcel, start);
    }
}
