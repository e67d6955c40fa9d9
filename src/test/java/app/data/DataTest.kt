/*
 * Tests MultiTypeHandler's data roles: state accumulation, a flow collector that stops working
 * once collect ends, a countdown latch released by any completion callback, and session completion
 * through a wrapped TaggedHandler. go runs coroutines without a dispatcher and requires each block
 * to finish before startCoroutine returns.
 */
package app.data

import app.handlers.TaggedHandler
import app.messaging.MultiTypeHandler
import bridge.CaptureState
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.*
import kotlinx.coroutines.flow.FlowCollector
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionState.*
import v0.c_2

@RunWith(RobolectricTestRunner::class)
class DataTest {
    @Test
    fun accumulate() {
        // A new handler of kind 22 starts at v0.w0.b.
        val h = MultiTypeHandler(22)
        assertSame(v0.w0.b, h.currentState)
        val (v3, v5, fin) = listOf(c_2(3), c_2(5), v0.m0(6))
        // Each pair is an input and the instance expected afterwards. A second c_2(3) keeps the
        // first v3, v5 replaces it, fin then sticks, and a later c_2(9) is ignored.
        for ((next, kept) in listOf(v3 to v3, c_2(3) to v3, v5 to v5, fin to fin, c_2(9) to fin)) {
            h.accumulate(next)
            assertSame(kept, h.currentState)
        }
        // Once payload is set, odd becomes current, and accumulating v5 afterwards throws c3.b_2.
        h.payload = k8.p_2(v0.o0_2(1))
        val odd = v0.v0_2(0)
        h.accumulate(odd)
        assertSame(odd, h.currentState)
        assertThrows(c3.b_2::class.java) { h.accumulate(v5) }
        // After this set on the payload, currentState reads null.
        k8.p_2.T.set(h.payload as k8.p_2, l8.i_2.a)
        assertNull(h.currentState)
    }

    /**
     * r stays null if the block suspends, and then r!! throws. Otherwise go returns the block's
     * failure, or null on success.
     */
    private fun go(block: suspend () -> Unit): Throwable? {
        var r: Result<Unit>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { r = it })
        return r!!.exceptionOrNull()
    }

    @Test
    fun collect() {
        val seen = mutableListOf<Any?>()
        val probe = FlowCollector<Any?> { seen.add(it) }
        var leaked: FlowCollector<Any?>? = null
        // A collector leaked out of the block throws IllegalStateException once collect has
        // returned, so only 1 and 2 ever reach probe.
        assertNull(go { MultiTypeHandler { c -> leaked = c; c.emit(1); c.emit(2) }.collect(probe) })
        assertTrue(go { leaked!!.emit(3) } is IllegalStateException)
        val boom = RuntimeException()
        // The same holds after the block throws: collect rethrows the very exception, and the
        // leaked collector is rejected.
        assertSame(boom, go { MultiTypeHandler { c -> leaked = c; throw boom }.collect(probe) })
        assertTrue(go { leaked!!.emit(4) } is IllegalStateException)
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun latch() {
        // Whichever of cancel, failure or success comes first must release the waiting thread
        // within the five-second join.
        val calls = listOf<(MultiTypeHandler) -> Unit>({ it.onCanceled() }, { it.onFailure(Exception()) }, { it.onSuccess(null) })
        for (first in calls) {
            val h = MultiTypeHandler(7)
            val waiter = kotlin.concurrent.thread { (h.payload as CountDownLatch).await() }
            first(h)
            waiter.join(5000)
            calls.forEach { it(h) }
            // Repeated calls after the first do not throw, and the latch stays at zero.
            assertEquals(listOf(false, 0L), listOf(waiter.isAlive, (h.payload as CountDownLatch).count))
        }
    }

    @Test
    fun completion() {
        // Runs a single completion on a handler built around TaggedHandler(13, state) and returns
        // the state it leaves behind.
        fun after(call: (MultiTypeHandler) -> Unit) = CaptureState().also {
            it.sessionHolder = MultiTypeHandler(0, session.CameraSession())
            call(MultiTypeHandler(0, TaggedHandler(13, it)))
        }.state
        // A null success leaves the state at OPENING. A non-null success or a failure moves it to
        // RELEASED.
        assertEquals(OPENING, after { it.onSuccess(null) })
        assertEquals(RELEASED, after { it.onSuccess("x") })
        assertEquals(RELEASED, after { it.onFailure(IllegalStateException() as Throwable) })
    }
}
