package restoration;

import java.util.HashMap;
import java.util.Map;
import results.MethodResult;

/** The restoration data; a get that waits for the engine's data is answered once it is given. */
public class RestorationStore {
	public boolean frameworkRequested;
	public boolean engineHasData;
	public boolean waitForData;
	public MethodResult pendingResult;
	public byte[] data;

	public static Map<String, Object> packageData(byte[] data) {
		Map<String, Object> packaged = new HashMap<>();
		packaged.put("enabled", true);
		packaged.put("data", data);
		return packaged;
	}

	public void setData(byte[] data) {
		this.data = data;
		engineHasData = true;
		if (pendingResult != null) {
			pendingResult.success(packageData(data));
			pendingResult = null;
		}
	}
}
