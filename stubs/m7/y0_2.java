// Stand-in for a shrunk immutable list backed by an array.
package m7;

public final class y0_2<E> extends i0_2<E>
{
    private final Object[] elements;

    y0_2(Object[] elements)
    {
        this.elements = elements;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index)
    {
        return (E) elements[index];
    }

    @Override
    public int size()
    {
        return elements.length;
    }
}
