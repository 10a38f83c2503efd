/*
 * Hosts the Cocos2d-x Lua game and ties its lifecycle to UCGameSdk. onCreate registers the
 * activity with the SDK. onResume and onPause forward to the SDK and take and release a screen-dim
 * wake lock. onDestroy removes the float button and starts the SDK logout.
 */
package com.mf.sglm.dangle;

import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import cn.uc.gamesdk.jni.UCGameSdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SGLM extends Cocos2dxActivity {
	/**
	 * The tag takes Cocos2dxActivity's simple name, so these logs appear under that name rather
	 * than SGLM.
	 */
	private static final String TAG = Cocos2dxActivity.class.getSimpleName();
	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;
	
	static {
		// Loads the native library once, when the class is first initialised, before any activity
		// instance exists.
		System.loadLibrary("cocos2dlua");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "=== onCreate() ===");
		super.onCreate(savedInstanceState);
		
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// The lock is only created here. It is acquired in onResume.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Lock");
		
		// connect with the current context
        UCGameSdk.setCurrentActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		Log.d(TAG, "=== onDestroy() ===");
		
		// hide the float button when the activity destroyed
		UCGameSdk.destroyFloatButton();
		UCGameSdk.exitSDK();
		
		super.onDestroy();
	}

	/**
	 * @return a LuaGLSurfaceView instance
	 */
	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
		Log.d(TAG, "=== onCreateGLSurfaceView() ===");
		return new LuaGLSurfaceView(this);
		
	}
	
	/**
	 * @return value is a instance of GLSurfaceView which has been initialized.
	 */
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {		
		Log.d(TAG, "=== onCreateView() ===");
		
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 5/6/5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
	}
	
	@Override
	public void onResume() {
		Log.d(TAG, "=== onResume() ===");
		
		super.onResume();
		// 保持处于运行状态直到释放WakeLock(最多十分钟)
		wakeLock.acquire(600000);
		
		UCGameSdk.onResume();
	}

	@Override
	public void onPause() {
		Log.d(TAG, "=== onPause() ===");
		
		super.onPause();
		// The lock was acquired with a timeout, so it may already have lapsed, and releasing an
		// unheld lock would throw.
		if(wakeLock.isHeld()) {
			wakeLock.release();
		}
		
		UCGameSdk.onPause();
	}
}
