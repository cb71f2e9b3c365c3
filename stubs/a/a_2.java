// Stand-in for a shrunk library helper: the mapping of a task's exception to the error handed to
// the Dart side.
package a;

public final class a_2
{
    public static Throwable V(Exception exception)
    {
        if (exception == null)
        {
            return new RuntimeException("An unknown error occurred");
        }
        return new RuntimeException(exception.getMessage(), exception);
    }
}
