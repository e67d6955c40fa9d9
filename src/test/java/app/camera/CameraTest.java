/*
 * Checks the camera roles of TaggedHandler, which gets its job from the constructor overload used
 * and exposes what it built as target, alongside MultiTypeHandler and RequestHolder. Image tests
 * use post, which draws a blank frame into a reader's surface and idles the main looper so that
 * queued listener callbacks run before the assertions. One test overrides Build.VERSION.SDK_INT
 * and restores it in a finally block. Every other test builds its own objects, so no state carries
 * over between tests.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.hardware.camera2.CameraCaptureSession;
import android.media.ImageReader;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.impl.*;
import app.handlers.*;
import app.messaging.MultiTypeHandler;
import bridge.CaptureState;
import camera.*;
import compat.ModernSessionImpl;
import image.ImageProxy;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.CancellationException;
import legacy.LegacySessionImpl;
import options.TargetOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import results.MethodResult;
import session.*;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	/**
	 * Locking and posting the whole surface queues one image in the reader. Idling the main looper
	 * then delivers any availability callback before the caller checks.
	 */
	private static void post(ImageReader reader) {
		Surface s = reader.getSurface();
		s.unlockCanvasAndPost(s.lockCanvas(null));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void imageReaderWrapperPassesThroughAndRejectsImagesWithoutRequest() {
		// A 4x4 YUV reader that holds up to two images, so the two posts below never exceed its
		// limit.
		ImageReader reader = ImageReader.newInstance(4, 4, ImageFormat.YUV_420_888, 2);
		// Built over a RequestHolder with a null second argument, the handler passes its getters
		// straight through to the reader.
		TaggedHandler h = new TaggedHandler(new RequestHolder(reader), null);
		assertEquals(Arrays.asList(4, 4, ImageFormat.YUV_420_888, 2), Arrays.asList(h.getWidth(), h.getHeight(), h.getImageFormat(), h.getMaxImages()));
		assertSame(reader.getSurface(), h.getSurface());
		// Nothing has been posted yet, so both acquire calls return null instead of throwing.
		assertNull(h.acquireLatestImage());
		assertNull(h.acquireNextImage());
		List<m1_2> got = new ArrayList<>();
		// The listener runs inline through Runnable::run, and the assertion below shows that it
		// receives the wrapper h, not the raw reader.
		h.setOnImageAvailableListener(got::add, Runnable::run);
		post(reader);
		assertEquals(Arrays.asList(h), got);
		String pending = "Pending request should not be null";
		// Once an image is waiting, acquiring it without a pending request throws rather than
		// handing it out.
		assertEquals(pending, assertThrows(IllegalStateException.class, h::acquireLatestImage).getMessage());
		// After the listener is cleared, a second post must not reach it, so got still holds one
		// entry.
		h.clearOnImageAvailableListener();
		post(reader);
		assertEquals(1, got.size());
		assertEquals(pending, assertThrows(IllegalStateException.class, h::acquireNextImage).getMessage());
		// Closing the wrapper also closes the underlying reader, which the direct acquire then
		// shows.
		h.close();
		assertEquals("ImageReader closed.", assertThrows(IllegalStateException.class, () -> reader.acquireNextImage()).getMessage());
	}

	@Test
	public void captureSessionImplDependsOnApiLevel() {
		// Robolectric instantiates the framework's hidden concrete session class, because
		// CameraCaptureSession itself is abstract.
		CameraCaptureSession session = (CameraCaptureSession) Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl");
		Handler handler = new Handler(Looper.getMainLooper());
		ModernSessionImpl modern = (ModernSessionImpl) new TaggedHandler(session, handler).target;
		assertEquals(ModernSessionImpl.class, modern.getClass());
		assertSame(session, modern.session);
		// At the SDK level this test runs on, the modern implementation keeps the session but
		// drops the handler.
		assertNull(modern.handler);
		int sdk = Build.VERSION.SDK_INT;
		// Faking SDK 27 selects the legacy implementation, which keeps the handler one level down.
		// The finally block restores the real level so that later code sees it.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
		try {
			LegacySessionImpl legacy = (LegacySessionImpl) new TaggedHandler(session, handler).target;
			assertSame(session, legacy.session);
			assertSame(handler, legacy.handler.handler);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	/**
	 * A crop for a 4x3 size and a 2x2 rect at the origin, where only the rotation varies.
	 */
	private static TaggedHandler crop(int rotation) {
		return new TaggedHandler(new Size(4, 3), new Rect(0, 0, 2, 2), rotation);
	}

	@Test
	public void cropRectEquality() {
		TaggedHandler a = crop(90), b = crop(90);
		// Two separately built instances with equal inputs must be equal and hash alike.
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		assertEquals(a, a);
		// A different rotation on its own breaks equality.
		assertNotEquals(a, crop(180));
		// toString is delegated to the wrapped target.
		assertEquals(a.target.toString(), a.toString());
	}

	@Test
	public void useCaseConfigChecksTargetClassAndFillsName() {
		s0_2 bundle = new s0_2();
		TaggedHandler h = new TaggedHandler(bundle);
		// Construction stores CameraTarget as the target class in the bundle.
		assertEquals(CameraTarget.class, bundle.f(TargetOptions.TARGET_CLASS));
		String name = (String) bundle.f(TargetOptions.TARGET_NAME);
		// The generated name is the canonical class name, then a dash, then a UUID.
		// UUID.fromString throws, and so fails the test, if the suffix does not parse.
		String prefix = CameraTarget.class.getCanonicalName() + "-";
		assertTrue(name.startsWith(prefix));
		UUID.fromString(name.substring(prefix.length()));
		assertSame(bundle, h.getMutableConfig());
		v0_2 config = ((TargetConfig) h.getUseCaseConfig()).config;
		// The config taken earlier does not follow later edits to the bundle, so it still reports
		// the generated name.
		bundle.n(TargetOptions.TARGET_NAME, "other");
		assertEquals(name, config.f(TargetOptions.TARGET_NAME));
		// A second construction keeps the existing name rather than generating a new one.
		new TaggedHandler(bundle);
		assertEquals("other", bundle.f(TargetOptions.TARGET_NAME));
		// Any target class other than CameraTarget makes construction throw, with a message that
		// names the offending class.
		bundle.n(TargetOptions.TARGET_CLASS, String.class);
		assertTrue(assertThrows(IllegalArgumentException.class, () -> new TaggedHandler(bundle)).getMessage().contains(String.class.toString()));
	}

	@Test
	public void captureFailureResetsSessionAndReleasesOnlyWhenOpeningOrClosing() {
		CaptureState state = new CaptureState();
		CameraSession session = new CameraSession();
		state.sessionHolder = new MultiTypeHandler(0, session);
		TaggedHandler h = new TaggedHandler(13, state);
		// Only these three states move to RELEASED on a plain failure. OPENED, RELEASED and the
		// cancellation cases keep the state they had.
		List<SessionState> released = Arrays.asList(SessionState.OPENING, SessionState.CLOSED, SessionState.RELEASING);
		// All five states are each paired with a plain failure and a cancellation, giving ten
		// cases.
		for (SessionState s : SessionState.values()) {
			for (Throwable t : new Throwable[] { new RuntimeException(), new CancellationException() }) {
				state.state = s;
				session.session = "open";
				h.handleFailure(t);
				// Every failure, whatever the state or throwable, drops the held session.
				assertNull(session.session);
				// A CancellationException never releases, even from the three releasing states.
				boolean release = released.contains(s) && !(t instanceof CancellationException);
				assertEquals(release ? SessionState.RELEASED : s, state.state);
			}
		}
		// Across the ten failures, exactly three entries are logged under the CaptureSession tag.
		assertEquals(3, ShadowLog.getLogsForTag("CaptureSession").size());
		// ignore accepts null without throwing.
		h.ignore(null);

		// With room for only one image, a second frame cannot be acquired while the first is held.
		ImageReader reader = ImageReader.newInstance(4, 4, ImageFormat.YUV_420_888, 1);
		RequestHolder holder = new RequestHolder(reader);
		post(reader);
		ImageProxy image = holder.acquireLatestImage();
		post(reader);
		// The single slot is taken by image, so acquiring the queued frame throws.
		assertThrows(IllegalStateException.class, holder::acquireNextImage);
		// A failure handler built over the image frees its slot, so the queued frame can now be
		// acquired.
		new TaggedHandler(1, image).handleFailure(new RuntimeException());
		assertNotNull(holder.acquireNextImage());
	}

	@Test
	public void replyPermissionMapsErrors() {
		List<Object> got = new ArrayList<>();
		TaggedHandler h = new TaggedHandler(0, new MethodResult() {
			public void success(Object r) { got.add(r); }
			public void error(String c, String m, Object d) { got.add(Arrays.asList(c, m, d)); }
			public void notImplemented() { got.add("none"); }
		});
		// A null code is answered as success(true) and CameraAccessDenied as success(false). Other
		// codes, such as CameraAccessRestricted, become an error with the given message and null
		// details.
		h.replyPermission(null, null);
		h.replyPermission("CameraAccessDenied", "no");
		h.replyPermission("CameraAccessRestricted", "parental");
		assertEquals(Arrays.asList(true, false, Arrays.asList("CameraAccessRestricted", "parental", null)), got);
	}

	@Test
	public void decodeImageDecodesPng() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3x5 ARGB bitmap is PNG-encoded in memory; decodeImage must recover its size from the
		// wrapped bytes.
		Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Bitmap bitmap = new TaggedHandler(0, null).decodeImage(ByteBuffer.wrap(png.toByteArray()), null);
		assertEquals(Arrays.asList(3, 5), Arrays.asList(bitmap.getWidth(), bitmap.getHeight()));
	}

	@Test
	public void configFromKind() {
		s0_2 held = new s0_2();
		// Kind 2 returns v0_2.R and ignores the held object, while kind 5 returns the held object
		// itself.
		assertSame(v0_2.R, new MultiTypeHandler(2, held).getConfig());
		assertSame(held, new MultiTypeHandler(5, held).getConfig());
	}
}
