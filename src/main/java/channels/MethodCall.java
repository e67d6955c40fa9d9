package channels;

import android.view.View;
import engine.EngineMessenger;
import java.util.ArrayList;
import java.util.Objects;
import messaging.MessageCodec;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import style.OverlayStyle;

/**
 * A decoded call: method and arguments. As a channel object, method holds the channel and arguments
 * its plugin. As a message reply, method holds the engine's reply and arguments the codec.
 */
public class MethodCall {
	public final Object method;
	public final Object arguments;

	public MethodCall(Object method, Object arguments) {
		this.method = method;
		this.arguments = arguments;
	}

	/** Sends x back to the engine. */
	public void reply(Object x) {
		((EngineMessenger.Reply) method).reply(((MessageCodec) arguments).encodeMessage(x));
	}

	/** The value whose encoded name, given in the values' order, is encodedName. */
	static <T> T fromValue(T[] values, String encodedName, String... encodedNames) throws NoSuchFieldException {
		for (int i = 0; i < values.length; i++) {
			if (Objects.equals(encodedNames[i], encodedName)) {
				return values[i];
			}
		}
		throw new NoSuchFieldException("No such " + values[0].getClass().getSimpleName() + ": " + encodedName);
	}

	public static OverlayStyle decodeOverlayStyle(MethodCall channel, JSONObject json)
			throws JSONException, NoSuchFieldException {
		OverlayStyle style = new OverlayStyle();
		if (!json.isNull("statusBarColor")) {
			style.statusBarColor = json.getInt("statusBarColor");
		}
		if (!json.isNull("systemNavigationBarColor")) {
			style.systemNavigationBarColor = json.getInt("systemNavigationBarColor");
		}
		if (!json.isNull("statusBarIconBrightness")) {
			String brightness = json.getString("statusBarIconBrightness");
			if (!brightness.equals("Brightness.dark") && !brightness.equals("Brightness.light")) {
				throw new NoSuchFieldException("No such Brightness: " + brightness);
			}
			style.darkStatusBarIcons = brightness.equals("Brightness.dark");
		}
		return style;
	}

	/** The overlays to show, each as the system UI flag that would hide it. */
	public static ArrayList<Integer> decodeOverlays(MethodCall channel, JSONArray json)
			throws JSONException, NoSuchFieldException {
		ArrayList<Integer> overlays = new ArrayList<>();
		for (int i = 0; i < json.length(); i++) {
			String name = json.getString(i);
			if (name.equals("SystemUiOverlay.top")) {
				overlays.add(View.SYSTEM_UI_FLAG_FULLSCREEN);
			} else if (name.equals("SystemUiOverlay.bottom")) {
				overlays.add(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			} else {
				throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
			}
		}
		return overlays;
	}
}
