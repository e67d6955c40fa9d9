// Stand-in for the holder of the application context; the start sets it.
package u3;

import android.content.Context;

public class l1_2 {
	public static Context a;
}
