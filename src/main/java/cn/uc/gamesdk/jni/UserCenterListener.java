/*
 * Singleton relaying user-center results: each is logged, then passed to the native call; a null
 * message is logged as "null" by string concatenation.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

public class UserCenterListener {
	private static final String TAG = "JNI_UserCenterListener";
	private static final UserCenterListener _instance = new UserCenterListener();

	public static UserCenterListener getInstance() {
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
