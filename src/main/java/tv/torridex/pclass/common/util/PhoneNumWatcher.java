/*
 * Formats a phone number as the user types it into an EditText, as groups of 3, 4 and 4 digits.
 * The number is rebuilt after each edit and the cursor is placed after the edited character. The
 * static helpers check the number once its spaces are removed.
 */
package tv.torridex.pclass.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * description: 手机号码输入 xxx xxxx xxxx
 */
public class PhoneNumWatcher implements TextWatcher {

    EditText et;

    public PhoneNumWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field needs no formatting.
        if (s == null || s.length() == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // 只保留第3、8位上的空格，其余空格丢弃
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            }
            sb.append(s.charAt(i));
            // A space is inserted before the 4th and 9th kept characters. Example: "13812345678"
            // becomes "138 1234 5678".
            if (sb.length() == 4 || sb.length() == 9) {
                if (sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }

        if (!sb.toString().equals(s.toString())) {
            // The cursor starts just after the edited character. Example: typing the fourth digit
            // into "138" gives s = "1381" and start = 3. The built text "138 1" has a space at 3
            // and before is 0, so the index becomes 5, the end. When a space sits at start during
            // a deletion the cursor steps back over it, and a single-character deletion moves it
            // back by one.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            // setText re-enters this callback with already formatted text, which takes the else
            // branch. The setSelection after it runs last, so this cursor position wins.
            et.setText(sb.toString());
            et.setSelection(Math.min(index, sb.length()));
        } else {
            // The listener is detached so this setText does not call back here again. trim drops a
            // trailing space, so deleting the digit after "138 " leaves "138".
            et.removeTextChangedListener(this);
            String value = sb.toString().trim();
            et.setText(value);
            et.setSelection(value.length());
            et.addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        s.length();
    }

    // 匹配11位数字的手机号
    public static boolean isMobileNO(String mobileNums) {
        String phone = mobileNums.replaceAll(" ", "");
        String telRegex = "\\d{11}";

        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            return phone.matches(telRegex);
        }
    }

    /**
     * 判断是否为第一位为1、第二位为3/4/5/7/8的11位手机号
     *
     * @param tel 输入的电话号码，可含空格
     */
    public static boolean isMobileNumber(String tel) {
        String telReg = tel.replaceAll(" ", "");
        if (TextUtils.isEmpty(telReg)) {
            return false;
        }
        // matches() must cover the whole string, so extra characters after the 11 digits fail the
        // check.
        String regex = "[1][34578]\\d{9}";
        return telReg.matches(regex);
    }
}
