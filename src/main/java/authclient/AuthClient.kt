/*
 * Wraps a service interface. The proxy returns the given binder from asBinder and keeps its
 * interface token string.
 */
package authclient

import android.os.IBinder
import android.os.IInterface

class AuthClient(val service: IInterface)

// Proxy of the remote sign-in service: its binder and interface token.
class AuthServiceProxy(val remote: IBinder, val interfaceToken: String) : IInterface {
    override fun asBinder(): IBinder = remote
}
