// Stand-in for a shrunk key responder callback: told whether the Dart side handled the event.
package com.google.android.gms.internal.auth;

public interface s_2
{
    void f(boolean handled);
}
