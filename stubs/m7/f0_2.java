// Stand-in for a shrunk immutable list builder.
package m7;

import java.util.ArrayList;

public final class f0_2<E>
{
    private final ArrayList<Object> items = new ArrayList<>();

    public f0_2<E> b(E element)
    {
        items.add(java.util.Objects.requireNonNull(element));
        return this;
    }

    public y0_2<E> f()
    {
        return new y0_2<>(items.toArray());
    }
}
