// Stand-in for a shrunk media loader's callback: a load canceled (k), failed (n) or completed (p).
package i2;

import java.io.IOException;

public interface i_2
{
    void k(k loadable, long elapsedMs, long durationMs, boolean released);

    h_2 n(k loadable, long elapsedMs, long durationMs, IOException error, int errorCount);

    void p(k loadable, long elapsedMs, long durationMs);
}
