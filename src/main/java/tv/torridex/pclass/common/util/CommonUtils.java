/*
 * Validation helpers for account input, plus a setter for data-binding fields. The isValid methods
 * return plain booleans, and the checkInvalid methods wrap them, show a toast describing the
 * problem and return true when the input is rejected. checkIsBindphone applies the phone check to
 * the user stored through DBUtils.
 */
package tv.torridex.pclass.common.util;

import android.databinding.ObservableField;
import android.text.TextUtils;

import java.util.regex.Pattern;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.UserInfo;

public class CommonUtils {


    /**
     * 检查密码是否合法: 8到16位, 同时包含数字和字母
     */
    public static boolean isValidPassword(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        String regex = "^(?=.*[0-9])(?=.*[a-zA-Z]).{8,16}$";
        // The lookaheads require at least one digit and one ASCII letter, and .{8,16} already
        // bounds the length; for example, "abc12345" passes and "abcdefgh" fails.
        return Pattern.compile(regex).matcher(phone).matches() && phone.length() >= 8 && phone.length() <= 16;
    }

    /**
     * 检查手机号是否合法
     */
    public static boolean isValidPhone(String phone) {
        // Only non-emptiness is tested, so any non-empty string counts as a phone number.
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else
            return true;
    }

    /**
     * 判断验证码是否有效
     */
    public static boolean isValidSmsCode(String smsCode) {
        // Only the length is checked; "abc123" passes just like "123456".
        return smsCode != null && smsCode.length() == 6;
    }

    public static boolean checkIsBindphone() {
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            return isValidPhone(userInfo.getPhone());
        } else {
            return false;
        }
    }


    public static boolean checkIdCard(String card) {
        // The first alternative accepts 18 characters: a 6-digit area part not starting with 0, a
        // 4-digit year beginning 18, 19, 2 or 3, a month, a day, 3 digits and a final digit or X.
        // The second alternative is all digits with a two-digit year. No checksum is computed.
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))" +
                "(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}$)";
        return card!=null&& Pattern.matches(regex, card);
    }

    public static boolean checkInvalidPhone(String phone, String tips) {

        // A null tips argument selects the default string resource; otherwise the caller's text is
        // shown.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(tips == null ? AppApplication.getAppContext().getString(R.string.str_username_empty) : tips);
            return true;
        }
        if (!isValidPhone(phone)) {
            ToastUtils.show(tips == null ? AppApplication.getAppContext().getString(R.string.str_username_invalid) : tips);
            return true;
        } else {
            return false;
        }

    }

    public static boolean checkInvalidPhone(String phone) {
        return checkInvalidPhone(phone, null);
    }


    public static boolean checkInvalidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.str_password_empty);
            return true;
        } else if (!CommonUtils.isValidPassword(password)) {
            ToastUtils.show(R.string.str_password_invalid);
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkInvalidSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(R.string.str_smscode_empty);
            return true;
        } else if (!CommonUtils.isValidSmsCode(smsCode)) {
            ToastUtils.show(R.string.str_smscode_invalid);
            return true;
        } else {
            return false;
        }
    }

    public static void setString(ObservableField<String> observableField, String value) {
        if (observableField != null) {
            String temp = observableField.get();
            // The field is set only when the value differs, so equal strings trigger no change
            // notification; a null value replaces a non-null one because equals(null) is false.
            if (temp != null && !temp.equals(value)) {
                observableField.set(value);
            } else if (temp == null && value != null) {
                observableField.set(value);
            }
        }
    }
}
