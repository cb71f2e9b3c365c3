// Stand-in for a shrunk multi-purpose holder of a kind and two values; b is read, and z is a state.
package com.google.android.gms.internal.firebase_auth_api;

public final class va_2
{
    public final Object b;
    public int z;

    public va_2(int kind, Object b, Object c)
    {
        this.b = b;
    }
}
