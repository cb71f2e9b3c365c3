/*
 * Creates one loader wrapper per track in list order, and tracks holds each wrapper's track at the
 * same index. Seeking, retrying and buffering share fields. seekTo fills the requested and pending
 * positions, and retry moves the requested one into retrySeekUs and resets live streams.
 * updateLoadingFinished sets the flag that getBufferedPosition checks first.
 */
package app.rtsp;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.va_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The media period of an RTSP session: one loader wrapper per track, plus the session's seek state.
 */
public final class RtspMediaPeriod
{
    /**
     * Sentinel meaning no position. Every seek field starts at it, and isSeekPending compares
     * against it.
     */
    static final long UNSET = -9223372036854775807L;

    public final o5.k allocator;
    public final RtspLoaderCallback formatListener = new RtspLoaderCallback(this, 0);
    /**
     * Uses the constructing thread's looper, so the period must be built on a thread that has one.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final va_2 clientHolder;
    public final va_2 session;
    public final ArrayList<RtspMediaTrack> tracks = new ArrayList<>();
    public final ArrayList<RtspLoaderWrapper> wrappers = new ArrayList<>();
    public boolean prepared;
    public boolean retried;
    public boolean notifyDiscontinuity;
    public boolean loadingFinished;
    public int bindRetryCount;
    public RtspPlaybackException sourceError;
    public IOException loadError;
    public long pendingSeekUs = UNSET;
    public long requestedSeekUs = UNSET;
    public long retrySeekUs = UNSET;

    public RtspMediaPeriod(o5.k allocator, List<RtspTrack> rtspTracks, va_2 clientHolder, va_2 session, DataChannelFactory channelFactory)
    {
        this.allocator = allocator;
        this.clientHolder = clientHolder;
        this.session = session;
        for (int index = 0; index < rtspTracks.size(); ++index)
        {
            RtspLoaderWrapper wrapper = new RtspLoaderWrapper(this, rtspTracks.get(index), index, channelFactory);
            wrappers.add(wrapper);
            tracks.add(wrapper.track);
        }
    }

    public boolean isSeekPending()
    {
        return pendingSeekUs != UNSET;
    }

    public void seekTo(long positionUs)
    {
        // A request made while a seek is pending only moves the target; the next tracks update
        // restarts the seek there.
        requestedSeekUs = positionUs;
        if (!isSeekPending())
        {
            // Example: seekTo(1000) on an idle period sets both fields to 1000. A later
            // seekTo(3000) leaves pending at 1000.
            pendingSeekUs = positionUs;
        }
    }

    public long getBufferedPosition()
    {
        // The least largest-queued time of the live queues, 0 while nothing is buffered.
        if (loadingFinished)
        {
            return Long.MIN_VALUE;
        }
        long position = Long.MAX_VALUE;
        for (RtspLoaderWrapper wrapper : wrappers)
        {
            if (!wrapper.canceled)
            {
                // Example: live queues at 500 and 700 give 500. A canceled wrapper is skipped
                // whatever its value.
                position = Math.min(position, wrapper.sampleQueue.g);
            }
        }
        return position;
    }

    public static void retry(RtspMediaPeriod period)
    {
        // A pending seek is saved for the next tracks update to replay. Live streams restart with
        // a fresh state, so that update times them anew.
        period.retried = true;
        if (period.isSeekPending())
        {
            // Example: seekTo(1000) then seekTo(3000) leaves pending at 1000 and requested at
            // 3000, so retry saves 3000.
            period.retrySeekUs = period.requestedSeekUs;
            period.pendingSeekUs = UNSET;
            period.requestedSeekUs = UNSET;
        }
        for (RtspLoaderWrapper wrapper : period.wrappers)
        {
            if (!wrapper.canceled)
            {
                wrapper.track.loader.state = new RtspStreamState();
            }
        }
    }

    public static void updateLoadingFinished(RtspMediaPeriod period)
    {
        boolean finished = true;
        for (RtspLoaderWrapper wrapper : period.wrappers)
        {
            // Starts true and ANDs in each canceled flag. The result stays true only if every
            // wrapper is canceled, or if there are no wrappers.
            finished &= wrapper.canceled;
        }
        period.loadingFinished = finished;
    }
}
