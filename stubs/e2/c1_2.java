// Stand-in for a shrunk sample queue listener: told when the upstream format changes.
package e2;

public interface c1_2
{
    void a();
}
