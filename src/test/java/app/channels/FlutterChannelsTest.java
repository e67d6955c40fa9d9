/*
 * Drives the localization, restoration, accessibility, sensitive-content, text-processing,
 * keyboard, navigation and system channels of a freshly set-up activity, encoding messages the way
 * the engine side would. Method channels go through Dart.call, which gives one list per reply.
 * Plain message channels go through send, which decodes each reply whole with the same codec.
 * Replies are collected by callbacks, so an empty list right after a call means the handler has
 * not answered yet.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import accessibility.AccessibilityChannel;
import app.Dart;
import app.MainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import messaging.KeyboardChannel;
import messaging.MessageCodec;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import restoration.RestorationStore;

/** The start's other channels, reached through its engine messenger. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {
	/**
	 * JUnit makes a new test instance for each test method, so every test starts from its own
	 * activity and channel state.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	private List<List<Object>> call(String channel, MessageCodec codec, String method, Object args) {
		return Dart.call(activity.messenger, channel, codec, method, args);
	}

	/**
	 * Unlike Dart.call, this skips no leading byte: the message is encoded as is and each reply is
	 * decoded directly.
	 */
	private List<Object> send(String channel, MessageCodec codec, Object message) {
		List<Object> answers = new ArrayList<>();
		activity.messenger.send(channel, codec.encodeMessage(message), reply -> answers.add(codec.decodeMessage(reply)));
		return answers;
	}

	@Test
	public void localization() throws Exception {
		String method = "Localization.getStringResource";
		// app_name resolves to the same string whether or not a locale such as fr is given.
		assertEquals(Arrays.asList("Program"), call("flutter/localization", y6.k_2.a, method, new JSONObject("{\"key\": \"app_name\"}")).get(0));
		assertEquals(Arrays.asList("Program"), call("flutter/localization", y6.k_2.a, method, new JSONObject("{\"key\": \"app_name\", \"locale\": \"fr\"}")).get(0));
		// A missing key is answered with an error whose code is error.
		assertEquals("error", call("flutter/localization", y6.k_2.a, method, new JSONObject()).get(0).get(0));
		// An unknown method gets a null answer, which is the not-implemented case.
		assertNull(call("flutter/localization", y6.k_2.a, "Localization.bogus", null).get(0));
	}

	@Test
	public void restoration() {
		byte[] data = {1, 2};
		// put stores the bytes, and a later get returns them together with enabled true.
		call("flutter/restoration", KeyboardChannel.CODEC, "put", data);
		Map<?, ?> answer = (Map<?, ?>) call("flutter/restoration", KeyboardChannel.CODEC, "get", null).get(0).get(0);
		assertEquals(true, answer.get("enabled"));
		assertTrue(Arrays.equals(data, (byte[]) answer.get("data")));
		RestorationStore store = (RestorationStore) Channels.target(activity, "flutter/restoration");
		// With waitForData set, get is held, so its answer list stays empty until data arrives.
		store.waitForData = true;
		List<List<Object>> pending = call("flutter/restoration", KeyboardChannel.CODEC, "get", null);
		assertTrue(pending.isEmpty());
		// setData answers the held get with the new bytes, here a single 3.
		store.setData(new byte[] {3});
		assertEquals(3, ((byte[]) ((Map<?, ?>) pending.get(0).get(0)).get("data"))[0]);
	}

	@Test
	public void accessibility() {
		AccessibilityManager manager = (AccessibilityManager) activity.getSystemService("accessibility");
		shadowOf(manager).setEnabled(true);
		// announce replies with null and sends one announcement event that carries the message
		// text.
		assertEquals(Arrays.asList((Object) null), send("flutter/accessibility", KeyboardChannel.CODEC,
				Map.of("type", "announce", "data", Map.of("message", "hi"))));
		// tooltip sends no event here: the four events counted below are the announce plus the
		// three node events.
		send("flutter/accessibility", KeyboardChannel.CODEC, Map.of("type", "tooltip", "data", Map.of("message", "tip")));
		int[] types = {AccessibilityEvent.TYPE_VIEW_CLICKED, AccessibilityEvent.TYPE_VIEW_FOCUSED, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED};
		String[] messages = {"tap", "focus", "longPress"};
		// tap, focus and longPress on node 4 map, in that order, to clicked, focused and
		// long-clicked events, each sourced from virtual descendant 4.
		for (int i = 0; i < 3; i++) {
			send("flutter/accessibility", KeyboardChannel.CODEC, Map.of("type", messages[i], "nodeId", 4));
		}
		List<AccessibilityEvent> sent = shadowOf(manager).getSentAccessibilityEvents();
		assertEquals(4, sent.size());
		assertEquals(AccessibilityEvent.TYPE_ANNOUNCEMENT, sent.get(0).getEventType());
		assertEquals("hi", sent.get(0).getText().get(0).toString());
		for (int i = 0; i < 3; i++) {
			assertEquals(types[i], sent.get(i + 1).getEventType());
			assertEquals(4, AccessibilityNodeInfo.getVirtualDescendantId(sent.get(i + 1).getSourceNodeId()));
		}
		((AccessibilityChannel) Channels.target(activity, "flutter/accessibility")).handler = null;
		assertEquals(Arrays.asList((Object) null), send("flutter/accessibility", KeyboardChannel.CODEC, Map.of("type", "tap", "nodeId", 4)));
		assertEquals(4, shadowOf(manager).getSentAccessibilityEvents().size());
	}

	@Test
	public void sensitiveContent() {
		String channel = "flutter/sensitivecontent";
		// isSupported answers true at the SDK level this test runs on.
		assertEquals(Arrays.asList(true), call(channel, KeyboardChannel.CODEC, "SensitiveContent.isSupported", null).get(0));
		assertEquals(Arrays.asList((Object) null), call(channel, KeyboardChannel.CODEC, "SensitiveContent.setContentSensitivity", 1).get(0));
		// Sensitivity 1 is applied to the first child of the content view, and the get call reads
		// the same value back.
		assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getContentSensitivity());
		assertEquals(Arrays.asList(1), call(channel, KeyboardChannel.CODEC, "SensitiveContent.getContentSensitivity", null).get(0));
		// An index the channel does not know, here 7, is rejected with an error message that names
		// it.
		assertEquals(Arrays.asList("error", "contentSensitivityIndex 7 not known to the SensitiveContentChannel.", null),
				call(channel, KeyboardChannel.CODEC, "SensitiveContent.setContentSensitivity", 7).get(0));
		assertNull(call(channel, KeyboardChannel.CODEC, "SensitiveContent.bogus", null).get(0));
	}

	@Test
	public void processText() {
		// Two activities are registered for the PROCESS_TEXT query so that queryTextActions has
		// something to list.
		Intent query = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
		for (String name : new String[] {"Upper", "Lower"}) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = "app.program";
			info.activityInfo.name = name;
			info.nonLocalizedLabel = name + " case";
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(query, info);
		}
		// The answer maps each activity's name to its label.
		assertEquals(Arrays.asList(Map.of("Upper", "Upper case", "Lower", "Lower case")),
				call("flutter/processtext", KeyboardChannel.CODEC, "ProcessText.queryTextActions", null).get(0));
		// processTextAction starts the named activity for a result and does not answer until that
		// result comes back.
		List<List<Object>> answers = call("flutter/processtext", KeyboardChannel.CODEC, "ProcessText.processTextAction",
				Arrays.asList("Upper", "abc", false));
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("Upper", started.intent.getComponent().getClassName());
		assertEquals("abc", started.intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
		// Delivering RESULT_OK with ABC completes the held call, whose answer is then the
		// processed text.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "ABC"));
		assertEquals(Arrays.asList("ABC"), answers.get(0));
		// Text that is not a string, here 1, is answered with an error.
		assertEquals("error", call("flutter/processtext", KeyboardChannel.CODEC, "ProcessText.processTextAction",
				Arrays.asList("Upper", 1, false)).get(0).get(0));
	}

	@Test
	public void keyboardNavigationAndSystem() {
		// The keyboard state is an empty map here, since no key has been pressed.
		assertEquals(Arrays.asList(Map.of()), call("flutter/keyboard", KeyboardChannel.CODEC, "getKeyboardState", null).get(0));
		assertEquals(Arrays.asList((Object) null), call("flutter/navigation", y6.k_2.a, "pushRoute", "/home").get(0));
		assertTrue(activity.messenger.handlers.containsKey("flutter/system"));
		// memoryPressure arrives as a plain message rather than a method call and is answered with
		// null.
		assertEquals(Arrays.asList((Object) null), send("flutter/system", y6.j_2.a, Map.of("type", "memoryPressure")));
	}
}
