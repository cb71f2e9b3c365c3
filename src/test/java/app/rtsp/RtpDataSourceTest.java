/*
 * Opens a UDP RTP source on a system-chosen port through UdpDataChannelFactory and sends it one
 * datagram from a local socket. It checks the transport string and the paired RTCP port, then a
 * read, a timed-out read and the state after close.
 */
package app.rtsp;

import static org.junit.Assert.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtpDataSourceTest
{
    @Test
    public void readsDatagramsOverUdp() throws Exception
    {
        RtpDataSource source = (RtpDataSource) new UdpDataChannelFactory().open(0);
        int port = source.getLocalPort();
        // The RTCP socket is bound to the RTP port plus one, and the transport string gives both
        // as a client_port range.
        assertEquals("RTP/AVP;unicast;client_port=" + port + "-" + (port + 1), source.getTransport());
        assertEquals(port + 1, source.rtcpSource.getLocalPort());
        try (DatagramSocket sender = new DatagramSocket())
        {
            sender.send(new DatagramPacket(new byte[] {7, 8, 9}, 3, InetAddress.getByName("127.0.0.1"), port));
        }
        byte[] buffer = new byte[16];
        // read returns the whole 3-byte datagram at offset 1, so its last byte lands at buffer[3].
        assertEquals(3, source.read(buffer, 1, 15));
        assertEquals(9, buffer[3]);

        DatagramSocket rtp = source.udpDataSource.t;
        DatagramSocket rtcp = source.rtcpSource.udpDataSource.t;
        // With a 50 ms timeout and no traffic, read returns -1 instead of throwing.
        rtp.setSoTimeout(50);
        assertEquals(-1, source.read(buffer, 0, 16));
        source.close();
        assertTrue(rtp.isClosed() && rtcp.isClosed());
        // After close, getLocalPort returns -1, and any further read throws m1.z_2 with code 2001.
        assertEquals(-1, source.getLocalPort());
        try
        {
            source.read(buffer, 0, 16);
            fail();
        } catch (m1.z_2 e)
        {
            assertEquals(2001, e.a);
        }
    }
}
