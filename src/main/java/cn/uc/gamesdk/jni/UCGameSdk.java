/*
 * Bridges a fixed set of static game-SDK entry points onto the Downjoy platform and reports each
 * outcome through singleton listeners such as InitResultListener, LoginResultListener and
 * PayListener. All state is static: the host activity, the Downjoy instance that initSDK creates,
 * and the LoginInfo from the last successful login. setCurrentActivity must come first, because
 * most calls post work to that activity's UI thread. initSDK must run before the other platform
 * calls have an instance to use. Without it, login, pay and exitSDK report -10, and the
 * float-button calls skip the platform. Several entry points only log or report success without
 * touching the platform.
 */
package cn.uc.gamesdk.jni;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.info.OrderInfo;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.InitListener;
import com.downjoy.LoginInfo;
import com.downjoy.LogoutListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class UCGameSdk {
	private static final String TAG = "JNI_UCGameSdk";

	// 竖屏
	public static final int ORIENTATION_PORTRAIT = 0;
	// 横屏
	public static final int ORIENTATION_LANDSCAPE = 1;

	// 普通日志
	public static final int LOGLEVEL_DEBUG = 2;
	// 警告日志
	public static final int LOGLEVEL_WARN = 1;
	// 错误日志
	public static final int LOGLEVEL_ERROR = 0;

	// 使用自带登陆界面
	public static final int LOGINFACETYPE_USE_WIDGET = 0;
	// 使用标准手机用户登录界面
	public static final int LOGINFACETYPE_USE_STANDARD = 1;

	/**
	 * Set by setCurrentActivity. Every method that posts to the UI thread dereferences it, so it
	 * must be non-null before those calls.
	 */
	private static Activity _gameActivity = null;
	/**
	 * Created on the UI thread by initSDK and set back to null after a successful logout in
	 * exitSDK. The null checks throughout treat null as not initialised.
	 */
	private static Downjoy _downjoy = null;
	/**
	 * Holds the result of the last successful login, and the getters return empty strings while it
	 * is null. exitSDK leaves it unchanged.
	 */
	private static LoginInfo _loginInfo = null;

	/**
	 * 设置当前活动游戏Activity
	 * @param gameActivity 当前活动游戏Activity
	 */
	public static void setCurrentActivity(Activity gameActivity) {
		Log.d(TAG, "setCurrentActivity calling...");
		_gameActivity = gameActivity;
	}

	/**
	 * 设置平台SDK的日志等级(当前只输出日志)
	 * @param loglevel 设置日志输出等级,参考宏定义LOGLEVEL_XXXX
	 */
	public static void setLogLevel(int loglevel) {
		Log.d(TAG, "setLogLevel calling...");
	}

	/**
	 * 设置游戏的显示方向(当前只输出日志)
	 * @param orientation 设置游戏屏幕方向,参考宏定义ORIENTATION_XXXX
	 */
	public static void setOrientation(int orientation) {
		Log.d(TAG, "setOrientation calling...");
	}

	/**
	 * 设置登陆界面类型(当前只输出日志)
	 * @param loginFaceType 设置登陆界面类型,参考宏定义LOGINFACETYPE_XXXX
	 */
	public static void setLoginUISwitch(int loginFaceType) {
		Log.d(TAG, "setLoginUISwitch calling...");
	}

	/**
	 * 初始化游戏,调用其他接口前务必先调用此接口.
	 * @return 初始化回调 cn.uc.gamesdk.jni.InitResultListener#callback(int
	 *         resultCode, String msg)
	 */
	public static void initSDK(boolean debugMode, int logLevel, int cpId, final int gameId, final int serverId, final String serverName, boolean enablePayHistory, boolean enableLogout) {
		Log.d(TAG, "initSDK calling...");

		_gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				InitListener initListener = new InitListener() {
					public void onInitComplete() {
						// Initialisation reports code 0 only once the platform signals completion,
						// not when initSDK returns.
						InitResultListener.getInstance().callback(0, "");
					}
				};
				
				// The instance is stored only here, so _downjoy stays null until this runnable has
				// run on the UI thread.
				_downjoy = Downjoy.getInstance(_gameActivity, "MERCHANT_ID", "APP_ID", "1", "APP_KEY", initListener);
			}
		});
	}

	/**
	 * 打开登录UI
	 * @return 登录回调 cn.uc.gamesdk.jni.LoginResultListener#callback(int resultCode,
	 *         String msg)
	 */
	public static void login(boolean enableGameAccount, String gameAccountTitle) {
		Log.d(TAG, "login calling...");

		_gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (_downjoy != null) {
					_downjoy.openLoginDialog(_gameActivity, new CallbackListener<LoginInfo>() {// 登录回调

						// Maps platform statuses to result codes. Success saves loginInfo and
						// reports 0, failure reports -10 and cancel reports -600, both with the
						// platform message. Any other status, or a null loginInfo, produces no
						// callback.
						@Override
						public void callback(int status, LoginInfo loginInfo) {
							// 2000: 成功, 2001: 失败, 2002: 取消
							if (status == 2000 && loginInfo != null) {
								_loginInfo = loginInfo;
								LoginResultListener.getInstance().callback(0, "");
							} else if (status == 2001 && loginInfo != null) {
								LoginResultListener.getInstance().callback(-10, loginInfo.getMsg());
							} else if (status == 2002 && loginInfo != null) {
								LoginResultListener.getInstance().callback(-600, loginInfo.getMsg());
							}
						}

					});
				} else {
					// Without a prior initSDK, login fails at once with -10 and an empty message.
					LoginResultListener.getInstance().callback(-10, "");
				}
			}
		});		
	}

	/**
	 * 获取sid
	 * 
	 * @return 现有的可用sid,无的话需要调用login接口获取
	 */
	public static String getSid() {
		Log.d(TAG, "getSid calling...");
		// The sid is the platform token of the saved login, or an empty string before any login
		// has succeeded.
		return _loginInfo != null ? _loginInfo.getToken() : "";
	}

	/**
	 * 获取uid
	 * @return 获取uid,无的话需要调用login接口去获取
	 */
	public static String getUid() {
		Log.d(TAG, "getUid calling...");
		return _loginInfo != null ? _loginInfo.getUmid() : "";
	}

	/**
	 * 获取登陆用户昵称
	 * @return 登陆用户昵称,未登录时返回空字符串
	 */
	public static String getNickName() {
		Log.d(TAG, "getNickName calling...");
		return _loginInfo != null ? _loginInfo.getNickName() : "";
	}

	/**
	 * 注销帐号(空实现)
	 */
	public static void logout() {
	}

	/**
	 * 创建悬浮按钮
	 * @return 创建悬浮按钮回调 cn.uc.gamesdk.jni.FloatMenuListener#callback(int
	 *         resultCode, String msg)
	 */
	public static void createFloatButton() {
		_gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (_downjoy != null) {
					_downjoy.showDownjoyIconAfterLogined(true);
				}
				
				// Success is reported even when _downjoy is null, so this callback does not
				// confirm that the icon is shown.
				FloatMenuListener.getInstance().callback(0, "");
			}
		});		
	}

	/**
	 * 设置悬浮按钮的位置(参数未使用)
	 */
	public static void showFloatButton(float x, float y, boolean visible) {
		_gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (_downjoy != null) {
					_downjoy.setInitLocation(4);
				}
			}
		});		
	}

	/**
	 * 删除悬浮按钮
	 */
	public static void destroyFloatButton() {
		_gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (_downjoy != null) {
					_downjoy.showDownjoyIconAfterLogined(false);
				}				
			}
		});		
	}

	/**
	 * 通知当前游戏区服信息(空实现)
	 */
	public static void notifyZone(String zoneName, String roleId, String roleName) {
	}

	/**
	 * 支付接口
	 * @param amount 支付金额
	 * @param roleId 作为道具名称
	 * @param roleName 作为道具描述
	 * @return 订单完成回调 cn.uc.gamesdk.jni.PayListener#callback(int resultCode,
	 *         OrderInfo orderInfo)
	 */
	public static void pay(boolean allowContinuousPay, final float amount, final int serverId, final String roleId, final String roleName, final String grade, final String customInfo, final String notifyUrl, final String transactionNum) {
		final String _propName = roleId, _propDesc = roleName;
		// The order id is generated once, before posting, so the same value reaches the payment
		// dialog and the OrderInfo returned on success.
		final String _orderID = generateTradeNumber();
		
		_gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (_downjoy != null) {					
					_downjoy.openPaymentDialog(_gameActivity, amount, _propName, _propDesc, _orderID, new CallbackListener<String>() {
						@Override
						public void callback(int status, String response) {
							// 2000: 成功, 2001: 失败
							if (status == 2000) {
								// On success, the OrderInfo carries only the amount and the
								// locally generated order id.
								OrderInfo orderInfo = new OrderInfo();
								orderInfo.setOrderAmount(amount);
								orderInfo.setOrderId(_orderID);
								PayListener.getInstance().callback(0, orderInfo);
							} else if (status == 2001) {
								OrderInfo orderInfo = new OrderInfo();
								// Failure reports -2 with an empty OrderInfo. Statuses other than
								// 2000 and 2001 report nothing.
								PayListener.getInstance().callback(-2, orderInfo);
							}
						}
	
					});
				} else {
					// Unlike the failure case, an uninitialised SDK passes a null OrderInfo.
					PayListener.getInstance().callback(-10, null);
				}
			}
		});
	}

	/**
	 * U点充值接口
	 * @return U点充值显示回调 cn.uc.gamesdk.jni.UPointChargeListener#callback(int
	 *         resultCode, String msg)
	 */
	public static void uPointCharge() {
		// Reports success at once without opening any platform screen, as enterUserCenter and
		// enterUI also do.
		UPointChargeListener.getInstance().callback(0, "");
	}

	/**
	 * 打开用户中心页面
	 * @return 用户中心显示回调 cn.uc.gamesdk.jni.UserCenterListener#callback(int
	 *         resultCode, String msg)
	 */
	public static void enterUserCenter() {
		UserCenterListener.getInstance().callback(0, "");
	}

	/**
	 * 平台无UI接口
	 * @param business
	 *            参数格式:friend.add
	 */
	public static void enterUI(String business) {
		EnterUIListener.getInstance().callback(0, "");
	}

	/**
	 * 提交扩展数据(空实现)
	 */
	public static void submitExtendData(String dataType, String dataStr) {
	}

	/**
	 * 注销账号接口, 注销接口如不需要,可不处理ExitListener
	 */
	public static void exitSDK() {
		Log.d(TAG, "exitSDK calling...");
		_gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (_downjoy != null) {			
					// The listener is registered before the logout call below, because it is the
					// only place the outcome is reported.
					_downjoy.setLogoutListener(new LogoutListener() {

						@Override
						public void onLogoutSuccess() {
							// A successful logout reports -702, then destroys the platform
							// instance and clears _downjoy, so later calls take their
							// uninitialised branches until initSDK runs again.
							ExitListener.getInstance().callback(-702, "");
							_downjoy.destroy();
							_downjoy = null;
						}

						@Override
						public void onLogoutError(String msg) {
							// On failure the instance is kept, and -703 carries the platform
							// message.
							ExitListener.getInstance().callback(-703, msg);
						}
						
					});
					
					_downjoy.logout(_gameActivity);
				} else {
					ExitListener.getInstance().callback(-10, "");
				}
			}
		});	
	}

	/**
	 * 暂停加载平台SDK
	 */
	public static void onPause() {
		// Called directly rather than through runOnUiThread, and does nothing until initSDK has
		// created the instance.
		if (_downjoy != null) {			
			_downjoy.pause();
		}
	}

	/**
	 * 恢复启动平台SDK
	 */
	public static void onResume() {
		if (_downjoy != null) {			
			_downjoy.resume(_gameActivity);
		}
	}

	/**
	 * Builds an order id from "mf" plus at most 15 characters: the 10-digit month-to-second
	 * timestamp followed by a random int, cut to length. With an int of 123456789, the 19
	 * characters are cut to the timestamp plus 12345. A negative int keeps its minus sign, so an
	 * id can contain '-'.
	 */
	public static String generateTradeNumber() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());  
        Date date = new Date();  
        String key = dateFormat.format(date);  
        Random r = new Random();  
        key = key + r.nextInt();  
        key = key.substring(0, Math.min(15, key.length()));  
        
        return "mf" + key;
	}

}
