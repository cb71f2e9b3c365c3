package app.rtsp;

import android.net.Uri;

import java.net.DatagramSocket;
import java.util.Locale;

/**
 * UDP-backed data source that reports its RTSP transport line.
 */
public final class RtpDataSource implements DataChannel
{
    public RtpDataSource rtcpSource;
    public final m1.a0_2 udpDataSource = new m1.a0_2(a.a_2.e(8000L));

    public RtpDataSource()
    {

    }

    @Override
    public void C(i2.f_2 p0)
    {
        udpDataSource.C (p0);
    }

    @Override
    public String getTransport()
    {
        // A bound socket is required, because the check below rejects -1. The transport names
        // rtpPort and rtpPort + 1, e.g. 5000 and 5001.
        final int rtpPort = getLocalPort();

        y5.a_2.t(rtpPort != -1);

        final String format = k1.k0_2.a_3;
        final Locale locale = Locale.US;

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
        // This source's socket is closed before the companion RTCP source, which is skipped when
        // null.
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
        int datagramSocketPort;

        // Returns -1 while no socket exists or the socket reports -1.
        final DatagramSocket datagramSocket = udpDataSource.t;

        if (datagramSocket == null)
        {
            datagramSocketPort = -1;
        } else
        {
            datagramSocketPort = datagramSocket.getLocalPort();
        }

        boolean socketValid;

        if (datagramSocketPort == -1)
        {
            socketValid = false;
        } else
        {
            socketValid = true;
        }

        if (socketValid)
        {
            return datagramSocketPort;
        } else
        {
            return -1;
        }
    }

    @Override
    public long j(m1.k p0) throws m1.z_2
    {
        udpDataSource.j(p0);
        // The length is always reported as unknown (-1), whatever the UDP open returns.
        return -1L;
    }

    @Override
    public int read(byte[] p0, int p1, int p2) throws m1.z_2
    {
        try
        {
            return udpDataSource.read(p0, p1, p2);
        } catch (m1.z_2 e)
        {
            // Only error code 2002 becomes -1, ending the read. Every other code is rethrown.
            if (e.a != 2002)
            {
                throw e;
            }

            return -1;
        }
    }

    @Override
    public Uri w()
    {
        return udpDataSource.s;
    }

    @Override
    public boolean isNetworkSource()
    {
        return true;
    }
}
