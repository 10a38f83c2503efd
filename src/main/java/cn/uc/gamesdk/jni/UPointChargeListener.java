/*
 * Singleton that logs each UPointCharge result and forwards the code and message to the native
 * method; UCGameSdkTest asserts on that log line.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

public class UPointChargeListener {
	private static final String TAG = "JNI_UPointChargeListener";
	private static final UPointChargeListener _instance = new UPointChargeListener();

	public static UPointChargeListener getInstance() {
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
