// Stand-in for a shared runnable of the app's shrunk code; kind 15 hands its map to the owner's event sink.
package androidx.camera.core.impl;

import app.messaging.MultiTypeHandler;
import java.util.Map;

public class d0_2 implements Runnable {
	private final MultiTypeHandler owner;
	private final Map<?, ?> data;

	public d0_2(MultiTypeHandler owner, int kind, Map<?, ?> data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void run() {
		((y6.g) owner.getPayload()).success(data);
	}
}
