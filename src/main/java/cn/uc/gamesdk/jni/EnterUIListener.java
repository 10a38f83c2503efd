/*
 * Singleton bridge that logs each result under its tag, then passes the code and message unchanged
 * to the native method; UCGameSdkTest asserts that exact log line.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

public class EnterUIListener {
	private static final String TAG = "JNI_EnterUIListener";
	private static final EnterUIListener _instance = new EnterUIListener();

	public static EnterUIListener getInstance() {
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
