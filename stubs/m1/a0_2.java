// Stand-in for a shrunk UDP data source: binds a datagram socket to the spec's host and port and
// reads one datagram per call.
package m1;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public final class a0_2
{
    private final int timeoutMs;
    private final ArrayList<i2.f_2> listeners = new ArrayList<>();
    public DatagramSocket t;
    public Uri s;

    public a0_2(int timeoutMs)
    {
        this.timeoutMs = timeoutMs;
    }

    public void C(i2.f_2 listener)
    {
        listeners.add(listener);
    }

    public long j(k dataSpec) throws z_2
    {
        s = dataSpec.a;
        try
        {
            t = new DatagramSocket(new InetSocketAddress(s.getHost(), s.getPort()));
            t.setSoTimeout(timeoutMs);
        } catch (IOException e)
        {
            throw new z_2(e, 2001);
        }
        return -1L;
    }

    public int read(byte[] buffer, int offset, int length) throws z_2
    {
        // A datagram longer than length is cut, as with any datagram read.
        DatagramPacket packet = new DatagramPacket(buffer, offset, length);
        try
        {
            t.receive(packet);
        } catch (SocketTimeoutException e)
        {
            throw new z_2(e, 2002);
        } catch (IOException e)
        {
            throw new z_2(e, 2001);
        }
        for (i2.f_2 listener : listeners)
        {
            listener.a(packet.getLength());
        }
        return packet.getLength();
    }

    public void close()
    {
        if (t != null)
        {
            t.close();
        }
    }
}
