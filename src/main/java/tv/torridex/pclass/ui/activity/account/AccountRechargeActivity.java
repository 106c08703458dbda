/*
 * Recharge screen whose phone field is reformatted while typing into digit groups of three, four
 * and four separated by spaces, and looked up once it forms a valid mobile number. The view model,
 * created with the activity as callback, calls requestOtherChargeFocus to swap between the name
 * label and the editable phone field, opening or closing the soft keyboard. The keyboard is also
 * closed whenever the screen pauses.
 */
package tv.torridex.pclass.ui.activity.account;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.AccountRechargeCallback;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.PhoneNumWatcher;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActAccountRechargeBinding;

@Route(path = "/ui/AccountCharge")
public class AccountRechargeActivity extends AppActivity<AccountRechargeViewModel, ActAccountRechargeBinding>
        implements AccountRechargeCallback {

    /**
     * Kept in a field so the watcher can detach and reattach itself while rewriting the text it
     * observes.
     */
    private TextWatcher watcher=new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text needs no formatting; afterTextChanged still runs for it.
            if (s == null || s.length() == 0) return;
            StringBuilder sb = new StringBuilder();
            // Keeps spaces only at positions 3 and 8 and drops all others. When a character would
            // land at position 3 or 8, a space is inserted before it, so "13800138000" becomes
            // "138 0013 8000", 13 characters.
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            if (!sb.toString().equals(s.toString())) {
                // Works out the cursor after the edit. It is normally one past start; if a space
                // now sits at start, it steps over it on insertion (before == 0) or back on
                // deletion, and a one-character deletion elsewhere moves it back one.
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
                // setText re-enters this watcher with already formatted text, which takes the else
                // branch; the selection set on the next line then overrides the one set there.
                mBinding.etPhone.setText(sb.toString());
                mBinding.etPhone.setSelection(Math.min(index, sb.length()));
            }else {
                // Detached so setting the trimmed text does not re-enter this method. Trimming
                // drops a trailing space, e.g. deleting the last digit of "138 0" leaves "138 ",
                // which becomes "138".
                mBinding.etPhone.removeTextChangedListener(this);
                String str=sb.toString().trim();
                mBinding.etPhone.setText(str);
                mBinding.etPhone.setSelection(str.length());
                mBinding.etPhone.addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Searches as soon as PhoneNumWatcher accepts the text. Unaccepted text of 13
            // characters, the full formatted length, shows the toast instead.
            if (PhoneNumWatcher.isMobileNO(s.toString())){
                mViewModel.searchNumber(s.toString());
            }else {
                if (s.length() == 13){
                    ToastUtils.show("无效号码");
                }
            }
        }
    };

    @Override
    protected AccountRechargeViewModel getViewModel() {
        return new AccountRechargeViewModel(mContext, this);
    }

    @Override
    protected void setStatusBar() {
        // Replaces the base status bar handling entirely, since super is not called.
        StatusBarUtil.setColorNoTranslucent(this, mContext.getResources().getColor(R.color.cl_14C864));
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Underlines the cost explanation text.
        mBinding.costExplain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.etPhone.addTextChangedListener(watcher);
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_account_recharge;
    }

    /**
     * 切换给他人充值的号码输入状态
     *
     * @param hasFocus：是否聚焦
     */
    @Override
    public void requestOtherChargeFocus(boolean hasFocus) {
        // The label is updated only while a name is shown; the string chosen depends on whether
        // that name equals the stored user's display name.
        if (!TextUtils.isEmpty(mBinding.tvRechargeUsername.getText().toString())) {
            if (DBUtils.getInstance().getUserInfo().getDisplayName().equals(mBinding.tvRechargeUsername.getText().toString())) {
                mBinding.etPhoneFake.setText(getResources().getString(R.string.str_accountrecharge_label_charge4others));
            } else {
                mBinding.etPhoneFake.setText(getResources().getString(R.string.str_accountrecharge_label_charge4myself));
            }
        }

        if (hasFocus) {
            mBinding.etPhone.setVisibility(View.VISIBLE);
            mBinding.etPhone.requestFocus();
            mBinding.tvRechargeUsername.setVisibility(View.GONE);
            KeyBoardUtil.openKeybord(mBinding.etPhone);
        } else {
            // INVISIBLE rather than GONE keeps the field's space in the layout.
            mBinding.etPhone.setVisibility(View.INVISIBLE);
            mBinding.etPhone.clearFocus();
            mBinding.tvRechargeUsername.setVisibility(View.VISIBLE);
            KeyBoardUtil.closeKeybord(mBinding.etPhone);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyBoardUtil.closeKeybord(mBinding.etPhone);
    }
}
