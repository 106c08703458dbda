/*
 * Broadcast receiver that checks Wi-Fi and mobile data state on each delivery and sends the result
 * as a boolean through Messager under the Token_Network_Changed token.
 */
package tv.torridex.pclass.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tv.torridex.pclass.common.messager.Messager;

public class ConnectionChangeReceiver extends BroadcastReceiver {

	private static final String TAG = "ConnectionChangeReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without the connectivity service nothing is sent, so listeners keep the last state they
		// got.
		if (connectivityManager == null) {
			return;
		}
		boolean connected = false;
		// Wi-Fi
		NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo != null) {
			NetworkInfo.State state = networkInfo.getState();
			connected = (NetworkInfo.State.CONNECTED == state);
		}
		// 移动数据
		networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Mobile data can only set connected to true, so either network being connected counts as
		// online. Example: Wi-Fi DISCONNECTED with mobile CONNECTED sends true, while both null
		// sends false.
		if (networkInfo != null) {
			NetworkInfo.State state = networkInfo.getState();
			if (NetworkInfo.State.CONNECTED == state) {
				connected = true;
			}
		}

		if (!connected) {
			Messager.getDefault().send(false, "Token_Network_Changed");
		} else {
			Messager.getDefault().send(true, "Token_Network_Changed");
		}
	}
}
