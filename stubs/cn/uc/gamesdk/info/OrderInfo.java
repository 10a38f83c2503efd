// Stand-in for the UC game SDK's order record: the SDK is not in this project. It holds the
// order id and amount that UCGameSdk.pay sets and the game's native side reads.
package cn.uc.gamesdk.info;

public class OrderInfo {
	private String orderId;
	private float orderAmount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(float orderAmount) {
		this.orderAmount = orderAmount;
	}
}
