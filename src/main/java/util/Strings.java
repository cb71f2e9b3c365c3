/*
 * Joins the given strings in order with no separator between them.
 */
package util;

public final class Strings
{
    public static String concat(String... parts)
    {
        return String.join("", parts);
    }
}
