package app.rtsp;

/**
 * Receives the binary data interleaved in the RTSP connection (RTP over TCP); UDP channels have none.
 */
public interface BinaryDataListener
{
}
