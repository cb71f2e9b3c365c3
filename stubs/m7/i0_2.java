// Stand-in for a shrunk immutable list type and the entry point to its builder.
package m7;

import java.util.AbstractList;

public abstract class i0_2<E> extends AbstractList<E>
{
    public static <E> f0_2<E> n()
    {
        return new f0_2<>();
    }
}
