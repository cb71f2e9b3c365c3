package authclient

import android.os.IBinder
import android.os.IInterface

class AuthClient(val service: IInterface)

// Proxy of the remote sign-in service: its binder and interface token.
class AuthServiceProxy(val b: IBinder, val c: String) : IInterface {
    override fun asBinder(): IBinder = b
}
