// Stand-in for a shrunk transfer listener: told how many bytes each read moved.
package i2;

public interface f_2
{
    void a(int bytes);
}
