package listeners;

import accessibility.AccessibilityChannel;
import java.util.LinkedList;

/** Listeners queued until the channel is there. */
public class ListenerRegistry {
	public AccessibilityChannel channel;
	public LinkedList<Object> listeners = new LinkedList<>();
	public Object current;
}
