/*
 * Checked exception that fromString throws for a transport name with no constant.
 */
package fido;

public class TransportIdException extends Exception
{
    public TransportIdException(String message)
    {
        super(message);
    }
}
