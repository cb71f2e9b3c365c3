/*
 * Checked exception, so callers of Algorithm.fromString must handle unsupported names.
 */
package fido;

public class AlgorithmException extends Exception
{
    public AlgorithmException(String message)
    {
        super(message);
    }
}
