// Stand-in for Kotlin coroutines' safe collector: forwards emits to its collector until l() releases it.
package l8

import kotlin.coroutines.CoroutineContext

class j_2(private var collector: k8.e_2?, val context: CoroutineContext) : k8.e_2 {
    override suspend fun emit(value: Any?) {
        (collector ?: throw IllegalStateException("Flow collector is released")).emit(value)
    }

    fun l() {
        collector = null
    }
}
