// Stand-in for a shrunk action code data: a() its e-mail.
package k8;

public class a_2
{
    private final String email;

    public a_2(String email)
    {
        this.email = email;
    }

    public String a()
    {
        return email;
    }
}
