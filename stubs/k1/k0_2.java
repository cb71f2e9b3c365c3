// Stand-in for a shrunk holder of RTSP format strings.
package k1;

public final class k0_2
{
    public static final String a_3 = "RTP/AVP;unicast;client_port=%d-%d";
}
