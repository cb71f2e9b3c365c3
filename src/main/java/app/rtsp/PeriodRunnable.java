/*
 * Carries a period and a type code. Running it with type 1 sets prepared, and any other type does
 * nothing.
 */
package app.rtsp;

/**
 * Work posted to a period's handler; type 1 finishes preparation.
 */
public final class PeriodRunnable implements Runnable
{
    private final RtspMediaPeriod period;
    private final int type;

    public PeriodRunnable(RtspMediaPeriod period, int type)
    {
        this.period = period;
        this.type = type;
    }

    @Override
    public void run()
    {
        if (type == 1)
        {
            period.prepared = true;
        }
    }
}
