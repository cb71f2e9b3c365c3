// Stand-in for a shrunk lifecycle observer: told each new value of the data it watches.
package androidx.lifecycle;

public interface d0_2<T>
{
    void o(T t);
}
