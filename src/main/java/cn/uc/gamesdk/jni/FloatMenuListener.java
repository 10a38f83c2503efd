/*
 * Singleton relaying float-button results: the code and message are logged as "callback: code,
 * msg" and then passed unchanged to the native method.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

public class FloatMenuListener {
	private static final String TAG = "JNI_FloatMenuListener";
	private static final FloatMenuListener _instance = new FloatMenuListener();

	public static FloatMenuListener getInstance() {
		return _instance;
	}

	/**
	 * 把结果交回游戏(native)
	 */
	public void callback(int resultCode, String msg) {
		Log.d(TAG, "callback: " + resultCode + ", " + msg);
		nativeCallback(resultCode, msg);
	}

	private native void nativeCallback(int resultCode, String msg);
}
