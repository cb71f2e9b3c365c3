/*
 * Delegates both stream callbacks unchanged to the handler given at construction.
 */
package videoplayer

import messaging.StreamHandler

class EventStreamHandler(forwarder: StreamHandler) : StreamHandler by forwarder
