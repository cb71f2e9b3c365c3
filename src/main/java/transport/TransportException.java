/*
 * Checked exception carrying only a message, with no cause attached.
 */
package transport;

public class TransportException extends Exception
{
    public TransportException(String message)
    {
        super(message);
    }
}
