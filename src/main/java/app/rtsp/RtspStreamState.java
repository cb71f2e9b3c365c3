/*
 * Plain mutable holder. A fresh instance has started false and a zero timestamp and sequence
 * number.
 */
package app.rtsp;

/**
 * Reading state of a stream: whether packets have started and the RTP position they start at.
 */
public final class RtspStreamState
{
    public boolean started;
    public long firstTimestamp;
    public int firstSequenceNumber;
}
