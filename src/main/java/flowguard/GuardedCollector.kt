/*
 * Forwards each value to the wrapped collector after a guard check; releaseIntercepted sets a
 * one-way flag, so every later emit fails.
 */
package flowguard

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

// Accepts emits only from the collecting coroutine, and none once released.
class GuardedCollector(private val collector: FlowCollector<Any?>, private val context: CoroutineContext) :
    FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        // check throws IllegalStateException; Jobs compare by identity, so even a child coroutine
        // of the collector, with its own Job, is refused.
        check(!released && currentCoroutineContext()[Job] === context[Job]) {
            "Emit refused: only the collecting coroutine may emit, and only while collecting"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
