/*
 * Robolectric checks on the SGLM activity's lifecycle: the content view, the wake lock held only
 * while the activity is resumed, and what pause, resume and destroy lead to in Downjoy and the
 * exit listener.
 */
package com.mf.sglm.dangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import cn.uc.gamesdk.jni.UCGameSdkTest;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SGLMTest {
	@Before
	public void resetSdk() throws Exception {
		// UCGameSdk keeps statics across tests, so each test starts from a cleared SDK.
		UCGameSdkTest.resetSdk();
	}

	@Test
	public void runsItsLifecycle() {
		ActivityController<SGLM> controller = Robolectric.buildActivity(SGLM.class).setup();
		SGLM activity = controller.get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The class is compared exactly, so the content must be the plain view, not a
		// LuaGLSurfaceView.
		assertEquals(Cocos2dxGLSurfaceView.class, content.getChildAt(0).getClass());
		assertTrue(activity.wakeLock.isHeld());

		// Init comes first so the Downjoy stub exists to log pause and resume.
		UCGameSdkTest.init();
		controller.pause();
		assertFalse(activity.wakeLock.isHeld());
		assertEquals("pause", UCGameSdkTest.last("Downjoy"));
		controller.resume();
		assertTrue(activity.wakeLock.isHeld());
		assertEquals("resume", UCGameSdkTest.last("Downjoy"));

		controller.pause().stop().destroy();
		assertEquals("showDownjoyIconAfterLogined false", UCGameSdkTest.last("Downjoy"));
		// No login happened, so the stub's logout fails and the exit listener gets -703.
		assertEquals("callback: -703, nobody is logged in", UCGameSdkTest.last("JNI_ExitListener"));
	}

	@Test
	public void makesLuaGLSurfaceView() {
		SGLM activity = Robolectric.buildActivity(SGLM.class).setup().get();
		assertTrue(activity.onCreateGLSurfaceView() instanceof LuaGLSurfaceView);
	}
}
