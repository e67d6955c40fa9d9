package compat;

import android.hardware.camera2.CameraCaptureSession;

/** A capture session wrapper for API 28 and later, where no handler is needed. */
public class ModernSessionImpl {
	public final CameraCaptureSession session;
	public final HandlerWrapper handler;

	public ModernSessionImpl(CameraCaptureSession session, HandlerWrapper handler) {
		this.session = session;
		this.handler = handler;
	}
}
