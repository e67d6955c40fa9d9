package app.handlers;

/** Content sensitivity of the app's view: e sets it, d reads it. */
public interface SensitiveContentApi {
	void e(int contentSensitivity);

	int d();
}
