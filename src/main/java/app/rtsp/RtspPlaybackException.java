/*
 * An IOException with a message and a cause. The period keeps one as sourceError.
 */
package app.rtsp;

import java.io.IOException;

public class RtspPlaybackException extends IOException
{
    public RtspPlaybackException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
