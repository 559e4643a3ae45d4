// Small working replacement for TalkingData's TCAgent (no registry serves it): it records to
// android.util.Log under the tag TCAgent instead of sending to TalkingData.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class TCAgent {
	private static final String TAG = "TCAgent";
	private static long sessionStart;
	private static boolean reporting;

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void setReportUncaughtExceptions(boolean report) {
		if (!report || reporting) {
			return;
		}
		reporting = true;
		final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable error) {
				Log.e(TAG, "uncaught exception in " + thread.getName(), error);
				if (before != null) {
					before.uncaughtException(thread, error);
				}
			}
		});
	}

	public static void onResume(Activity activity) {
		sessionStart = SystemClock.elapsedRealtime();
		Log.i(TAG, "session start " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		long spent = SystemClock.elapsedRealtime() - sessionStart;
		Log.i(TAG, "session end " + activity.getLocalClassName() + " after " + spent + " ms");
	}

	public static void onEvent(Context context, String eventId, String eventLabel) {
		Log.i(TAG, "event " + eventId + " label " + eventLabel);
	}
}
