// Stand-in for an unexpected-state exception of the app's shrunk code.
package c3;

public class b_2 extends IllegalStateException {
}
