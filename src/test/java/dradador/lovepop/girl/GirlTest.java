/*
 * Robolectric tests that launch the app's launcher activity, expected to be Girl, and check its
 * behaviour through the log lines written by the stubbed analytics, pay SDK and Lua bridge. Each
 * check reads the messages logged under one tag, in order. Two static switches are shared across
 * tests, DataStatSDK.bStat and the EgamePay answer, so tests change them and @After restores them.
 */
package dradador.lovepop.girl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.egame.terminal.paysdk.EgamePay;

import dradador.lovepop.girl.datastat.DataStatSDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GirlTest {
	private ActivityController<? extends Activity> controller;
	private Girl girl;

	/** Starts the app as Android does: the launcher activity that the manifest names, up to resumed. */
	@Before
	public void startFromLauncher() throws Exception {
		// Echoes every log line to standard output, so a failing run shows what was logged.
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		// The package manager gives the launcher intent that the manifest declares; if there is
		// none this is null and setup fails on getComponent.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, postCreate and resume, and makes it
		// visible, before any test runs.
		controller = Robolectric.buildActivity(launcher, launch).setup();
		// Throws ClassCastException if the manifest's launcher is not Girl.
		girl = (Girl) controller.get();
	}

	/**
	 * Static fields outlive each test instance, so a test that turns stats off or changes the pay
	 * answer would otherwise change later tests.
	 */
	@After
	public void reset() {
		DataStatSDK.bStat = true;
		EgamePay.setAnswerForTest(EgamePay.Answer.FAILED);
	}

	/**
	 * Gathers only the message text for one tag, in the order logged.
	 */
	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> lua() {
		return log("Cocos2dxLuaJavaBridge");
	}

	@Test
	public void startReachesResumedAndHandsTheActivityOn() {
		assertTrue(girl.isResumed());
		// Startup logs exactly these two TCAgent lines, which is why the other tests read new
		// entries from index 2.
		assertEquals(List.of("init dradador.lovepop.girl", "session start Girl"), log("TCAgent"));
		assertSame(girl, Egame_SDK.context);
	}

	@Test
	public void sessionAnalyticsFollowPauseAndResumeUnlessStatIsOff() {
		controller.pause();
		assertTrue(log("TCAgent").get(2).startsWith("session end Girl after "));
		DataStatSDK.bStat = false;
		// With stats off, resuming and pausing log nothing more, so the count stays at the three
		// entries from before.
		controller.resume().pause();
		assertEquals(3, log("TCAgent").size());
	}

	@Test
	public void dataStatSendsTheEventWithoutReplyUnlessStatIsOff() {
		Girl.dataStat("level_win", "3", 7);
		assertEquals("event level_win label 3", log("TCAgent").get(2));
		DataStatSDK.bStat = false;
		Girl.dataStat("level_win", "4", 7);
		assertEquals(3, log("TCAgent").size());
		// The callback is released after both calls, even when stats are off, and it is never
		// called with a value.
		assertEquals(List.of("releaseLuaFunction(7)", "releaseLuaFunction(7)"), lua());
	}

	@Test
	public void initializeSdkInitsPayThenAnswersZero() {
		Egame_SDK.initializeSDK("pid", "key", 5);
		assertEquals(List.of("init Girl"), log("EgamePay"));
		assertEquals(List.of("callLuaFunctionWithString(5, 0)", "releaseLuaFunction(5)"), lua());
	}

	@Test
	public void openUrlStartsAViewIntent() {
		Egame_SDK.openUrl("http://localhost/more", 6);
		Intent started = shadowOf(girl).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://localhost/more", started.getDataString());
	}

	@Test
	public void paymentTellsLuaEachOutcome() {
		Egame_SDK.payment("A1", "gold", "42", 9);
		assertEquals("订购失败", ShadowToast.getTextOfLatestToast());
		EgamePay.setAnswerForTest(EgamePay.Answer.PAID);
		Egame_SDK.payment("A1", "gold", "42", 9);
		assertEquals("订购成功", ShadowToast.getTextOfLatestToast());
		EgamePay.setAnswerForTest(EgamePay.Answer.CANCELLED);
		Egame_SDK.payment("A1", "gold", "42", 9);
		assertEquals("订购取消", ShadowToast.getTextOfLatestToast());
		// Failure and cancel both send "A1,42,A1"; success sends the same with ",42" added. Every
		// outcome releases callback 9.
		assertEquals(List.of("callLuaFunctionWithString(9, A1,42,A1)", "releaseLuaFunction(9)",
				"callLuaFunctionWithString(9, A1,42,A1,42)", "releaseLuaFunction(9)",
				"callLuaFunctionWithString(9, A1,42,A1)", "releaseLuaFunction(9)"), lua());
	}
}
