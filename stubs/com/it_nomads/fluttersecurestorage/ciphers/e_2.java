// Stand-in for the API 28 task description helper that the app's shrunk code shares.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.app.ActivityManager;

public class e_2 {
	public static ActivityManager.TaskDescription b(String label, int color) {
		return new ActivityManager.TaskDescription(label, 0, color);
	}
}
