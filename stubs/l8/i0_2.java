// Stand-in for a shrunk e-mail change data: a the previous e-mail, b the new one.
package l8;

public final class i0_2 extends k8.a_2
{
    public final String a;
    public final String b;

    public i0_2(String previousEmail, String email)
    {
        super(previousEmail);
        a = previousEmail;
        b = email;
    }
}
