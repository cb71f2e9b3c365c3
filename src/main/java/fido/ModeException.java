/*
 * Checked exception that fromString throws for a mode name with no constant.
 */
package fido;

public class ModeException extends Exception
{
    public ModeException(String message)
    {
        super(message);
    }
}
