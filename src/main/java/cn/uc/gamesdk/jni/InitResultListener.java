/*
 * Singleton relaying init results to native code after logging them; UCGameSdkTest checks the
 * exact line "callback: 0, ", so changing the format breaks it.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

public class InitResultListener {
	private static final String TAG = "JNI_InitResultListener";
	private static final InitResultListener _instance = new InitResultListener();

	public static InitResultListener getInstance() {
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
