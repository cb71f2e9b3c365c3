// Stand-in for a shrunk plugin result the Dart side waits on.
package ja;

public interface s_2
{
    void a(Throwable error);

    void b();

    void c(Object value);
}
