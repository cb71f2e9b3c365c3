// Stand-in for a shrunk event-store guard's unit of work.
package g5;

public interface b_2
{
    Object c();
}
