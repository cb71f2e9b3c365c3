// Stand-in for a shrunk message-channel reply callback.
package ea;

public interface c_2
{
    void o(Object reply);
}
