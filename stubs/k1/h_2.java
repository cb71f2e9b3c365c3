// Stand-in for a shrunk SEI message consumer of a media extractor.
package k1;

public interface h_2
{
    void b(long timeUs, u_2 data);
}
