// Stand-in for the Downjoy SDK's result callback: the SDK is not in this project.
package com.downjoy;

public interface CallbackListener<T> {
	void callback(int status, T t);
}
