/*
 * Robolectric tests that drive UCGameSdk's static calls against the Downjoy stub and judge each
 * result by the last line its JNI listener logged. Every test clears the SDK statics and builds an
 * SGLM activity first, and most call init, because calls made before it report -10. Login goes
 * through the stub's AlertDialog: a name is typed, a button is clicked and the main looper is
 * idled.
 */
package cn.uc.gamesdk.jni;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.downjoy.Downjoy;
import com.mf.sglm.dangle.SGLM;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UCGameSdkTest {
	/** UCGameSdk keeps its SDK and login in statics that outlive a test. */
	public static void resetSdk() throws Exception {
		// Reflection is used here, so renaming either private static in UCGameSdk makes this throw
		// NoSuchFieldException; set(null, null) works because the fields are static.
		for (String name : new String[] {"_downjoy", "_loginInfo"}) {
			Field field = UCGameSdk.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		// Payments answer unpaid unless a test opts in.
		Downjoy.paid = false;
	}

	/** The last message logged under tag. */
	public static String last(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Null when nothing was logged under the tag, so a test can tell a missing callback from
		// an empty one.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Before
	public void startGame() throws Exception {
		resetSdk();
		Robolectric.buildActivity(SGLM.class).setup();
	}

	public static void init() {
		UCGameSdk.initSDK(false, UCGameSdk.LOGLEVEL_DEBUG, 1, 1, 1, "s1", false, true);
	}

	private static void login(String name, int button) {
		UCGameSdk.login(false, "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void initReportsSuccess() {
		init();
		assertEquals("callback: 0, ", last("JNI_InitResultListener"));
	}

	@Test
	public void loginFillsTheUser() {
		// Before any login the getters give empty strings, not null.
		assertEquals("", UCGameSdk.getSid());
		assertEquals("", UCGameSdk.getUid());
		assertEquals("", UCGameSdk.getNickName());
		init();
		login("alice", DialogInterface.BUTTON_POSITIVE);
		assertEquals("callback: 0, ", last("JNI_LoginResultListener"));
		assertEquals("alice", UCGameSdk.getNickName());
		assertFalse(UCGameSdk.getUid().isEmpty());
		assertFalse(UCGameSdk.getSid().isEmpty());
	}

	@Test
	public void loginFailuresReportTheirCodes() {
		// Before init, login reports -10 at once with an empty message.
		UCGameSdk.login(false, "");
		assertEquals("callback: -10, ", last("JNI_LoginResultListener"));
		init();
		// The stub trims the name, so " " counts as empty: its 2001 shows up here as -10 with the
		// stub's message, and Cancel's 2002 shows up as -600.
		login(" ", DialogInterface.BUTTON_POSITIVE);
		assertEquals("callback: -10, account is empty", last("JNI_LoginResultListener"));
		login("bob", DialogInterface.BUTTON_NEGATIVE);
		assertEquals("callback: -600, login cancelled", last("JNI_LoginResultListener"));
		assertEquals("", UCGameSdk.getNickName());
	}

	@Test
	public void floatButtonIsShownPlacedAndHidden() {
		init();
		UCGameSdk.createFloatButton();
		assertEquals("callback: 0, ", last("JNI_FloatMenuListener"));
		assertEquals("showDownjoyIconAfterLogined true", last("Downjoy"));
		UCGameSdk.showFloatButton(0f, 0f, true);
		assertEquals("setInitLocation 4", last("Downjoy"));
		UCGameSdk.destroyFloatButton();
		assertEquals("showDownjoyIconAfterLogined false", last("Downjoy"));
	}

	@Test
	public void payReportsUnpaidPaidAndNoSdk() {
		UCGameSdk.pay(false, 6f, 1, "gem", "60 gems", "1", "", "", "");
		// With no SDK there is no order at all, hence "no order".
		assertEquals("callback: -10, no order", last("JNI_PayListener"));
		init();
		UCGameSdk.pay(false, 6f, 1, "gem", "60 gems", "1", "", "", "");
		// Unpaid: the stub's 2001 shows up as -2, with an order carrying a null id and amount 0.0.
		assertEquals("callback: -2, null, 0.0", last("JNI_PayListener"));

		Downjoy.paid = true;
		UCGameSdk.pay(false, 6f, 1, "gem", "60 gems", "1", "", "", "");
		// The stub logs "payment <id>: <amount> for <name>"; splitting on a space or a colon puts
		// the id at index 1.
		String orderId = last("Downjoy").split("[ :]")[1];
		assertTrue(orderId.startsWith("mf"));
		assertEquals("callback: 0, " + orderId + ", 6.0", last("JNI_PayListener"));
	}

	@Test
	public void platformPagesReportSuccess() {
		UCGameSdk.uPointCharge();
		UCGameSdk.enterUserCenter();
		UCGameSdk.enterUI("friend.add");
		assertEquals("callback: 0, ", last("JNI_UPointChargeListener"));
		assertEquals("callback: 0, ", last("JNI_UserCenterListener"));
		assertEquals("callback: 0, ", last("JNI_EnterUIListener"));
	}

	@Test
	public void exitLogsOutAndDropsTheSdk() {
		UCGameSdk.exitSDK();
		assertEquals("callback: -10, ", last("JNI_ExitListener"));
		init();
		UCGameSdk.exitSDK();
		// The stub's logout fails when nobody signed in, which shows up as -703 with its message;
		// after a login it succeeds and shows up as -702.
		assertEquals("callback: -703, nobody is logged in", last("JNI_ExitListener"));
		login("alice", DialogInterface.BUTTON_POSITIVE);
		UCGameSdk.exitSDK();
		assertEquals("callback: -702, ", last("JNI_ExitListener"));
		// -10 again shows that exit cleared the SDK, so init is needed again.
		UCGameSdk.login(false, "");
		assertEquals("callback: -10, ", last("JNI_LoginResultListener"));
	}

	@Test
	public void tradeNumberIsDateAndRandomPart() {
		// The pattern is mf, ten digits, then either a minus sign with one to four digits or one
		// to five digits.
		assertTrue(UCGameSdk.generateTradeNumber().matches("mf\\d{10}(-\\d{1,4}|\\d{1,5})"));
	}
}
