/*
 * Callback handed an activity's result, typed only as a plain Object.
 */
package activityresult;

public interface ResultCallback {
	void onActivityResult(Object result);
}
