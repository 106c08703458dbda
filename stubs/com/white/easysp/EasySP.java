// Small replacement for com.white.easysp.EasySP: the app's shared preferences.
package com.white.easysp;

import android.content.Context;
import android.content.SharedPreferences;

public class EasySP {
    private final SharedPreferences mPreferences;

    private EasySP(Context context) {
        mPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }
}
