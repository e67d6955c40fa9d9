// Stand-in for Kotlin coroutines' safe collector: forwards emits to its collector until l() releases it.
package l8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class j_2(private var collector: FlowCollector<Any?>?, val context: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (collector ?: throw IllegalStateException("Flow collector is released")).emit(value)
    }

    fun l() {
        collector = null
    }
}
