// Stand-in for a shrunk holder whose u is the event store.
package com.google.android.gms.internal.firebase_auth_api;

public final class t1_2
{
    public Object u;
}
