// Stand-in for a shrunk Play services remote call: run with the connected client and the task source to complete.
package com.google.android.gms.common.api.internal;

public interface n_2
{
    void accept(Object client, Object completion);
}
