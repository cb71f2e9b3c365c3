/*
 * Subclass of RtspPlaybackException, so a handler must catch it before the parent to treat it
 * differently.
 */
package app.rtsp;

/**
 * A playback error that a restart of the session may get past.
 */
public final class RtspRetryableException extends RtspPlaybackException
{
    public RtspRetryableException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
