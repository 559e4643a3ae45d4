// Stand-in for the Cocos2d-x engine's native helper (not rebuilt here): it only holds the activity.
package org.cocos2dx.utils;

import android.app.Activity;

public class PSNative {
	static Activity mContext;

	public static void init(Activity context) {
		mContext = context;
	}
}
