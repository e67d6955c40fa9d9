// Stand-in for Kotlin coroutines' flow: y collects it into a collector.
package k8

interface d_2 {
    suspend fun y(collector: e_2)
}
