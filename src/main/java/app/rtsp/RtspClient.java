/*
 * Holds the seekable flag, true by default, and a refresh hook that does nothing unless
 * overridden.
 */
package app.rtsp;

/**
 * The session's client as the period sees it. The media source that owns it overrides
 * refreshSourceInfo to republish its timeline.
 */
public class RtspClient
{
    public boolean seekable = true;

    public void refreshSourceInfo()
    {
    }
}
