/*
 * Shows short messages as a single app-wide toast built by MToast. Every show call first cancels
 * the toast still held in the static field, then makes a new one, so a new message replaces the
 * current one instead of queuing behind it. Each toast is centred and moved up by the dp_50
 * dimension.
 */
package tv.torridex.pclass.common.util;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.widget.toast.MToast;

public class ToastUtils {


	private static Toast TOAST;

	public static void show(String msg){
		if (TOAST == null) {
			TOAST = MToast.makeText(AppApplication.getAppContext(),msg,Toast.LENGTH_SHORT,5);
		} else {
			TOAST.cancel();
			TOAST = null;
			TOAST = MToast.makeText(AppApplication.getAppContext(),msg,Toast.LENGTH_SHORT,5);
		}
		TOAST.setGravity(Gravity.CENTER,0, -1* AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_50));
		TOAST.show();
	}

	/**
	 * Resolves the string resource through the application context, then takes the same path as
	 * show(String).
	 */
	public static void show(@StringRes int res){
		show(AppApplication.getAppContext().getResources().getString(res));

	}
	public static void show(String msg,int duration){

		if (TOAST == null) {
			TOAST = MToast.makeText(AppApplication.getAppContext(),msg,duration,5);
		} else {
			TOAST.cancel();
			TOAST = null;
			TOAST = MToast.makeText(AppApplication.getAppContext(),msg,duration,5);
		}
		TOAST.setGravity(Gravity.CENTER,0, -1* AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_50));
		TOAST.show();
	}

	public static void show(@StringRes int res,int duration){
		show(AppApplication.getAppContext().getResources().getString(res),duration);

	}
}
