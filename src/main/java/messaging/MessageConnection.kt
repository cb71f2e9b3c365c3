/*
 * Declares sending to a channel, and registering a handler whose reply function answers each
 * incoming message.
 */
package messaging

import java.nio.ByteBuffer

// The messenger the host hands in: binary messages to and from the Dart side, by channel name.
interface MessageConnection {
    fun send(channel: String, message: ByteBuffer?)

    fun setMessageHandler(channel: String, handler: (message: ByteBuffer, reply: (ByteBuffer?) -> Unit) -> Unit)
}
