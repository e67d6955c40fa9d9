/*
 * Tests that activity and permission results reach the right hosted fragment. launchBoth fills the
 * host's fragments map and launchedRequests list, so each test begins with requests "a" (code 1)
 * and "b" (code 2). TaggedHandler and MultiTypeHandler then deliver results against that host. The
 * delivery warnings are read back from the "FragmentManager" log.
 */
package app.fragments;

import static org.junit.Assert.*;

import activityresult.ActivityResultData;
import android.content.Intent;
import app.handlers.TaggedHandler;
import app.messaging.MultiTypeHandler;
import fragments.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import registry.*;
import responders.Responder;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
	private final FragmentManagerHost host = new FragmentManagerHost();
	private final HostedFragment first = new HostedFragment(), second = new HostedFragment();

	/**
	 * Adds "a" before "b", so launchedRequests holds code 1 first and code 2 last; the tests rely
	 * on that order.
	 */
	private void launchBoth() {
		host.fragments.put("a", first);
		host.fragments.put("b", second);
		host.launchedRequests.add(new FragmentRequest("a", 1));
		host.launchedRequests.add(new FragmentRequest("b", 2));
	}

	private List<String> warnings() {
		// Each message is cut at its first " for", so "No Activities were started for …" becomes
		// "No Activities were started"; a message without " for" is kept whole.
		return ShadowLog.getLogsForTag("FragmentManager").stream().map(l -> l.msg.split(" for")[0]).toList();
	}

	@Test
	public void activityResult() {
		launchBoth();
		Intent data = new Intent();
		TaggedHandler handler = new TaggedHandler(0, host);
		handler.onActivityResult(new ActivityResultData(5, data));
		// The activity result goes to the last launched request, "b" with code 2, and carries
		// result code 5 and the same Intent.
		assertEquals(List.of(2, 5, data), List.of(second.requestCode, second.resultCode, second.data));
		// Only the fragments are cleared and launchedRequests is kept, so the next two results
		// find no fragment to receive them.
		host.fragments.clear();
		handler.onActivityResult(new ActivityResultData(6, data));
		handler.onActivityResult(new ActivityResultData(7, data));
		// Neither later result reaches the first fragment, because its data field stays null.
		assertNull(first.data);
		// The first of the two calls logs "Activity result delivered…" and the second "No
		// Activities were started…", so the two calls take different paths.
		assertEquals(List.of("Activity result delivered", "No Activities were started"), warnings());
	}

	@Test
	public void permissionResult() {
		launchBoth();
		Map<String, Boolean> result = new LinkedHashMap<>();
		result.put("CAMERA", true);
		result.put("MIC", false);
		MultiTypeHandler handler = new MultiTypeHandler(0, host);
		handler.onActivityResult(result);
		// Unlike the activity result, the permission result goes to the first launched request,
		// "a" with code 1.
		assertEquals(1, first.requestCode);
		// The LinkedHashMap keeps insertion order, and true and false become 0 and -1 (Android's
		// PERMISSION_GRANTED and PERMISSION_DENIED).
		assertEquals("[CAMERA, MIC][0, -1]", Arrays.toString(first.permissions) + Arrays.toString(first.grantResults));
		assertNull(second.permissions);
		// With no launched requests left, the same delivery only logs a warning; the earlier
		// delivery logged nothing under the tag.
		host.launchedRequests.clear();
		handler.onActivityResult(result);
		assertEquals(List.of("No permissions were requested"), warnings());
	}

	@Test
	public void misc() {
		Object component = Registry.INSTANCE.lookup(RegisteredComponent.class);
		// Two separate constructions with 18 both expose the instance that the Registry returns.
		assertSame(component, new TaggedHandler(18).target);
		assertSame(component, new TaggedHandler(18).target);
		assertThrows(NullPointerException.class, () -> new TaggedHandler((Responder) null));
		assertEquals("[Result: <Value: 5>]", new TaggedHandler(1, 5).toString());
		assertEquals("<x>", new TaggedHandler(12, "x").toString());
	}
}
