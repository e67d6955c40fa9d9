// Stand-in for the Flutter process-text plugin: runs the activities that handle ACTION_PROCESS_TEXT.
package b7;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import results.MethodResult;

public class b_2 {
	private final Activity activity;
	private final Map<Integer, MethodResult> pending = new HashMap<>();
	private int nextRequestCode;

	public b_2(Activity activity) {
		this.activity = activity;
	}

	private static Intent processText() {
		return new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
	}

	private List<ResolveInfo> activities() {
		return activity.getPackageManager().queryIntentActivities(processText(), 0);
	}

	/** The text actions: activity name to label. */
	public Map<String, String> c() {
		Map<String, String> actions = new HashMap<>();
		for (ResolveInfo info : activities()) {
			actions.put(info.activityInfo.name, info.loadLabel(activity.getPackageManager()).toString());
		}
		return actions;
	}

	/** Starts the action's activity on text; result gets the text it hands back. */
	public void b(String id, String text, Boolean readOnly, MethodResult result) {
		for (ResolveInfo info : activities()) {
			if (info.activityInfo.name.equals(id)) {
				int requestCode = nextRequestCode++;
				pending.put(requestCode, result);
				activity.startActivityForResult(processText()
						.setClassName(info.activityInfo.packageName, id)
						.putExtra(Intent.EXTRA_PROCESS_TEXT, text)
						.putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly), requestCode);
				return;
			}
		}
		result.error("error", "Text processing activity not found", null);
	}

	/**
	 * Returns nothing here, unlike the Flutter plugin, whose activity result listener returns a
	 * boolean telling whether it handled the request code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		MethodResult result = pending.remove(requestCode);
		if (result != null) {
			result.success(resultCode == Activity.RESULT_OK && data != null
					? data.getStringExtra(Intent.EXTRA_PROCESS_TEXT) : null);
		}
	}
}
