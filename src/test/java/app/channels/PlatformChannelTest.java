/*
 * Sends flutter/platform method calls through Dart.call and checks their effects on the activity,
 * its window and decor view, and the system services that Robolectric's shadows record. Each
 * helper call takes the first reply, so every method tested here must answer before the call
 * returns. success builds the one-element list that a successful answer takes.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import app.Dart;
import app.MainActivity;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** flutter/platform, reached through the start's engine messenger. */
@RunWith(RobolectricTestRunner.class)
public class PlatformChannelTest {
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	/**
	 * The decor view is where haptic feedback and system UI visibility flags are observed.
	 */
	private final View decor = activity.getWindow().getDecorView();

	/**
	 * get(0) throws IndexOutOfBoundsException if no reply arrived during the call, which fails the
	 * test.
	 */
	private List<Object> call(String method, Object args) {
		return Dart.call(activity.messenger, "flutter/platform", y6.k_2.a, method, args).get(0);
	}

	private static List<Object> success(Object result) {
		return Arrays.asList(result);
	}

	@Test
	public void clipboard() throws Exception {
		assertEquals(success(null), call("Clipboard.setData", new JSONObject("{\"text\": \"hello\"}")));
		// setData really writes the primary clip, not just a copy inside the channel.
		assertEquals("hello", ((ClipboardManager) activity.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
		assertEquals(success(Map.of("value", true)), call("Clipboard.hasStrings", null));
		// text/plain returns the clip text under the key text. An unknown format such as bogus is
		// an error that names it.
		assertEquals(success(Map.of("text", "hello")), call("Clipboard.getData", "text/plain"));
		assertEquals(Arrays.asList("error", "No such clipboard content format: bogus", null), call("Clipboard.getData", "bogus"));
	}

	@Test
	public void preferredOrientations() throws Exception {
		// portraitDown together with landscapeLeft resolves to requested orientation 9.
		call("SystemChrome.setPreferredOrientations", new JSONArray("[\"DeviceOrientation.portraitDown\", \"DeviceOrientation.landscapeLeft\"]"));
		assertEquals(9, activity.getRequestedOrientation());
		// An empty list resets the orientation to -1. An unknown orientation name is answered with
		// an error.
		call("SystemChrome.setPreferredOrientations", new JSONArray());
		assertEquals(-1, activity.getRequestedOrientation());
		assertEquals("error", call("SystemChrome.setPreferredOrientations", new JSONArray("[\"DeviceOrientation.sideways\"]")).get(0));
	}

	@Test
	public void shareAndNavigation() {
		// Share.invoke starts a chooser whose wrapped intent carries the argument as its text.
		assertEquals(success(null), call("Share.invoke", "hi"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("hi", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(success(null), call("SystemNavigator.setFrameworkHandlesBack", true));
		assertEquals(success(null), call("SystemNavigator.pop", null));
		// pop finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void applicationSwitcherDescription() throws Exception {
		// primaryColor 1193046 is 0x123456, and the stored description adds a full alpha byte to
		// give 0xFF123456.
		call("SystemChrome.setApplicationSwitcherDescription", new JSONObject("{\"label\": \"L\", \"primaryColor\": 1193046}"));
		// The task description is not read through a getter here but reflectively from the
		// mTaskDescription field.
		ActivityManager.TaskDescription description = ReflectionHelpers.getField(activity, "mTaskDescription");
		assertEquals("L", description.getLabel());
		assertEquals(0xFF123456, description.getPrimaryColor());
	}

	@Test
	public void feedbackAndSound() {
		// heavyImpact is performed on the decor view as CONTEXT_CLICK. An unknown feedback type is
		// an error.
		assertEquals(success(null), call("HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact"));
		assertEquals(HapticFeedbackConstants.CONTEXT_CLICK, shadowOf(decor).lastHapticFeedbackPerformed());
		assertEquals("error", call("HapticFeedback.vibrate", "HapticFeedbackType.bogus").get(0));
		assertEquals(success(null), call("SystemSound.play", "SystemSoundType.click"));
		// An unknown method is answered with null, the not-implemented case.
		assertEquals(null, call("Bogus.method", null));
	}

	@Test
	public void systemUi() throws Exception {
		// immersive sets IMMERSIVE, HIDE_NAVIGATION and FULLSCREEN together on the decor view.
		call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive");
		assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
				decor.getSystemUiVisibility());
		// Enabling only the top overlay hides navigation but leaves FULLSCREEN clear.
		call("SystemChrome.setEnabledSystemUIOverlays", new JSONArray("[\"SystemUiOverlay.top\"]"));
		int overlays = decor.getSystemUiVisibility();
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, overlays & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
		decor.setSystemUiVisibility(0);
		// After the flags are cleared by hand, restoreSystemUIOverlays reapplies the last overlay
		// flags.
		call("SystemChrome.restoreSystemUIOverlays", null);
		assertEquals(overlays, decor.getSystemUiVisibility());
		// The signed int -65536 is 0xFFFF0000, so the status bar becomes opaque red.
		call("SystemChrome.setSystemUIOverlayStyle", new JSONObject("{\"statusBarColor\": -65536}"));
		assertEquals(0xFFFF0000, activity.getWindow().getStatusBarColor());
		// Once the change listener is registered, a visibility change dispatched to the decor view
		// can be read back at Q.e on the platform channel's plugin.
		call("SystemChrome.setSystemUIChangeListener", null);
		decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
		assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, ((io.flutter.plugin.platform.q_2) Channels.plugin(activity, "flutter/platform")).Q.e);
	}
}
