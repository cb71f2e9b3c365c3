/*
 * Creates and holds the per-track pieces of one RTSP stream for an RtspMediaPeriod: an i2.n_2
 * loader, a sample queue on the period's allocator, and the RtspMediaTrack whose RtspStream writes
 * into that queue.
 */
package app.rtsp;

import e2.d1_2;

/**
 * Holds the loader, sample queue and track of one RTSP stream.
 */
public final class RtspLoaderWrapper
{
    public final i2.n_2 loader;
    public final RtspMediaPeriod mediaPeriod;

    public final d1_2 sampleQueue;
    public final RtspMediaTrack track;

    public boolean canceled;
    public boolean released;

    public RtspLoaderWrapper(RtspMediaPeriod mediaPeriod, RtspTrack rtspTrack, int trackIndex, DataChannelFactory channelFactory)
    {
        this.mediaPeriod = mediaPeriod;
        this.loader = new i2.n_2(
                k1.d_2.g(
                        trackIndex,
                        "ExoPlayer:RtspMediaPeriod:RtspLoaderWrapper "
                )
        );

        this.sampleQueue = new d1_2(mediaPeriod.allocator, null, null);
        this.track = new RtspMediaTrack(mediaPeriod, rtspTrack, trackIndex, this.sampleQueue, channelFactory);
        // The queue's f field is set to the period's formatListener only after the track has been
        // built.
        sampleQueue.f = mediaPeriod.formatListener;
    }

    public final void cancelLoad()
    {
        // Later calls return early, so updateLoadingFinished runs once per wrapper.
        if (canceled)
        {
            return;
        }

        // The flag is set on the track's RtspStream, not on this wrapper's i2.n_2 loader field.
        this.track.loader.loadCanceled = true;
        this.canceled = true;

        RtspMediaPeriod.updateLoadingFinished(this.mediaPeriod);
    }
}
