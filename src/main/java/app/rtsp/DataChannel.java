/*
 * Contract that the UDP channel implements. open binds from a data spec, read fills a buffer,
 * close releases the channel, and getLocalPort reports the bound port.
 */
package app.rtsp;

import android.net.Uri;

/**
 * A channel that carries one RTSP stream's RTP packets.
 */
public interface DataChannel
{
    void addTransferListener(i2.f_2 listener);

    String getTransport();

    BinaryDataListener getTransferListener();

    void close();

    int getLocalPort();

    long open(m1.k dataSpec) throws m1.z_2;

    int read(byte[] buffer, int offset, int length) throws m1.z_2;

    Uri getUri();

    boolean isNetworkSource();
}
