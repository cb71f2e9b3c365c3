package app.rtsp;

import android.net.Uri;

import e2.c1_2;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Objects;

/**
 * Loader and session callbacks; {@code type} selects which target is served.
 */
public
final class RtspLoaderCallback implements i2.i_2, c1_2
{
   /**
    * type picks the role: 0 serves an RtspMediaPeriod, 1 an r1.d_2, and any other value an r1.g_2.
    * The session callbacks a, onSourceError, onTracksUpdated and setError always cast target to
    * RtspMediaPeriod, whatever type is.
    */
   public final int type;
   public final Object target;
   public RtspLoaderCallback(Object target, int type)
   {
       this.type = type;
       this.target = target;
   }

   private void onLoadEnded(i2.k loader, long l1, long l2, boolean b)
   {
   }

   @Override
   public void a()
   {
       // The work is posted to the period's handler instead of running on the calling thread.
       RtspMediaPeriod period = (RtspMediaPeriod)target;
       period.handler.post(new PeriodRunnable(period, 1));
   }

   public void onSourceError(RtspPlaybackException sourceError)
   {
       RtspMediaPeriod period = (RtspMediaPeriod)target;
       // A retryable error triggers one retry. Once period.retried is set, every later error,
       // retryable or not, is stored as sourceError.
       if (sourceError instanceof RtspRetryableException && !period.retried)
       {
           RtspMediaPeriod.retry(period);
       } else
       {
           period.sourceError = sourceError;
       }
   }

   public void onTracksUpdated(long timestamp, m7.i0_2 tracks)
   {
       // Only the paths of the tracks in the update are kept, so the check below matches on path
       // alone and ignores scheme, host and query.
       ArrayList paths = new ArrayList(tracks.size());
       for (int index = 0; index < tracks.size(); ++index)
       {
           String trackUriString = ((RtspTrackInfo) tracks.get(index)).uri.getPath();
           // A track URI with no path throws here instead of adding null to the list.
           Objects.requireNonNull(trackUriString);
           paths.add(trackUriString);
       }

       // Each current track whose path is missing from the update makes the client non-seekable.
       // If a seek is pending, it is dropped and a discontinuity is flagged. Repeating this for
       // several missing tracks has the same effect as doing it once.
       for (int index = 0; index < ((RtspMediaPeriod)target).tracks.size(); ++index)
       {
           if (paths.contains(((RtspMediaTrack)((RtspMediaPeriod)target).tracks.get(index)).loader.rtspTrack.uri.getPath()))
           {
               continue;
           }

           RtspClient playbackDispatcher = (RtspClient) ((RtspMediaPeriod)target).clientHolder.b;
           playbackDispatcher.seekable = false;
           playbackDispatcher.refreshSourceInfo();
           if (((RtspMediaPeriod)target).isSeekPending())
           {
               RtspMediaPeriod mediaPeriod = (RtspMediaPeriod)target;
               mediaPeriod.notifyDiscontinuity = true;
               // -9223372036854775807L marks a position as unset throughout this class.
               mediaPeriod.pendingSeekUs = -9223372036854775807L;
               mediaPeriod.requestedSeekUs = -9223372036854775807L;
               mediaPeriod.retrySeekUs = -9223372036854775807L;
           }
       }

       for (int index = 0; index < tracks.size(); ++index)
       {
           RtspTrackInfo trackInfo = (RtspTrackInfo) tracks.get(index);
           RtspMediaPeriod mediaPeriod = (RtspMediaPeriod)target;
           Uri trackUri = trackInfo.uri;
           ArrayList wrappers = mediaPeriod.wrappers;
           RtspStream loader = null;
           // Matching here compares the full URI and skips canceled wrappers. An update track with
           // no live wrapper is ignored.
           for (int childIndex = 0; childIndex < wrappers.size(); ++childIndex)
           {
               if (!((RtspLoaderWrapper)wrappers.get(childIndex)).canceled)
               {
                   RtspMediaTrack track = ((RtspLoaderWrapper)wrappers.get(childIndex)).track;
                   if (track.loader.rtspTrack.uri.equals(trackUri))
                   {
                       loader = track.loader;
                       break;
                   }
               }
           }

           if (loader == null)
           {
               continue;
           }

           long rtpTimestamp = trackInfo.rtpTimestamp;
           // The first RTP timestamp and sequence number are taken only before the stream has
           // started; later updates leave them alone. loader.state must already exist, or
           // requireNonNull throws.
           if (rtpTimestamp != -9223372036854775807L)
           {
               RtspStreamState playbackState = loader.state;
               Objects.requireNonNull(playbackState);
               if (!playbackState.started)
               {
                   loader.state.firstTimestamp = rtpTimestamp;
               }
           }

           int sequenceNumber = trackInfo.sequenceNumber;
           RtspStreamState playbackState3 = loader.state;
           Objects.requireNonNull(playbackState3);
           if (!playbackState3.started)
           {
               loader.state.firstSequenceNumber = sequenceNumber;
           }

           if (((RtspMediaPeriod)target).isSeekPending())
           {
               RtspMediaPeriod period = (RtspMediaPeriod)target;
               // The seek position is handed to a loader only when no newer seek was requested
               // while this one was pending.
               if (period.pendingSeekUs == period.requestedSeekUs)
               {
                   long seekTimestamp = trackInfo.rtpTimestamp;
                   loader.seekTime = timestamp;
                   loader.seekTimestamp = seekTimestamp;
               }
           }
       }

       boolean playing = ((RtspMediaPeriod)target).isSeekPending();
       RtspMediaPeriod mediaPeriod = (RtspMediaPeriod)target;
       // A seek that settled is cleared. A seek overtaken by a newer request is restarted at the
       // newer position. With no seek pending, a position saved for a retry is replayed once and
       // then cleared.
       if (playing)
       {
           long pendingSeekUs = mediaPeriod.pendingSeekUs;
           long requestedSeekUs = mediaPeriod.requestedSeekUs;
           if (pendingSeekUs == requestedSeekUs)
           {
               mediaPeriod.pendingSeekUs = -9223372036854775807L;
               mediaPeriod.requestedSeekUs = -9223372036854775807L;
           } else
           {
               mediaPeriod.pendingSeekUs = -9223372036854775807L;
               mediaPeriod.seekTo(requestedSeekUs);
           }
       } else if (mediaPeriod.retrySeekUs != -9223372036854775807L && mediaPeriod.retried)
       {
           mediaPeriod.seekTo(mediaPeriod.retrySeekUs);
           ((RtspMediaPeriod)target).retrySeekUs = -9223372036854775807L;
       }
   }

   public void setError(String source, IOException fetchError)
   {
       RtspMediaPeriod mediaPeriod = (RtspMediaPeriod)this.target;
       // source becomes the message. The cause is attached only when fetchError is non-null.
       mediaPeriod.loadError = fetchError == null ? new IOException(source) : new IOException(source, fetchError);
   }

   @Override
   public final void k(i2.k loader, long l1, long l2, boolean b)
   {
       // Only types other than 0 and 1 act on load completion here.
       switch (type)
       {
           case 0:
               RtspStream streamLoader = (RtspStream) loader;
               break;
           case 1:
               break;
           default:
               i2.q_2 source = (i2.q_2) loader;
               ((r1.g_2) this.target).z(source, l1, l2);
       }
   }

   @Override
   public final i2.h_2 n(i2.k loader, long l1, long l2, IOException exception, int i1)
   {
       switch (type)
       {
           case 0:
               RtspStream streamLoader = (RtspStream) loader;
               RtspMediaPeriod period = (RtspMediaPeriod) this.target;
               // Before preparation, the exception is only kept as loadError. After preparation, a
               // BindException cause may be retried, and any other error becomes sourceError
               // tagged with the track URI.
               if (!period.prepared)
               {
                   period.loadError = exception;
               } else if (exception.getCause() instanceof BindException)
               {
                   // retry a few times when the local port could not be bound
                   if (period.bindRetryCount++ < 3)
                   {
                       // bindRetryCount is post-incremented, so counts 0, 1 and 2 retry and the
                       // fourth bind failure falls through to i2.n_2.e. Nothing in this method
                       // resets the count.
                       return i2.n_2.d;
                   }
               } else
               {
                   String trackUri = streamLoader.rtspTrack.uri.toString();
                   period.sourceError = new RtspPlaybackException(trackUri, exception);
               }
               return i2.n_2.e;
           case 1:
               r1.d_2 otaUpdateHandler = (r1.d_2) this.target;
               otaUpdateHandler.a.A(exception);
               return i2.n_2.e;
           default:
               i2.q_2 source = (i2.q_2) loader;
               r1.g_2 firmwareManager = (r1.g_2) this.target;
               e2.j0_2 firebaseMessagingHelper = firmwareManager.B;
               Object sharedEventState = e2.u_2.b;
               long loadTaskId = source.a;

               m1.k firebaseMessagingHelper1 = source.b;

               Uri uri = source.d.c;
               Map headers = source.d.d;

               long loadByteCount = source.d.b;

               e2.u_2 firebaseMessagingHelper2 = new e2.u_2(firebaseMessagingHelper1, uri, headers, l1, l2, loadByteCount);

               firebaseMessagingHelper.g(firebaseMessagingHelper2, source.c, exception, true);
               // getClass() here throws NullPointerException if x is null, before A runs.
               firmwareManager.x.getClass();
               firmwareManager.A(exception);
               return i2.n_2.e;
       }
   }

   @Override
   public final void p(i2.k loader, long l1, long l2)
   {
       switch (type)
       {
           case 0:
               RtspStream streamLoader = (RtspStream) loader;
               RtspMediaPeriod mediaPeriod = ((RtspMediaPeriod)target);
               // With a nonzero buffered position, the finished stream's wrapper is canceled and
               // session.z is set to 1. With nothing buffered, the period retries once, unless it
               // has already retried.
               long playbackStartTimeUs = mediaPeriod.getBufferedPosition();
               ArrayList wrappers = mediaPeriod.wrappers;
               if (playbackStartTimeUs != 0L)
               {
                   for (int trackIndex = 0; trackIndex < wrappers.size(); ++trackIndex)
                   {
                       RtspLoaderWrapper wrapper = (RtspLoaderWrapper)wrappers.get(trackIndex);
                       if (wrapper.track.loader == streamLoader)
                       {
                           wrapper.cancelLoad();
                           // Only the first wrapper whose loader is this stream is canceled.
                           break;
                       }
                   }

                   mediaPeriod.session.z = 1;
                   return;
               }

               if (!mediaPeriod.retried)
               {
                   RtspMediaPeriod.retry(mediaPeriod);
               }
               break;
           case 1:
               r1.d_2 otaUpdateHandler = ((r1.d_2) this.target);
               boolean initialized;
               // The flag is read while holding j2.b_2.b's monitor. When it is false, the handler
               // gets an IOException wrapping a ConcurrentModificationException, and b() is not
               // called.
               synchronized (j2.b_2.b)
               {
                   initialized = j2.b_2.c;
               }
               if (!initialized)
               {
                   ConcurrentModificationException modificationException = new ConcurrentModificationException();
                   IOException exception = new IOException(modificationException);
                   otaUpdateHandler.a.A(exception);
               } else
               {
                   otaUpdateHandler.b();
               }
               break;
           default:
               i2.q_2 source = (i2.q_2) loader;
               r1.g_2 firmwareManager = (r1.g_2) this.target;

               Object sharedEventState = e2.u_2.b;
               long loadTaskId = source.a;

               m1.k firebaseMessagingHelper1 = source.b;
               Uri uri = source.d.c;
               Map headers = source.d.d;

               long loadByteCount = source.d.b;

               e2.u_2 firebaseMessagingHelper2 = new e2.u_2(firebaseMessagingHelper1, uri, headers, l1, l2, loadByteCount);

               firmwareManager.x.getClass();
               e2.j0_2 firebaseMessagingHelper = firmwareManager.B;
               firebaseMessagingHelper.d(firebaseMessagingHelper2, source.c);

               // source.f must hold a Long. null fails on unboxing, and any other type fails the
               // cast. For example, 5000 with l1 = 1200 gives V = 3800.
               Long loadDurationMs = (Long) source.f;
               firmwareManager.V = loadDurationMs - l1;
               firmwareManager.B(true);
       }
   }
}
