/*
 * Binds the RTP source first so its real port is known, then binds RTCP on the next port and links
 * it as rtcpSource. With port 0 the system might pick 50000, which makes RTCP 50001.
 */
package app.rtsp;

import android.net.Uri;

import java.io.IOException;

/**
 * Opens RTP over UDP: the RTP socket on the given port and its RTCP companion on the next one.
 */
public final class UdpDataChannelFactory implements DataChannelFactory
{
    @Override
    public DataChannel open(int port) throws IOException
    {
        RtpDataSource rtp = new RtpDataSource();
        rtp.open(new m1.k(Uri.parse("rtp://0.0.0.0:" + port)));
        RtpDataSource rtcp = new RtpDataSource();
        try
        {
            rtcp.open(new m1.k(Uri.parse("rtp://0.0.0.0:" + (rtp.getLocalPort() + 1))));
        } catch (IOException e)
        {
            // Releases the RTP port when RTCP cannot bind, so a failed open holds no socket.
            rtp.close();
            throw e;
        }
        rtp.rtcpSource = rtcp;
        return rtp;
    }
}
