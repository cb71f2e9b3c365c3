/*
 * Tags a collector with an int kind. emit suspends until the wrapped collector's emit returns.
 */
package adapters

import kotlinx.coroutines.flow.FlowCollector

// Passes every value on to the downstream collector.
class ForwardingCollector(private val collector: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
