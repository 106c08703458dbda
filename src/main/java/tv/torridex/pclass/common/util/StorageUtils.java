/*
 * Reports whether external storage is currently mounted, using the platform's storage state.
 */
package tv.torridex.pclass.common.util;

import android.os.Environment;

public class StorageUtils {

	private StorageUtils(){
		
	};
	
	public static boolean isMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
