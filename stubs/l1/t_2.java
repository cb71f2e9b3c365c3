// Stand-in for a shrunk media library consumer.
package l1;

public interface t_2
{
    void accept(Object value);
}
