/*
 * Checked exception that fromString throws for a scope name with no constant.
 */
package fido;

public class ScopeException extends Exception
{
    public ScopeException(String message)
    {
        super(message);
    }
}
