package accessibility;

/** The accessibility channel; handler is its message handler, or null. */
public class AccessibilityChannel {
	public Object handler;
}
