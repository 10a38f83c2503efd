/*
 * Singleton that logs each exit result and hands the code and message to native code;
 * UCGameSdkTest expects codes -10, -703 and -702 here.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

public class ExitListener {
	private static final String TAG = "JNI_ExitListener";
	private static final ExitListener _instance = new ExitListener();

	public static ExitListener getInstance() {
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
