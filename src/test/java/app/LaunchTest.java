/*
 * Launches the activity under Robolectric and checks that startup wired its messenger to answer
 * flutter/platform calls before Dart.call returns.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app and sends a message through the engine stand-in, as the engine does. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void startsAndAnswersThePlatformChannel() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Setup must leave the application context in u3.l1_2.a.
		assertEquals(activity.getApplicationContext(), u3.l1_2.a);
		// setData succeeds with a null result, so the first answer is a one-element list holding
		// null.
		assertEquals(Collections.singletonList(null), Dart.call(activity.messenger, "flutter/platform", y6.k_2.a,
				"Clipboard.setData", new JSONObject("{\"text\": \"hello\"}")).get(0));
		// hasStrings reports true because the text just put on the clipboard is still there.
		assertEquals(Arrays.asList(Map.of("value", true)), Dart.call(activity.messenger, "flutter/platform", y6.k_2.a,
				"Clipboard.hasStrings", null).get(0));
	}
}
