/*
 * A single-method callback that receives the frameworkHandlesBack flag.
 */
package navigation;

public interface BackCallback {
	void setFrameworkHandlesBack(boolean frameworkHandlesBack);
}
