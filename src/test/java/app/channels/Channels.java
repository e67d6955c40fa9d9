/*
 * Walks the activity messenger's handler map to the bridge on a channel and then to its
 * TaggedHandler's target. plugin goes one step further, to that target's arguments.
 */
package app.channels;

import app.MainActivity;
import app.handlers.TaggedHandler;
import bridge.MethodChannelBridge;
import channels.MethodCall;

/** Reaches what the start registered on a channel. */
final class Channels {
	static Object target(MainActivity activity, String channel) {
		return ((TaggedHandler) ((MethodChannelBridge) activity.messenger.handlers.get(channel)).handler).target;
	}

	static Object plugin(MainActivity activity, String channel) {
		return ((MethodCall) target(activity, channel)).arguments;
	}
}
