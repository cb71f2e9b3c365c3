// Stand-in for a shrunk cue encoder: duration and cue texts to bytes.
package s4;

import android.os.Parcel;

import java.util.List;

public final class e_2
{
    public static byte[] k(long durationUs, List<String> cues)
    {
        Parcel parcel = Parcel.obtain();
        parcel.writeLong(durationUs);
        parcel.writeStringList(cues);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
