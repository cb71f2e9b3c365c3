/*
 * Wraps one m1.a0_2 UDP source: open, read, close and the URI are delegated to it. The socket's
 * local port drives both getLocalPort and the transport string. close also closes the paired
 * rtcpSource when one is set, so closing the first source of a pair closes both.
 */
package app.rtsp;

import android.net.Uri;

import com.google.common.primitives.Ints;

import java.net.DatagramSocket;

/**
 * UDP-backed data source that reports its RTSP transport line.
 */
public final class RtpDataSource implements DataChannel
{
    public RtpDataSource rtcpSource;
    /**
     * The 8000 goes through Ints.checkedCast, which returns it unchanged because it fits in an
     * int.
     */
    public final m1.a0_2 udpDataSource = new m1.a0_2(Ints.checkedCast(8000L));

    public RtpDataSource()
    {

    }

    @Override
    public void addTransferListener(i2.f_2 listener)
    {
        udpDataSource.C(listener);
    }

    @Override
    public String getTransport()
    {
        final int rtpPort = getLocalPort();

        // getLocalPort gives -1 while no socket exists, so y5.a_2.t receives false before open.
        // With port 5000, the values passed on are 5000 and 5001.
        y5.a_2.t(rtpPort != -1);

        return a9.d_2.m (
                "RTP/AVP;unicast;client_port=",
                rtpPort, rtpPort + 1, "-"
        );
    }

    @Override
    public BinaryDataListener getTransferListener()
    {
        return null;
    }

    @Override
    public void close()
    {
        udpDataSource.close();

        final RtpDataSource rtcpSource = this.rtcpSource;

        if (rtcpSource != null)
        {
            rtcpSource.close();
        }
    }

    @Override
    public int getLocalPort()
    {
        final DatagramSocket datagramSocket = udpDataSource.t;

        if (datagramSocket == null)
        {
            return -1;
        } else
        {
            return datagramSocket.getLocalPort();
        }
    }

    @Override
    public long open(m1.k dataSpec) throws m1.z_2
    {
        udpDataSource.j(dataSpec);
        return -1L;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws m1.z_2
    {
        try
        {
            return udpDataSource.read(buffer, offset, length);
        } catch (m1.z_2 e)
        {
            // Only an m1.z_2 whose field a is 2002 becomes the -1 result; any other code
            // propagates to the caller.
            if (e.a != 2002)
            {
                throw e;
            }

            return -1;
        }
    }

    @Override
    public Uri getUri()
    {
        return udpDataSource.s;
    }

    @Override
    public boolean isNetworkSource()
    {
        return true;
    }
}
