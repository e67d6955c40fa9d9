package app.handlers;

/** Content sensitivity of the app's view. */
public interface SensitiveContentApi {
	void setContentSensitivity(int contentSensitivity);

	int getContentSensitivity();
}
