/*
 * Checked exception that fromValue throws when no constant holds the given int.
 */
package fido;

public class FlagException extends Exception
{
    public FlagException(String message)
    {
        super(message);
    }
}
