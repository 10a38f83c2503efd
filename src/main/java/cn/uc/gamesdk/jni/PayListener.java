/*
 * Singleton relaying payment results: native code receives the order record itself, while the log
 * shows only the order's id and amount.
 */
package cn.uc.gamesdk.jni;

import android.util.Log;

import cn.uc.gamesdk.info.OrderInfo;

public class PayListener {
	private static final String TAG = "JNI_PayListener";
	private static final PayListener _instance = new PayListener();

	public static PayListener getInstance() {
		return _instance;
	}

	/**
	 * 把支付结果交回游戏(native), orderInfo 可为 null
	 */
	public void callback(int resultCode, OrderInfo orderInfo) {
		// A null order logs "no order"; an order whose id was never set logs as "null, 0.0".
		Log.d(TAG, "callback: " + resultCode + ", " + (orderInfo != null ? orderInfo.getOrderId() + ", " + orderInfo.getOrderAmount() : "no order"));
		nativeCallback(resultCode, orderInfo);
	}

	private native void nativeCallback(int resultCode, OrderInfo orderInfo);
}
