// Stand-in for Kotlin coroutines' state holder: a value with compare-and-set.
package k8;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class p_2 {
	public static final AtomicReferenceFieldUpdater<p_2, Object> T =
			AtomicReferenceFieldUpdater.newUpdater(p_2.class, Object.class, "value");
	private volatile Object value;

	public p_2(Object initial) {
		value = initial;
	}

	public boolean a(Object expect, Object update) {
		return T.compareAndSet(this, expect, update);
	}
}
