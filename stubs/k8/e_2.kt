// Stand-in for Kotlin coroutines' flow collector.
package k8

interface e_2 {
    suspend fun emit(value: Any?)
}
