/*
 * Stores each sink from onListen in the shared holder, replacing any earlier one, and sets it back
 * to null on cancel.
 */
package handlers

import events.EventSinkHolder
import messaging.EventSink
import messaging.StreamHandler

// Keeps the listening sink in the holder while Dart listens.
class EventForwarder(private val holder: EventSinkHolder) : StreamHandler {
    override fun onListen(arguments: Any?, sink: EventSink) {
        holder.sink = sink
    }

    override fun onCancel(arguments: Any?) {
        holder.sink = null
    }
}
