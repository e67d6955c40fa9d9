package activity;

import android.app.Activity;

/** An activity whose back dispatcher runs its registered back callbacks on onBackPressed. */
public interface BackPressOwner {
	Activity getBackDispatcher();
}
