// Stand-in for a shrunk auth result: a user id, b whether the user is new.
package l8;

public final class m0_2
{
    public final String a;
    public final boolean b;

    public m0_2(String uid, boolean isNewUser)
    {
        a = uid;
        b = isNewUser;
    }
}
