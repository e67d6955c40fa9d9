// Stand-in for Kotlin coroutines' "no value" sentinel.
package l8;

public final class i_2 {
	public static final Object a = new Object();
}
