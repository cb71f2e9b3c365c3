/*
 * Immutable holder of one track's URI, given to the period in track order.
 */
package app.rtsp;

import android.net.Uri;

/**
 * One track of an RTSP session, addressed by its control URI.
 */
public final class RtspTrack
{
    public final Uri uri;

    public RtspTrack(Uri uri)
    {
        this.uri = uri;
    }
}
