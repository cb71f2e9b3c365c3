// Stand-in for a shrunk upload client: c the event store, d the upload scheduler.
package e9;

public final class a0_2
{
    public Object c;
    public Object d;
}
