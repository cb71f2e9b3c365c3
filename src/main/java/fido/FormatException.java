/*
 * Checked exception that fromString throws for a format name with no constant.
 */
package fido;

public class FormatException extends Exception
{
    public FormatException(String message)
    {
        super(message);
    }
}
