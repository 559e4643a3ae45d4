// Stand-in for the pay SDK (billing is not rebuilt here). pay answers unpaid: payFailed with
// NOT_PAID; init is logged under the tag EgamePay. Only a test's own call to setAnswerForTest
// makes it answer paid or cancelled.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public enum Answer { PAID, FAILED, CANCELLED }

	public static final int NOT_PAID = -1;
	private static Answer answer = Answer.FAILED;

	public static void setAnswerForTest(Answer testAnswer) {
		answer = testAnswer;
	}

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity.getLocalClassName());
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		switch (answer) {
			case PAID: listener.paySuccess(params); break;
			case CANCELLED: listener.payCancel(params); break;
			default: listener.payFailed(params, NOT_PAID);
		}
	}
}
