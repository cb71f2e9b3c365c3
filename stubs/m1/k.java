// Stand-in for a shrunk data spec: the uri to open.
package m1;

import android.net.Uri;

public final class k
{
    public final Uri a;

    public k(Uri uri)
    {
        this.a = uri;
    }
}
