// Stand-in for a shrunk token result: a the token.
package l8;

public final class k
{
    public final String a;

    public k(String token)
    {
        a = token;
    }
}
