/*
 * Drives RtspMediaPeriod through its RtspLoaderCallback, formatListener, to check preparation,
 * retrying after a source error, track timing updates, seek settlement, load completion and
 * load-error handling. A separate test uses the callback with a time-sync source. period() builds
 * a two-track period around a va_2 session wrapping an RtspClient that counts refreshSourceInfo
 * calls. stream() reaches a track's RtspStream through the wrapper list, and update() packs
 * RtspTrackInfo values into the list that onTracksUpdated takes. Tests put the period into a state
 * by setting fields directly, call the listener, and read the fields back.
 */
package app.rtsp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.va_2;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.net.BindException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspLoaderCallbackTest
{
    private static final String T1 = "rtsp://127.0.0.1/s/t1", T2 = "rtsp://127.0.0.1/s/t2";
    private int refreshes;
    /**
     * refreshes counts the period's calls to refreshSourceInfo and is checked when an update omits
     * the tracks.
     */
    private final RtspClient client = new RtspClient()
    {
        @Override
        public void refreshSourceInfo()
        {
            refreshes++;
        }
    };
    private final va_2 session = new va_2(0, client, null);

    private RtspMediaPeriod period()
    {
        RtspTrack[] tracks = {new RtspTrack(Uri.parse(T1)), new RtspTrack(Uri.parse(T2))};
        // The one va_2 fills both session parameters, so counters such as session.z reflect calls
        // made through either.
        return new RtspMediaPeriod(new o5.k(), Arrays.asList(tracks), session, session, new UdpDataChannelFactory());
    }

    private static RtspStream stream(RtspMediaPeriod p, int index)
    {
        return p.wrappers.get(index).track.loader;
    }

    private static RtspTrackInfo info(String uri, long timestamp, int sequence)
    {
        return new RtspTrackInfo(Uri.parse(uri), timestamp, sequence);
    }

    private static void update(RtspMediaPeriod period, long timestamp, RtspTrackInfo... infos)
    {
        ImmutableList.Builder<RtspTrackInfo> list = ImmutableList.builder();
        for (RtspTrackInfo info : infos)
        {
            list.add(info);
        }
        period.formatListener.onTracksUpdated(timestamp, list.build());
    }

    @Test
    public void formatChangePreparesAndSourceErrorRetriesOnce()
    {
        RtspMediaPeriod period = period();
        // Calling sampleQueue.f.a() leads to preparation, but that work is posted to the main
        // looper, so prepared stays false until the looper is idled.
        period.wrappers.get(0).sampleQueue.f.a();
        assertFalse(period.prepared);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(period.prepared);

        // The first retryable source error is absorbed by retrying: retried becomes true and
        // sourceError stays null. A second one after that retry is stored unchanged.
        period.formatListener.onSourceError(new RtspRetryableException("lost", null));
        assertTrue(period.retried);
        assertNull(period.sourceError);
        RtspPlaybackException again = new RtspRetryableException("lost again", null);
        period.formatListener.onSourceError(again);
        assertSame(again, period.sourceError);
    }

    @Test
    public void tracksUpdateTimesStreamsAndSettlesSeeks()
    {
        RtspMediaPeriod period = period();
        RtspStream s1 = stream(period, 0), s2 = stream(period, 1);
        s1.state = new RtspStreamState();
        s2.state = new RtspStreamState();
        // s2 is marked started, so the update below leaves its firstSequenceNumber at 0 instead of
        // taking 13, while s1 picks up 900 as its first timestamp.
        s2.state.started = true;
        period.seekTo(5000);
        update(period, 40, info(T1, 900, 12), info(T2, 950, 13));
        assertEquals(900, s1.state.firstTimestamp);
        assertEquals(0, s2.state.firstSequenceNumber);
        // The update time 40 becomes each stream's seekTime and each info's timestamp its
        // seekTimestamp, and the pending seek to 5000 is then settled.
        assertEquals(40, s1.seekTime);
        assertEquals(950, s2.seekTimestamp);
        assertFalse(period.isSeekPending());

        // a newer request while pending restarts the seek there
        period.seekTo(1000);
        period.seekTo(2000);
        // This update leaves seekTime at 40, so the restarted seek is still pending at 2000
        // afterwards.
        update(period, 60, info(T1, 990, 20), info(T2, 999, 21));
        assertEquals(40, s1.seekTime);
        assertEquals(2000, period.pendingSeekUs);

        // a retry saves the pending seek and the next update replays it once
        RtspMediaPeriod.retry(period);
        update(period, 70, info(T1, 1500, 30), info(T2, 1600, 31));
        assertEquals(1600, s2.state.firstTimestamp);
        assertEquals(2000, period.pendingSeekUs);
        // Once the saved seek has been replayed, retrySeekUs returns to -9223372036854775807, so
        // no later update replays it again.
        assertEquals(-9223372036854775807L, period.retrySeekUs);

        // a missing track ends seekability and drops the pending seek
        update(period, 80, info("rtsp://other/s/t1?x", 1, 1));
        // The lone info's URI matches neither T1 nor T2. That marks the client unseekable,
        // triggers a single refreshSourceInfo and flags a discontinuity.
        assertFalse(client.seekable);
        assertEquals(1, refreshes);
        assertTrue(period.notifyDiscontinuity);
        assertFalse(period.isSeekPending());
    }

    @Test
    public void loadCompletionCancelsBufferedStreamOrRetries()
    {
        RtspMediaPeriod period = period();
        // While the sample queues' g fields are unset, completing a load makes the period retry
        // rather than cancel, and session.z stays 0.
        period.formatListener.p(stream(period, 0), 10, 10);
        assertTrue(period.retried);
        assertEquals(0, session.z);

        // Once both queues have a nonzero g, completing stream 1 cancels only its own wrapper and
        // loader and raises session.z to 1. loadingFinished becomes true only after stream 0
        // completes too.
        period.wrappers.get(0).sampleQueue.g = 500;
        period.wrappers.get(1).sampleQueue.g = 700;
        period.formatListener.p(stream(period, 1), 10, 10);
        assertTrue(period.wrappers.get(1).canceled && stream(period, 1).loadCanceled);
        assertFalse(period.wrappers.get(0).canceled || period.loadingFinished);
        assertEquals(1, session.z);
        period.formatListener.p(stream(period, 0), 10, 10);
        assertTrue(period.loadingFinished);
    }

    @Test
    public void loadErrorsAreKeptOrRetried()
    {
        RtspMediaPeriod period = period();
        RtspStream stream = stream(period, 1);
        RtspLoaderCallback callback = period.formatListener;
        IOException plain = new IOException("refused");
        // Before preparation, a plain IOException is kept as loadError, and n() returns a result
        // whose a is false.
        assertFalse(callback.n(stream, 0, 0, plain, 1).a);
        assertSame(plain, period.loadError);

        period.prepared = true;
        // A m1.z_2 wrapping BindException with code 2001 gives a true a for attempts 1 to 3. At
        // attempt 4 it gives false without setting sourceError.
        m1.z_2 bind = new m1.z_2(new BindException(), 2001);
        for (int attempt = 0; attempt < 3; attempt++)
        {
            assertTrue(callback.n(stream, 0, 0, bind, attempt + 1).a);
        }
        assertFalse(callback.n(stream, 0, 0, bind, 4).a);
        assertNull(period.sourceError);
        // Once prepared, a plain IOException becomes sourceError, whose message is the failing
        // track's URI (T2 for stream 1) and whose cause is the original exception.
        assertFalse(callback.n(stream, 0, 0, plain, 1).a);
        assertEquals(T2, period.sourceError.getMessage());
        assertSame(plain, period.sourceError.getCause());
    }

    @Test
    public void timeSyncReportsToTheDashSource()
    {
        // The overridden z, A and B methods and the e2.j0_2 events all append to one log, so the
        // final string fixes the exact order of calls in both callback modes.
        StringBuilder log = new StringBuilder();
        e2.j0_2 events = new e2.j0_2()
        {
            public void g(e2.u_2 event, int type, IOException error, boolean canceled)
            {
                log.append("error ").append(type).append(' ').append(error.getMessage()).append(';');
            }

            public void d(e2.u_2 event, int type)
            {
                log.append("loaded ").append(type).append(' ').append(event.d).append(' ').append(event.h).append(';');
            }
        };
        r1.g_2 source = new r1.g_2(events)
        {
            public void z(i2.q_2 loadable, long elapsedMs, long durationMs)
            {
                log.append("canceled;");
            }

            public void A(IOException error)
            {
                log.append("failed ").append(error).append(';');
            }

            public void B(boolean manifestLoaded)
            {
                log.append("refresh;");
            }
        };

        // Mode 1 wraps the source in r1.d_2. With j2.b_2.c false, p() reports an IOException
        // wrapping a ConcurrentModificationException through A and then calls B. With c true it
        // copies j2.b_2.d, 42, into source.V and logs nothing.
        RtspLoaderCallback sntp = new RtspLoaderCallback(new r1.d_2(source), 1);
        j2.b_2.c = false;
        sntp.p(null, 0, 0);
        j2.b_2.c = true;
        j2.b_2.d = 42;
        sntp.p(null, 0, 0);
        assertEquals(42, source.V);
        // In mode 1, n() reports the error through A and returns i2.n_2.e.
        assertSame(i2.n_2.e, sntp.n(null, 0, 0, new IOException("no server"), 1));
        // j2.b_2.c is static, so it is reset here and does not carry into mode 2 or other tests.
        j2.b_2.c = false;

        RtspLoaderCallback utc = new RtspLoaderCallback(source, 2);
        i2.q_2 loadable = new i2.q_2(new m1.k(Uri.parse("http://127.0.0.1/time")), 5);
        loadable.d.c = loadable.b.a;
        loadable.d.b = 24;
        loadable.f = 5000L;
        // Mode 2 takes the time from the loadable: f of 5000 minus the elapsed 1200 gives V =
        // 3800. The load is logged with the URI copied into d.c and the 24 in d.b, and then B is
        // called.
        utc.p(loadable, 1200, 30);
        assertEquals(3800, source.V);
        // An error in mode 2 is logged as an event, then reported through A, and n() returns a
        // result whose a is false. k() ends in z, which logs canceled.
        assertFalse(utc.n(loadable, 1300, 40, new IOException("timeout"), 1).a);
        utc.k(loadable, 1400, 50, false);
        assertEquals("failed java.io.IOException: java.util.ConcurrentModificationException;refresh;failed java.io.IOException: "
                + "no server;loaded 5 http://127.0.0.1/time 24;refresh;error 5 timeout;failed java.io.IOException: timeout;canceled;", log.toString());
    }
}
