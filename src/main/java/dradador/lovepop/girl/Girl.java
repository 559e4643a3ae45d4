/*
 * Cocos2d-x activity that loads the native "game" library. Before super.onCreate, it passes itself
 * to the native helper, the data-stat SDK and Egame_SDK. It forwards resume and pause to the
 * statistics SDK.
 */
package dradador.lovepop.girl;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;

import dradador.lovepop.girl.datastat.DataStatSDK;

public class Girl extends Cocos2dxActivity{
	static 
	{
		System.loadLibrary("game");
	}
	private static Girl s_instance;

	@Override
	public void onCreate(Bundle savedInstanceState){
		// The static instance lets the static dataStat method reach the activity.
		s_instance = this;
		PSNative.init(this);
		DataStatSDK.init(this);
		Egame_SDK.setContext(this);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();

		DataStatSDK.onResume(s_instance);
	}

	@Override
	protected void onPause() {
		super.onPause();

		DataStatSDK.onPause(s_instance);
	}
	//数据统计
	public static void dataStat(String eventId,String eventLabel,final int luaFunctionId) {
		// luaFunctionId is released without being called, so Lua gets no reply.
		DataStatSDK.onEvent(s_instance, eventId, eventLabel);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
	}
}
