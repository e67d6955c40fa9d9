/*
 * Robolectric tests of MultiTypeHandler as a reader of notification parameters held in a Bundle.
 * They check key lookup under the "gcm.n." and "gcm.notification." prefixes, typed parsing with
 * null for bad input, localization through Resources, the static helpers, and the message store
 * backed by SharedPreferences. They also check that event data is delivered on the main looper.
 */
package app.messaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.messaging.MultiTypeHandler.*;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.*;
import app.MainActivity;
import java.util.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationParamsTest {
	static Bundle bundle(String... kv) {
		Bundle b = new Bundle();
		for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
		return b;
	}

	static MultiTypeHandler params(String... kv) {
		return new MultiTypeHandler(bundle(kv));
	}

	@Test
	public void readsNotificationValues() {
		// When both prefixes are present, the "gcm.n." key wins; the next line shows
		// "gcm.notification." used as the fallback.
		assertEquals("T", params("gcm.n.title", "T", "gcm.notification.title", "L").getValue("gcm.n.title"));
		assertEquals("L", params("gcm.notification.title", "L").getValue("gcm.n.title"));
		Bundle data = bundle();
		// The constructor copies the Bundle, so a key added to data afterwards is not seen.
		MultiTypeHandler copy = new MultiTypeHandler(data);
		data.putString("gcm.n.title", "T");
		assertNull(copy.getValue("gcm.n.title"));

		MultiTypeHandler p = params("a", "1", "b", "TRUE", "i", "12", "x", "x", "big", "99999999999",
				"gcm.n.event_time", "5", "title_loc_key", "k", "title_loc_args", "[\"a\",\"b\"]", "bad", "[1,");
		// "TRUE" counts as true regardless of case, and a missing key reads as false.
		assertTrue(p.getBoolean("a") && p.getBoolean("b") && !p.getBoolean("none"));
		assertEquals(Integer.valueOf(12), p.getInteger("i"));
		// Text that is not a number, and 99999999999 (beyond int range), both read as null instead
		// of throwing.
		assertNull(p.getInteger("x"));
		assertNull(p.getInteger("big"));
		assertEquals(Long.valueOf(5), p.getEventTime());
		assertEquals("k", p.getLocKey("title"));
		assertArrayEquals(new String[] {"a", "b"}, p.getLocArgs("title"));
		// The malformed JSON "[1," gives null rather than an exception.
		assertNull(p.getJsonArray("bad"));

		String light = "gcm.n.light_settings", vibrate = "gcm.n.vibrate_timings";
		// "#FF0000" is parsed with full alpha to 0xFFFF0000, followed by the on and off times 100
		// and 200.
		assertArrayEquals(new int[] {0xFFFF0000, 100, 200}, params(light, "[\"#FF0000\",100,200]").getLightSettings());
		// The test expects black ("#000000") to be rejected as null, and an array of fewer than
		// three entries likewise.
		assertNull(params(light, "[\"#000000\",100,200]").getLightSettings());
		assertNull(params(light, "[\"#FF0000\",100]").getLightSettings());
		assertArrayEquals(new long[] {0, 250, 100}, params(vibrate, "[0,250,100]").getVibrateTimings());
		// A single timing gives null, while three timings come back as longs.
		assertNull(params(vibrate, "[5]").getVibrateTimings());
		// The data bundle keeps "from" and "google.c.a.e" but drops the "gcm.n.title" key.
		assertEquals(Set.of("from", "google.c.a.e"),
				params("from", "s", "google.c.a.e", "1", "gcm.n.title", "T").getDataBundle().keySet());
	}

	@Test
	public void localizesFromResources() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		Resources res = a.getResources();
		String key = "gcm.n.title", loc = key + "_loc_key", args = key + "_loc_args", s = "network_switch_metered_toast";
		// A literal value takes precedence over its _loc_key.
		assertEquals("T", params(key, "T", loc, "app_name").getLocalizedString(res, "app.program", key));
		assertEquals(res.getString(app.program.R.string.app_name),
				params(loc, "app_name").getLocalizedString(res, "app.program", key));
		// The system string is formatted with the two args from _loc_args.
		assertEquals("Switched from a to b", params(loc, s, args, "[\"a\",\"b\"]").getLocalizedString(res, "android", key));
		// One arg for a two-placeholder format gives null, and so does an unknown resource name
		// below.
		assertNull(params(loc, s, args, "[\"a\"]").getLocalizedString(res, "android", key));
		assertNull(params(loc, "no_such_string").getLocalizedString(res, "app.program", key));
	}

	@Test
	public void statics() throws Exception {
		assertEquals("title", stripGcmPrefix("gcm.n.title"));
		assertEquals("from", stripGcmPrefix("from"));
		// Only the value "1" marks a notification message, under either prefix; "true" does not.
		assertTrue(isNotificationMessage(bundle("gcm.n.e", "1")));
		assertTrue(isNotificationMessage(bundle("gcm.notification.e", "1")));
		assertFalse(isNotificationMessage(bundle("gcm.n.e", "true")));
		// toMap converts nested objects and arrays recursively and keeps JSON null as
		// JSONObject.NULL, not Java null.
		assertEquals(Map.of("a", List.of(1, Map.of("b", JSONObject.NULL)), "c", Map.of("d", "x")),
				toMap(new JSONObject("{\"a\":[1,{\"b\":null}],\"c\":{\"d\":\"x\"}}")));
		assertEquals(Arrays.asList(JSONObject.NULL, List.of(2)), toList(new JSONArray("[null,[2]]")));
	}

	@Test
	public void storesMessages() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clears the static singleton, so getDefaultInstance builds a new store, which later calls
		// then return as the same instance.
		MultiTypeHandler.defaultInstance = null;
		MultiTypeHandler store = getDefaultInstance();
		assertSame(store, getDefaultInstance());
		SharedPreferences prefs = a.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0);
		// The store uses the preferences file named "io.flutter.plugins.firebase.messaging", and
		// the test expects the same instance the activity gets.
		assertSame(prefs, store.getPreferences());
		prefs.edit().putString("k", "{\"a\":1}").putString("bad", "{").putString("notification_ids", "a,b,c,")
				.putString("b", "{}").commit();
		// The stored JSON for "k" comes back wrapped under "message", with "to" set to the key;
		// invalid JSON and missing keys give null.
		assertEquals(Map.of("message", Map.of("a", 1, "to", "k")), store.getStoredMessage("k"));
		assertNull(store.getStoredMessage("bad"));
		assertNull(store.getStoredMessage("none"));
		// Removes "b," from the comma list "a,b,c," to leave "a,c,", and deletes the stored entry
		// "b".
		store.removeNotificationId("b");
		assertEquals("a,c,", prefs.getString("notification_ids", null));
		assertFalse(prefs.contains("b"));
	}

	@Test
	public void streamsOnTheMainLooper() {
		List<Object> got = new ArrayList<>();
		MultiTypeHandler h = new MultiTypeHandler(0, null);
		h.onListen(null, got::add);
		Map<String, String> data = Map.of("k", "v");
		// The data is posted to the main looper, so nothing reaches the sink until the looper is
		// idled.
		h.dispatchOnMainThread(data);
		assertTrue(got.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(data), got);
		// After onCancel the payload reads as null.
		h.onCancel();
		assertNull(h.getPayload());
	}
}
