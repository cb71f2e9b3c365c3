// Stand-in for a shrunk media loader's loadable: the unit of work a loader runs and reports on.
package i2;

public interface k
{
}
