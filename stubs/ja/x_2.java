// Stand-in for a shrunk action code data sent to Dart: a e-mail, b previous or new e-mail.
package ja;

public final class x_2
{
    public String a;
    public String b;
}
