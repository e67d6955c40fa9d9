/*
 * Unit tests of two option builders. TaggedHandler(7) edits a ScanConfig with radius, opacity,
 * points, scale and callback. MultiTypeHandler(9) edits a b4.l_2 ground overlay options object
 * through the setters named in g7.s_2. Each test reads the object back through the handler and
 * checks its fields directly after each setter. fails checks both the exception type and its exact
 * message.
 */
package app.messaging;

import static org.junit.Assert.*;

import app.handlers.TaggedHandler;
import b4.l_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import scan.ScanConfig;
import scan.ScanMode;

public class MapsTest {
	static final Class<IllegalArgumentException> IAE = IllegalArgumentException.class;

	/**
	 * Asserts that r throws type with exactly message; a different message or no exception fails
	 * the test.
	 */
	static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable r) {
		assertEquals(message, assertThrows(type, r).getMessage());
	}

	@Test
	public void heatmapOptions() {
		TaggedHandler h = new TaggedHandler(7);
		ScanConfig c = (ScanConfig) h.target;
		assertEquals(20, c.radius);
		assertEquals(0.7, c.opacity, 0);
		// The handler starts with radius 20, opacity 0.7 and ScanMode.DEFAULT as callback.
		assertEquals(ScanMode.DEFAULT, c.callback);
		ArrayList<Object> points = new ArrayList<>(List.of(1, 2));
		h.setPoints(points);
		assertSame(points, c.points);
		// An empty point list is rejected with an exception, but a non-empty list is stored as the
		// same instance, not copied.
		fails(IAE, "No input points.", () -> h.setPoints(new ArrayList<>()));
		h.setOpacity(1);
		assertEquals(1, c.opacity, 0);
		for (double o : new double[] {1.5, Double.NaN}) {
			fails(IAE, "Opacity must be in range [0, 1]", () -> h.setOpacity(o));
			// The rejected value is still stored (1.5, and NaN, which JUnit's delta compare treats
			// as equal), so the setter writes before it checks.
			assertEquals(o, c.opacity, 0);
		}
		// 10 and 50 are the inclusive radius limits; 9 and 51 just outside them throw, yet are
		// still stored.
		for (int r : new int[] {10, 50}) {
			h.setRadius(r);
			assertEquals(r, c.radius);
		}
		for (int r : new int[] {9, 51}) {
			fails(IAE, "Radius not within bounds.", () -> h.setRadius(r));
			assertEquals(r, c.radius);
		}
		h.setScale(2.5);
		assertEquals(2.5, c.scale, 0);
		h.setCallback(null);
		assertNull(c.callback);
	}

	@Test
	public void groundOverlayOptions() {
		MultiTypeHandler h = new MultiTypeHandler(9);
		l_2 o = (l_2) h.getPayload();
		// Defaults: visible (W) on, a0 off, transparency 0 and anchor (0.5, 0.5).
		assertTrue(o.W && !o.a0);
		assertArrayEquals(new float[] {0, 0.5f, 0.5f}, new float[] {o.X, o.Y, o.Z}, 0);
		h.setBearing(-30);
		float u = o.U;
		h.setBearing(725);
		// Bearings are wrapped into [0, 360): -30 becomes 330 and 725 becomes 725 − 2·360 = 5.
		assertArrayEquals(new float[] {330, 5}, new float[] {u, o.U}, 0);
		h.setTransparency(0.4f);
		assertEquals(0.4f, o.X, 0);
		fails(IAE, "Transparency must be in the range [0..1]", () -> h.setTransparency(1.5f));
		h.setAnchor(0.2f, 0.8f);
		// a sets the z-index, which lands in V.
		h.a(3);
		h.setDraggable(true);
		h.setVisible(false);
		b4.c_2 image = new b4.c_2(null);
		h.setImage(image);
		assertArrayEquals(new float[] {0.2f, 0.8f, 3}, new float[] {o.Y, o.Z, o.V}, 0);
		// setDraggable(true) turns a0 on and setVisible(false) turns W off.
		assertTrue(o.a0 && !o.W);
		assertSame(image, o.P);
		LatLng at = new LatLng(1, 2);
		h.setPosition(at, 100f, null);
		assertEquals(at, o.Q);
		// A null height is stored as -1, while width 100 is kept as given.
		assertArrayEquals(new float[] {100, -1}, new float[] {o.R, o.S}, 0);
		h.setPosition(at, 100f, 50f);
		assertArrayEquals(new float[] {100, 50}, new float[] {o.R, o.S}, 0);
		fails(IAE, "Width must be non-negative", () -> h.setPosition(at, -1f, null));
		fails(IAE, "Height must be non-negative", () -> h.setPosition(at, 1f, -1f));
		LatLngBounds bounds = new LatLngBounds(at, at);
		// Once a position is set, bounds are refused, and the message embeds the LatLng record's
		// toString.
		fails(IllegalStateException.class, "Position has already been set using position: " + at, () -> h.setPositionFromBounds(bounds));

		// A fresh handler is needed to test the reverse order, because h already has a position.
		MultiTypeHandler b = new MultiTypeHandler(9);
		b.setPositionFromBounds(bounds);
		fails(IllegalStateException.class, "Position has already been set using positionFromBounds", () -> b.setPosition(at, 1f, null));
	}
}
