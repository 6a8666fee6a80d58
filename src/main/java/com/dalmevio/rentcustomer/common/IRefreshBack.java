/*
 * Callback contract that delivers an integer action code together with a Bundle of data.
 */
package com.dalmevio.rentcustomer.common;

import android.os.Bundle;

public interface IRefreshBack {
	public void onRefresh(int action, Bundle data);
}
