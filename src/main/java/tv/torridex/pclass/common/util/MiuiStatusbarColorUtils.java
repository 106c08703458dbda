/*
 * Requests dark status bar icons over a transparent status bar through a vendor window API reached
 * by reflection.
 */
package tv.torridex.pclass.common.util;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MiuiStatusbarColorUtils {

    public static void setStatusBarDarkIcon(Activity activity) {
        Window window = activity.getWindow();
        Class<? extends Window> clazz = window.getClass();
        try {
            int transModiflag = 0;
            int darkModeFlag = 0;
            // Both flags are read as static int fields and passed, OR-ed, as both value and mask
            // to setExtraFlags, so exactly those two bits are set.
            Class<?> layoutParaClazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParaClazz.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT");
            transModiflag = field.getInt(layoutParaClazz);
            field = layoutParaClazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParaClazz);
            Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagMethod.invoke(window, transModiflag | darkModeFlag, transModiflag | darkModeFlag);
        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            // Where the class, field or method does not exist, the exception is only printed and
            // the window is left as it was.
            e.printStackTrace();
        }

    }

}
