// Stand-in for the Downjoy sign-in and payment SDK: the SDK and its servers are not rebuilt.
// Login is a plain dialog that signs in any account name on this device; payment answers unpaid.
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import java.util.UUID;

public class Downjoy {
	private static final String TAG = "Downjoy";

	/** Set only by tests: when true, payment answers paid. */
	public static boolean paid = false;

	private boolean loggedIn = false;
	private LogoutListener logoutListener;

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey, InitListener initListener) {
		Downjoy downjoy = new Downjoy();
		initListener.onInitComplete();
		return downjoy;
	}

	public void openLoginDialog(Activity activity, final CallbackListener<LoginInfo> listener) {
		final EditText account = new EditText(activity);
		new AlertDialog.Builder(activity)
				.setTitle("Downjoy")
				.setView(account)
				.setPositiveButton("Login", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String name = account.getText().toString().trim();
						if (name.isEmpty()) {
							listener.callback(2001, new LoginInfo("account is empty", null, null, null));
							return;
						}
						loggedIn = true;
						String umid = UUID.nameUUIDFromBytes(name.getBytes()).toString();
						listener.callback(2000, new LoginInfo("", UUID.randomUUID().toString(), umid, name));
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(2002, new LoginInfo("login cancelled", null, null, null));
					}
				})
				.show();
	}

	public void openPaymentDialog(Activity activity, float amount, String name, String desc, String orderId, CallbackListener<String> listener) {
		Log.d(TAG, "payment " + orderId + ": " + amount + " for " + name);
		if (paid) {
			listener.callback(2000, orderId);
		} else {
			listener.callback(2001, "unpaid: no billing service");
		}
	}

	public void setLogoutListener(LogoutListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	public void logout(Activity activity) {
		if (loggedIn) {
			loggedIn = false;
			logoutListener.onLogoutSuccess();
		} else {
			logoutListener.onLogoutError("nobody is logged in");
		}
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		Log.d(TAG, "showDownjoyIconAfterLogined " + show);
	}

	public void setInitLocation(int location) {
		Log.d(TAG, "setInitLocation " + location);
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume(Activity activity) {
		Log.d(TAG, "resume");
	}

	public void destroy() {
		Log.d(TAG, "destroy");
	}
}
