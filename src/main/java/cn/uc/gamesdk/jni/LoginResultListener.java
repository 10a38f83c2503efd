/*
 * Singleton relaying login results: each is logged and then passed to the native method; the tests
 * expect 0, -10 or -600 with the login dialog's message.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

public class LoginResultListener {
	private static final String TAG = "JNI_LoginResultListener";
	private static final LoginResultListener _instance = new LoginResultListener();

	public static LoginResultListener getInstance() {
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
