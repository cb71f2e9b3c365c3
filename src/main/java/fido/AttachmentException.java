/*
 * Checked exception that fromString throws when no attachment constant matches the name.
 */
package fido;

public class AttachmentException extends Exception
{
    public AttachmentException(String message)
    {
        super(message);
    }
}
