/*
 * Receives load callbacks for three kinds of target, chosen by type. Type 0 drives an
 * RtspMediaPeriod through k, n and p, type 1 drives an r1.d_2, and any other value drives an
 * r1.g_2. The session methods a, onSourceError, onTracksUpdated and setError ignore type and
 * always cast target to RtspMediaPeriod, so they work only when target is one. onTracksUpdated
 * matches the reported track list against the period's loaders and settles pending seeks. n and p
 * decide retries and record errors on the period.
 */
package app.rtsp;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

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
public final class RtspLoaderCallback implements i2.i_2, c1_2
{
   public final int type;
   public final Object target;
   public RtspLoaderCallback(Object target, int type)
   {
       this.type = type;
       this.target = target;
   }

   private void onLoadEnded(i2.k loader, long elapsedRealtimeMs, long loadDurationMs, boolean released)
   {
   }

   @Override
   public void a()
   {
       RtspMediaPeriod period = (RtspMediaPeriod)target;
       // Posts a PeriodRunnable with code 1 to the period's handler, so the work runs on that
       // handler's thread rather than the caller's.
       period.handler.post(new PeriodRunnable(period, 1));
   }

   public void onSourceError(RtspPlaybackException sourceError)
   {
       RtspMediaPeriod period = (RtspMediaPeriod)target;
       // Only a retryable error seen while period.retried is false triggers a retry. Any other
       // error, or a retryable one after the retry, is stored in sourceError, replacing any
       // earlier one.
       if (sourceError instanceof RtspRetryableException && !period.retried)
       {
           RtspMediaPeriod.retry(period);
       } else
       {
           period.sourceError = sourceError;
       }
   }

   public void onTracksUpdated(long timestamp, ImmutableList tracks)
   {
       // Collects the path of every reported track. A URI without a path throws
       // NullPointerException here, before any period state changes.
       ArrayList paths = new ArrayList(tracks.size());
       for (int index = 0; index < tracks.size(); ++index)
       {
           String trackPath = ((RtspTrackInfo) tracks.get(index)).uri.getPath();
           Objects.requireNonNull(trackPath);
           paths.add(trackPath);
       }

       // Runs once for each period track whose path is missing from the report, so two missing
       // tracks refresh the client twice. Tracks that match leave the client untouched.
       for (int index = 0; index < ((RtspMediaPeriod)target).tracks.size(); ++index)
       {
           if (paths.contains(((RtspMediaTrack)((RtspMediaPeriod)target).tracks.get(index)).loader.rtspTrack.uri.getPath()))
           {
               continue;
           }

           RtspClient client = (RtspClient) ((RtspMediaPeriod)target).clientHolder.b;
           client.seekable = false;
           client.refreshSourceInfo();
           // A pending seek is dropped: all three seek positions are cleared and a discontinuity
           // is flagged.
           if (((RtspMediaPeriod)target).isSeekPending())
           {
               RtspMediaPeriod mediaPeriod = (RtspMediaPeriod)target;
               mediaPeriod.notifyDiscontinuity = true;
               mediaPeriod.pendingSeekUs = RtspMediaPeriod.UNSET;
               mediaPeriod.requestedSeekUs = RtspMediaPeriod.UNSET;
               mediaPeriod.retrySeekUs = RtspMediaPeriod.UNSET;
           }
       }

       for (int index = 0; index < tracks.size(); ++index)
       {
           RtspTrackInfo trackInfo = (RtspTrackInfo) tracks.get(index);
           RtspMediaPeriod mediaPeriod = (RtspMediaPeriod)target;
           Uri trackUri = trackInfo.uri;
           ArrayList wrappers = mediaPeriod.wrappers;
           RtspStream loader = null;
           // Matching here uses full URI equality rather than the path comparison above, and it
           // skips canceled wrappers. A reported track with no live wrapper is ignored.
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
           // Starting values are written only while the stream state has not started, so a later
           // report cannot move the start of a running stream. The timestamp is skipped when
           // UNSET, but the sequence number is copied unconditionally. A null state throws
           // NullPointerException.
           if (rtpTimestamp != RtspMediaPeriod.UNSET)
           {
               RtspStreamState state = loader.state;
               Objects.requireNonNull(state);
               if (!state.started)
               {
                   loader.state.firstTimestamp = rtpTimestamp;
               }
           }

           int sequenceNumber = trackInfo.sequenceNumber;
           RtspStreamState state = loader.state;
           Objects.requireNonNull(state);
           if (!state.started)
           {
               loader.state.firstSequenceNumber = sequenceNumber;
           }

           if (((RtspMediaPeriod)target).isSeekPending())
           {
               RtspMediaPeriod period = (RtspMediaPeriod)target;
               // When the seek in flight still equals the requested one, the loader records the
               // timestamp argument together with the track's RTP timestamp.
               if (period.pendingSeekUs == period.requestedSeekUs)
               {
                   long seekTimestamp = trackInfo.rtpTimestamp;
                   loader.seekTime = timestamp;
                   loader.seekTimestamp = seekTimestamp;
               }
           }
       }

       boolean seekPending = ((RtspMediaPeriod)target).isSeekPending();
       RtspMediaPeriod mediaPeriod = (RtspMediaPeriod)target;
       if (seekPending)
       {
           // Equal values mean the seek is settled, and both are cleared. Different values clear
           // pending first, then seekTo starts a new seek. For example, pending 2000000 with
           // requested 5000000 calls seekTo(5000000).
           long pendingSeekUs = mediaPeriod.pendingSeekUs;
           long requestedSeekUs = mediaPeriod.requestedSeekUs;
           if (pendingSeekUs == requestedSeekUs)
           {
               mediaPeriod.pendingSeekUs = RtspMediaPeriod.UNSET;
               mediaPeriod.requestedSeekUs = RtspMediaPeriod.UNSET;
           } else
           {
               mediaPeriod.pendingSeekUs = RtspMediaPeriod.UNSET;
               mediaPeriod.seekTo(requestedSeekUs);
           }
       } else if (mediaPeriod.retrySeekUs != RtspMediaPeriod.UNSET && mediaPeriod.retried)
       {
           // With no pending seek, a position saved for a retry is replayed once the retry has
           // happened, and it is cleared after seekTo returns.
           mediaPeriod.seekTo(mediaPeriod.retrySeekUs);
           ((RtspMediaPeriod)target).retrySeekUs = RtspMediaPeriod.UNSET;
       }
   }

   public void setError(String source, IOException fetchError)
   {
       RtspMediaPeriod mediaPeriod = (RtspMediaPeriod)this.target;
       // A null fetchError gives an IOException carrying only the message; otherwise the cause is
       // kept. Any previous loadError is overwritten.
       mediaPeriod.loadError = fetchError == null ? new IOException(source) : new IOException(source, fetchError);
   }

   @Override
   public final void k(i2.k loader, long elapsedRealtimeMs, long loadDurationMs, boolean released)
   {
       // Types 0 and 1 do nothing here, though the cast in type 0 still throws ClassCastException
       // if loader is not an RtspStream. Other types pass the loader and both durations to
       // target.z.
       switch (type)
       {
           case 0:
               RtspStream streamLoader = (RtspStream) loader;
               break;
           case 1:
               break;
           default:
               i2.q_2 source = (i2.q_2) loader;
               ((r1.g_2) this.target).z(source, elapsedRealtimeMs, loadDurationMs);
       }
   }

   @Override
   public final i2.h_2 n(i2.k loader, long elapsedRealtimeMs, long loadDurationMs, IOException exception, int errorCount)
   {
       switch (type)
       {
           case 0:
               RtspStream streamLoader = (RtspStream) loader;
               RtspMediaPeriod period = (RtspMediaPeriod) this.target;
               // Before preparation, any failure becomes loadError. After it, a BindException
               // cause is handled separately, and any other cause becomes a sourceError naming the
               // track URI.
               if (!period.prepared)
               {
                   period.loadError = exception;
               } else if (exception.getCause() instanceof BindException)
               {
                   // retry a few times when the local port could not be bound
                   if (period.bindRetryCount++ < 3)
                   {
                       // bindRetryCount is post-incremented, so counts 0, 1 and 2 return d. The
                       // fourth bind failure falls through to e without setting sourceError.
                       return i2.n_2.d;
                   }
               } else
               {
                   String trackUri = streamLoader.rtspTrack.uri.toString();
                   period.sourceError = new RtspPlaybackException(trackUri, exception);
               }
               return i2.n_2.e;
           case 1:
               r1.d_2 timeSync = (r1.d_2) this.target;
               // Type 1 hands the exception to timeSync.a through A and returns e.
               timeSync.a.A(exception);
               return i2.n_2.e;
           default:
               i2.q_2 source = (i2.q_2) loader;
               r1.g_2 mediaSource = (r1.g_2) this.target;
               e2.j0_2 eventDispatcher = mediaSource.B;

               m1.k dataSpec = source.b;

               Uri uri = source.d.c;
               Map headers = source.d.d;

               long loadByteCount = source.d.b;

               e2.u_2 loadEvent = new e2.u_2(dataSpec, uri, headers, elapsedRealtimeMs, loadDurationMs, loadByteCount);

               // Other types first dispatch an error event built from the loadable's spec, URI,
               // headers and byte count, then pass the exception to the source's A. Calling
               // getClass on x throws NullPointerException if x is null.
               eventDispatcher.g(loadEvent, source.c, exception, true);
               mediaSource.x.getClass();
               mediaSource.A(exception);
               return i2.n_2.e;
       }
   }

   @Override
   public final void p(i2.k loader, long elapsedRealtimeMs, long loadDurationMs)
   {
       switch (type)
       {
           case 0:
               RtspStream streamLoader = (RtspStream) loader;
               RtspMediaPeriod mediaPeriod = ((RtspMediaPeriod)target);
               // A nonzero buffered position cancels the finished stream's wrapper and sets
               // session.z to 1. Zero means nothing was buffered, so the period retries if it has
               // not already.
               long bufferedPositionUs = mediaPeriod.getBufferedPosition();
               ArrayList wrappers = mediaPeriod.wrappers;
               if (bufferedPositionUs != 0L)
               {
                   for (int trackIndex = 0; trackIndex < wrappers.size(); ++trackIndex)
                   {
                       RtspLoaderWrapper wrapper = (RtspLoaderWrapper)wrappers.get(trackIndex);
                       // Compares by identity and stops at the first wrapper whose loader is this
                       // stream.
                       if (wrapper.track.loader == streamLoader)
                       {
                           wrapper.cancelLoad();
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
               r1.d_2 timeSync = (r1.d_2) this.target;
               boolean initialized;
               // The flag is read inside a block synchronized on j2.b_2.b and acted on after the
               // lock is released.
               synchronized (j2.b_2.b)
               {
                   initialized = j2.b_2.c;
               }
               if (!initialized)
               {
                   // A false flag sends an IOException wrapping a ConcurrentModificationException
                   // to timeSync.a.A, the same route type 1 errors take in n.
                   timeSync.a.A(new IOException(new ConcurrentModificationException()));
               } else
               {
                   timeSync.b();
               }
               break;
           default:
               i2.q_2 source = (i2.q_2) loader;
               r1.g_2 mediaSource = (r1.g_2) this.target;

               m1.k dataSpec = source.b;
               Uri uri = source.d.c;
               Map headers = source.d.d;

               long loadByteCount = source.d.b;

               e2.u_2 loadEvent = new e2.u_2(dataSpec, uri, headers, elapsedRealtimeMs, loadDurationMs, loadByteCount);

               mediaSource.x.getClass();
               e2.j0_2 eventDispatcher = mediaSource.B;
               // The completed-load event is dispatched before V is computed and B(true) is
               // called.
               eventDispatcher.d(loadEvent, source.c);

               // source.f must hold a Long. null fails on unboxing, and any other type fails the
               // cast. For example, 5000 with elapsedRealtimeMs = 1200 gives V = 3800.
               Long serverTimeMs = (Long) source.f;
               mediaSource.V = serverTimeMs - elapsedRealtimeMs;
               mediaSource.B(true);
       }
   }
}
