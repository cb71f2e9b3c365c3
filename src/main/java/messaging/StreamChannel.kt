/*
 * Declares the sink and stream handler contracts, and a channel that routes decoded calls to one
 * handler.
 */
package messaging

import videoplayer.EventCodec

fun interface EventSink {
    fun success(event: Any?)
}

interface StreamHandler {
    fun onListen(arguments: Any?, sink: EventSink)

    fun onCancel(arguments: Any?)
}

// An event stream over the messenger: "listen" and "cancel" calls from Dart reach the handler; the
// sink it gets sends each event back under the same name.
class StreamChannel(
    private val messenger: MessageConnection, private val name: String, private val codec: EventCodec
) {
    fun setStreamHandler(handler: StreamHandler) {
        messenger.setMessageHandler(name) { message, reply ->
            val (method, arguments) = codec.decodeCall(message)
            // An unknown method is answered with null and returns early, skipping the success
            // reply, so each message gets exactly one reply.
            when (method) {
                "listen" -> handler.onListen(arguments) { messenger.send(name, codec.encodeSuccess(it)) }
                "cancel" -> handler.onCancel(arguments)
                else -> return@setMessageHandler reply(null)
            }
            // listen and cancel are acknowledged with an encoded null success once the handler
            // returns.
            reply(codec.encodeSuccess(null))
        }
    }
}
