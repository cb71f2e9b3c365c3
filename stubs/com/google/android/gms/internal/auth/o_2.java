// Stand-in for a shrunk converter of an auth result to the map handed to Dart.
package com.google.android.gms.internal.auth;

import java.util.HashMap;

public final class o_2
{
    public static HashMap<String, Object> N(l8.m0_2 result)
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", result.a);
        map.put("isNewUser", result.b);
        return map;
    }
}
