/*
 * Stand-in for the wallet pay service's result check: an answer that names an order is trusted
 * only when the order's sign from the server is the MD5 of that order number.
 */
package unnamed;

public final class PayResultParser {
	private final String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	/** 1 when the answer names an order that sign does not belong to, else 0. */
	public int checkResult(String sign) {
		int start = result.indexOf("out_trade_no=\"");
		if (start < 0)
			return 0;
		start += "out_trade_no=\"".length();
		return DensityUtil.md5(result.substring(start, result.indexOf('"', start))).equals(sign) ? 0 : 1;
	}
}
