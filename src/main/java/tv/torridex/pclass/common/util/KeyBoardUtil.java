/*
 * Shows, hides and toggles the soft keyboard, always fetching the input method service from the
 * application context. The open methods focus the view before showing it. The close methods hide
 * through a window token taken from a view, from the focused view of an activity, or from a dialog
 * or activity decor view. Some methods store the service in the shared static field and others use
 * a local, but each writer assigns the field before reading it.
 */
package tv.torridex.pclass.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import tv.torridex.pclass.AppApplication;

/**
 * 操作软键盘的工具类
 */

public class KeyBoardUtil {
    /**
     * Written by the close methods and isKeyboardActive, each of which overwrites it before use,
     * so no earlier value is relied on.
     */
    private static InputMethodManager imm;

    //打开键盘
    public static void openKeybord(View view) {
        if (view == null) return;
        // 注意，EditText 光标锁定之后，只能通过下面这一种方式，才能显示出键盘
        view.requestFocus();
        // SHOW_FORCED asks the input method to stay open until it is hidden explicitly.
        InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    //仅当关闭键盘处于最高状态，才打开键盘，如果键盘非最上层，则禁止打开键盘
    public static void openKeybordNormal(View view) {
        if (view == null) return;
        // 注意，EditText 光标锁定之后，只能通过下面这一种方式，才能显示出键盘
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Makes the same request as openKeybord, with the same flag and no check of the
            // keyboard's current state.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    //仅当关闭键盘处于最高状态，才关闭键盘，如果键盘非最上层，则禁止关闭键盘
    public static void closeKeybordNormal(View view) {
        if (view == null) return;
        //  注意，EditText 光标锁定之后，只有通过这个判断，才能隐藏键盘
        view.requestFocus();
        imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS asks to hide only a keyboard that was not explicitly forced open.
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏输入键盘
    }

    //关闭键盘，不问状态
    public static void closeKeybord(View view) {
        if (view == null) return;
        // 注意，EditText 光标锁定之后，只有通过这个判断，才能隐藏键盘
        view.clearFocus();
        imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 自动键盘
     */
    public static void toggleKeybord() {
        InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown, using SHOW_IMPLICIT and
        // HIDE_NOT_ALWAYS for the two cases.
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 检测键盘是否激活，如果激活的话返回true
     *
     * @return
     */
    public static boolean isKeyboardActive() {
        imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether any view is currently served by the input
        // method.
        return imm != null && imm.isActive();//返回true，则表示输入法打开
    }

    /**
     * 关闭键盘
     *
     * @param act
     */
    public static void closeKeybord(Activity act) {
        // Uses whichever view holds focus; with no focused view there is no token to hide through,
        // so nothing happens.
        View view = act.getCurrentFocus();
        // 注意，EditText 光标锁定之后，只有通过这个判断，才能隐藏键盘
        if (view == null) return;
        imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 关闭键盘
     *
     * @param views
     */
    public static void closeKeybord(View... views) {
        // A null array returns early, but each element must be non-null because its window token
        // is read directly.
        if (views == null) return;
        imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View v : views) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void KeyBoardCancel(Dialog dialog) {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // peekDecorView returns null while the window's decor has not been created yet,
                // and in that case there is nothing to hide.
                View v = window.peekDecorView();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }

    }

    /**
     * Follows the same steps as the Dialog overload, using the activity's window.
     */
    public static void KeyBoardCancel(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View v = window.peekDecorView();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }

    }
}
