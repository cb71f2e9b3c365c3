/*
 * Builds the RtspStream for one track. It gives the stream a CompletionCallback of type 0 holding
 * this track, and a va_2 built from 3, the period and the output queue. The constructor leaves
 * trackName null.
 */
package app.rtsp;

import com.google.android.gms.internal.firebase_auth_api.va_2;

import e2.d1_2;

/**
 * Pairs an RTSP track with the loadable that reads it.
 */
public final class RtspMediaTrack
{
    public final RtspStream loader;
    public final RtspMediaPeriod mediaPeriod;
    public final RtspTrack rtspTrack;
    public String trackName;

    public RtspMediaTrack(RtspMediaPeriod mediaPeriod, RtspTrack rtspTrack, int trackIndex, d1_2 trackOutput, DataChannelFactory channelFactory)
    {
        this.mediaPeriod = mediaPeriod;
        this.rtspTrack = rtspTrack;
        this.loader = new RtspStream(
                trackIndex, rtspTrack, new CompletionCallback(this,0),
                new va_2(3, mediaPeriod, trackOutput),
                channelFactory
        );
    }
}
