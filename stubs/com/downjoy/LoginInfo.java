// Stand-in for the Downjoy SDK's login result: the SDK is not in this project.
package com.downjoy;

public class LoginInfo {
	private final String msg;
	private final String token;
	private final String umid;
	private final String nickName;

	LoginInfo(String msg, String token, String umid, String nickName) {
		this.msg = msg;
		this.token = token;
		this.umid = umid;
		this.nickName = nickName;
	}

	public String getMsg() {
		return msg;
	}

	public String getToken() {
		return token;
	}

	public String getUmid() {
		return umid;
	}

	public String getNickName() {
		return nickName;
	}
}
