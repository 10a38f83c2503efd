// Stand-in for the Downjoy SDK's logout callback: the SDK is not in this project.
package com.downjoy;

public interface LogoutListener {
	void onLogoutSuccess();

	void onLogoutError(String msg);
}
