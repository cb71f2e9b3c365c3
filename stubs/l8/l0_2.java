// Stand-in for a shrunk action code result: a operation, b its data.
package l8;

public final class l0_2
{
    public final int a;
    public final k8.a_2 b;

    public l0_2(int operation, k8.a_2 data)
    {
        a = operation;
        b = data;
    }
}
