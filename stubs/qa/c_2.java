// Stand-in for a shrunk key event reply holder; b is the key responder.
package qa;

public final class c_2
{
    public Object b;
}
