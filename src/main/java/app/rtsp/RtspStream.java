/*
 * Loadable for one track. It holds its RtspTrack, a volatile cancel flag readable across threads,
 * seek fields, and a state that stays null until assigned.
 */
package app.rtsp;

import com.google.android.gms.internal.firebase_auth_api.va_2;

/**
 * The loadable of one RTSP track; its state exists once reading has begun.
 */
public final class RtspStream implements i2.k
{
    public final RtspTrack rtspTrack;
    public volatile boolean loadCanceled;
    public RtspStreamState state;
    public long seekTime;
    public long seekTimestamp;

    public RtspStream(int trackIndex, RtspTrack rtspTrack, Object completionListener, va_2 eventListener, DataChannelFactory channelFactory)
    {
        this.rtspTrack = rtspTrack;
    }
}
