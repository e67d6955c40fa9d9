/*
 * An enum with a single constant, so DEFAULT is the only mode.
 */
package scan;

public enum ScanMode {
	DEFAULT
}
