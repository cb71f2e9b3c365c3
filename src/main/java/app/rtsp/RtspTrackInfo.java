/*
 * Immutable triple of URI, starting RTP timestamp and starting sequence number. The period's
 * format listener receives a list of these in onTracksUpdated.
 */
package app.rtsp;

import android.net.Uri;

/**
 * A track's timing from a PLAY response (RTP-Info): the RTP timestamp and sequence number it starts at.
 */
public final class RtspTrackInfo
{
    public final Uri uri;
    public final long rtpTimestamp;
    public final int sequenceNumber;

    public RtspTrackInfo(Uri uri, long rtpTimestamp, int sequenceNumber)
    {
        this.uri = uri;
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
    }
}
