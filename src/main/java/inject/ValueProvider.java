/*
 * A single-method supplier whose get returns a value typed only as Object.
 */
package inject;

public interface ValueProvider {
	Object get();
}
