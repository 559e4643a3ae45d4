/*
 * Connects Lua script calls to the Egame payment SDK and the system browser. setContext must run
 * first, because every later method uses the static context. SDK work runs on the Android UI
 * thread. Replies return to Lua on the GL thread, and after each reply the Lua callback is
 * released.
 */
package dradador.lovepop.girl;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import java.util.HashMap;
import java.util.Map;

public class Egame_SDK{
	 static Cocos2dxActivity context;
	public static void setContext(Cocos2dxActivity activity){
		context = activity;
	}
	/**
	 * Lua receives "0" after EgamePay.init returns on the UI thread.
	 */
	public static void initializeSDK(String packageid,String packagekey,final int luaFunctionId){
		context.runOnUiThread(new Runnable() {
			public void run() {
				EgamePay.init(context);
				context.runOnGLThread(new Runnable() {
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, "0");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
					}
				});
			}
		});
	}

	/**
	 * Opens the URL with an ACTION_VIEW intent, so the system picks the app that handles it.
	 */
	public static void openUrl(final String url, final int luaFunctionId) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				context.startActivity(intent);
			}
		});
		// Lua calls in on the GL thread and takes no reply, so its callback is released here.
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
	}

	public static void payment(final String paycode,final String product,final String orderid,final int luaFunctionId){
			context.runOnUiThread(new Runnable() {
				public void run() {
					// The pay code goes in as toolsAlias and the product text as toolsDesc.
					HashMap<String, String> payParams = new HashMap<String, String>();
					payParams.put("toolsAlias", paycode);
					payParams.put("toolsDesc", product);
					EgamePay.pay(context, payParams, new EgamePayListener() {
						@Override
						public void paySuccess(Map<String, String> params) {
							// Success builds four fields: paycode "A1" and order "O9" give
							// "A1,O9,A1,O9". Failure and cancel send only three fields,
							// "A1,O9,A1", so the field count is what sets success apart.
							String tmp = String.valueOf(paycode);
							tmp += ","+orderid;
							tmp += ","+paycode;
							tmp += ","+orderid;
							final String ret = tmp;
							Toast.makeText(context, "订购成功", Toast.LENGTH_SHORT).show();
							// Lua bridge calls are posted to the GL thread, where the Cocos2d-x
							// Lua state runs.
							context.runOnGLThread(new Runnable() {
								public void run() {
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, ret);
									Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
								}
							});
						}
						//支付失败
						@Override
						public void payFailed(Map<String, String> params, int errorInt) {
							// This string matches the cancel reply exactly, so Lua gets the same
							// string for a failure and a cancel.
							String tmp = String.valueOf(paycode);
							tmp += ","+orderid;
							tmp += ","+paycode;
							final String ret = tmp;
							Toast.makeText(context, "订购失败", Toast.LENGTH_SHORT).show();
							context.runOnGLThread(new Runnable() {
								public void run() {
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, ret);
									Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
								}
							});

						}
						//取消支付
						@Override
						public void payCancel(Map<String, String> params) {
							String tmp = String.valueOf(paycode);
							tmp += ","+orderid;
							tmp += ","+paycode;
							final String ret = tmp;
							Toast.makeText(context, "订购取消", Toast.LENGTH_SHORT).show();
							context.runOnGLThread(new Runnable() {
								public void run() {
									Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, ret);
									Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
								}
							});
						}
					});
				}
			});
	}

}
