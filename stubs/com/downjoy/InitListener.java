// Stand-in for the Downjoy SDK's init callback: the SDK is not in this project.
package com.downjoy;

public interface InitListener {
	void onInitComplete();
}
