// Stand-in for a shrunk action code info sent to Dart: a operation, b data.
package ja;

public final class w_2
{
    public p_2 a;
    public x_2 b;
}
