package legacy;

import android.hardware.camera2.CameraCaptureSession;
import compat.HandlerWrapper;
import compat.ModernSessionImpl;

/** A capture session wrapper below API 28, whose callbacks run on the wrapped handler. */
public class LegacySessionImpl extends ModernSessionImpl {
	public LegacySessionImpl(CameraCaptureSession session, HandlerWrapper handler) {
		super(session, handler);
	}
}
