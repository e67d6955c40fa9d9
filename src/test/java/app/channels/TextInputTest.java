/*
 * Drives text input through the activity's TaggedHandler and inspects the m_2 object behind it,
 * with InputMethodManager shadowed so that restartInput calls are only counted. Tests run at
 * xhdpi, which the bounds test relies on to scale logical sizes by 2. The last two tests build
 * TaggedHandler over a node tracker and over a listener registry instead, checking visibility
 * lookup and listener clearing apart from the activity.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.MainActivity;
import app.handlers.TaggedHandler;
import bridge.MethodChannelBridge;
import callbacks.ReadyCallback;
import channels.EditingClient;
import channels.EditingState;
import engine.EngineMessenger;
import io.flutter.plugin.editing.k_2;
import io.flutter.plugin.editing.l_2;
import io.flutter.plugin.editing.m_2;
import accessibility.AccessibilityChannel;
import listeners.ListenerRegistry;
import messaging.KeyboardChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import semantics.SemanticsNode;
import tracking.NodeTracker;
import visibility.NodeEntry;
import visibility.VisibleRegion;

/** Text input on the start's plugin, visibility and listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi", shadows = TextInputTest.CountingInputMethodManager.class)
public class TextInputTest {
	/**
	 * The counter is static and shared, so each test that reads it sets it to zero first.
	 */
	@Implements(InputMethodManager.class)
	public static class CountingInputMethodManager extends ShadowInputMethodManager {
		static int restarts;

		@Implementation
		@Override
		protected void restartInput(View view) {
			restarts++;
		}
	}

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final TaggedHandler input = activity.textInput;
	/**
	 * The handler's target, cast so that the tests can read and set its fields directly.
	 */
	private final m_2 plugin = (m_2) input.target;

	@Test
	public void startInput() {
		io.flutter.plugin.editing.g old = plugin.h;
		old.a(plugin);
		plugin.p = true;
		plugin.m = new Rect();
		EditingClient client = new EditingClient();
		// The client's autofill bridge carries the state hi with -1,-1, which startInput loads as
		// the new text.
		client.autofill = new MethodChannelBridge(new EngineMessenger(), "autofill", KeyboardChannel.CODEC, null, 22);
		client.autofill.payload = new EditingState("hi", -1, -1);
		input.startInput(5, client);
		assertSame(client, plugin.f);
		// A plain startInput records the framework-client kind and the given id 5.
		assertEquals(k_2.FRAMEWORK_CLIENT, plugin.e.b);
		assertEquals(5, plugin.e.a);
		assertEquals("hi", plugin.h.toString());
		// The plugin listens on the new editable and no longer on the old one.
		assertTrue(plugin.h.listeners.contains(plugin) && !old.listeners.contains(plugin));
		assertTrue(plugin.i && plugin.p);
		// The rect set before the call is cleared, while i and p both end up true.
		assertNull(plugin.m);
		// When the previous target is a virtual-display platform view, the next startInput clears
		// p, and a client without autofill leaves the text empty.
		plugin.e = new l_2(k_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, 3);
		input.startInput(6, new EditingClient());
		assertFalse(plugin.p);
		assertEquals("", plugin.h.toString());
	}

	@Test
	public void focusChanges() {
		// Reset so that only the restarts caused by this test are counted.
		CountingInputMethodManager.restarts = 0;
		plugin.i = true;
		// Focus on id 7 gives the plugin's view focus, switches to a virtual-display platform view
		// with id 7, restarts input once and clears i.
		input.onFocusChanged(7, true);
		assertTrue(plugin.a.hasFocus());
		assertEquals(k_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, plugin.e.b);
		assertEquals(7, plugin.e.a);
		assertEquals(1, CountingInputMethodManager.restarts);
		assertFalse(plugin.i);
		plugin.j = new Object();
		// Losing focus switches to the physical-display kind and clears j.
		input.onFocusChanged(7, false);
		assertEquals(k_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, plugin.e.b);
		assertNull(plugin.j);
	}

	@Test
	public void composingChangeRestartsInput() {
		// The span 1..4 of xabc is abc, the same text as 0..3 of the new state abc.
		plugin.o = new EditingState("xabc", 1, 4);
		CountingInputMethodManager.restarts = 0;
		EditingState same = new EditingState("abc", 0, 3);
		// The text in the spans is unchanged, so there is no restart, but the new state is stored
		// and its text replaces the editable.
		input.updateEditingState(same);
		assertEquals(0, CountingInputMethodManager.restarts);
		assertSame(same, plugin.o);
		assertEquals("abc", plugin.h.toString());
		// abd over 0..3 differs from abc, so input restarts once and i is cleared.
		input.updateEditingState(new EditingState("abd", 0, 3));
		assertEquals(1, CountingInputMethodManager.restarts);
		assertEquals("abd", plugin.h.toString());
		assertFalse(plugin.i);
	}

	@Test
	public void computeBounds() {
		// A column-major identity with translation 2.5,3: the 10x5 box spans 2.5,3 to 12.5,8, and
		// doubling for xhdpi gives 5,6,25,16.
		double[] transform = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 2.5, 3, 0, 1};
		input.computeBounds(10, 5, transform);
		assertEquals(new Rect(5, 6, 25, 16), plugin.m);
		// Here w is 2, so a point maps to ((x+4)/2, (y+6)/2). The corners 2,3 and 7,5.5, doubled,
		// give 4,6,14,11.
		double[] projective = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 4, 6, 0, 2};
		input.computeBounds(10, 5, projective);
		assertEquals(new Rect(4, 6, 14, 11), plugin.m);
	}

	@Test
	public void isVisible() {
		NodeTracker tracker = new NodeTracker();
		SemanticsNode node = new SemanticsNode();
		tracker.entries.put(node, new NodeEntry(3));
		TaggedHandler checker = new TaggedHandler(0, tracker);
		// Visible requires both a region and the node's entry id in it. It is false with no
		// region, still false with an empty region, and true once 3 is added.
		assertFalse(checker.isVisible(node));
		tracker.region = new VisibleRegion();
		assertFalse(checker.isVisible(node));
		tracker.region.visibleIds.add(3);
		assertTrue(checker.isVisible(node));
	}

	@Test
	public void clearListeners() {
		ListenerRegistry registry = new ListenerRegistry();
		ReadyCallback first = new ReadyCallback(), second = new ReadyCallback();
		registry.listeners.add(first);
		registry.listeners.add(second);
		registry.current = first;
		AccessibilityChannel channel = new AccessibilityChannel();
		// Each of the two listeners is notified once and the channel is stored. The list is then
		// emptied and current is cleared.
		new TaggedHandler(0, registry).clearListeners(channel);
		assertEquals(1, first.notified);
		assertEquals(1, second.notified);
		assertSame(channel, registry.channel);
		assertTrue(registry.listeners.isEmpty());
		assertNull(registry.current);
	}
}
