/*
 * A mutable sink slot plus a kind code. The sink is null when nobody is listening.
 */
package events

import messaging.EventSink

class EventSinkHolder(val kind: Int) {
    var sink: EventSink? = null
}
