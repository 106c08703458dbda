/*
 * Hosts the form that creates cards for one stream. It injects the stream detail passed on the
 * route, gives it to CardGenerateViewModel and binds that view model to the layout. It also
 * watches three input boxes and keeps them in range as the user types. Each watcher corrects a box
 * with setText, which fires the same watcher again with the new text, so every rule must settle
 * after one pass.
 */
package tv.torridex.pclass.ui.activity.card;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActCardGenerateBinding;

@Route(path = "/ui/CardGenerate")
public class CardGenerateActivity extends AppActivity<CardGenerateViewModel, ActCardGenerateBinding> {

    @Autowired(name = "mStreamDetail")
    StreamShowResult streamDetail;

    @Override
    protected CardGenerateViewModel getViewModel() {
        // Injection has to come before the constructor call, because the view model keeps the
        // streamDetail value it receives here.
        ARouter.getInstance().inject(this);
        return new CardGenerateViewModel(mContext, this, streamDetail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // 金额输入校验：最多一位小数，补全开头的"."，去掉多余的前导0
        RxTextView.textChanges(mBinding.cardPercent).subscribe(text -> {
            String input = text.toString();
            if (!TextUtils.isEmpty(input)) {
                // Keeps at most one digit after the point. "12.345" has three digits after index
                // 2, so it is cut to subSequence(0, 4), which is "12.3", and the cursor moves to
                // the end.
                if (input.contains(".") && input.length() - 1 - input.indexOf(".") > 1) {
                    text = text.subSequence(0, input.indexOf(".") + 2);
                    mBinding.cardPercent.setText(text);
                    mBinding.cardPercent.setSelection(text.length());
                }
                // A lone "." becomes "0.", and the cursor is placed after the point at index 2.
                if (input.trim().substring(0).equals(".")) {
                    text = "0" + text;
                    mBinding.cardPercent.setText(text);
                    mBinding.cardPercent.setSelection(2);
                }
                // A leading zero followed by anything but a point is cut back to "0", so "05"
                // becomes "0". The return skips the range check on this pass; the setText call
                // above starts the next pass.
                if (input.startsWith("0")
                        && input.trim().length() > 1) {
                    if (!input.substring(1, 2).equals(".")) {
                        text = text.subSequence(0, 1);
                        mBinding.cardPercent.setText(text);
                        mBinding.cardPercent.setSelection(1);
                        return;
                    }
                }
                // Compares the amount with the course charge held in streamDetail. A negative
                // amount is reset to "0". An amount above the charge only shows a toast and stays
                // in the box; generateCommand refuses it later.
                Double value = Double.valueOf(text.toString());
                if (value < 0) {
                    mBinding.cardPercent.setText("0");
                } else if (value > streamDetail.getCharge()) {
                    ToastUtils.show("优惠金额必须小于课程原价");
                }

            }
        });
        // Clamps the count to the range 0 to 10000, so "12000" is replaced by "10000".
        RxTextView.textChanges(mBinding.cardCount).subscribe(text -> {
            String input = text.toString();
            if (!TextUtils.isEmpty(input)) {
                int value = Integer.valueOf(input);
                if (value < 0) {
                    mBinding.cardCount.setText("0");
                } else if (value > 10000) {
                    mBinding.cardCount.setText("10000");
                }

            }
        });
        // Warns only when the note is exactly 20 characters long. It does not cut longer text;
        // generateCommand rejects notes over 20 characters.
        RxTextView.textChanges(mBinding.cardTag).subscribe(text -> {
            String input = text.toString();
            if (!TextUtils.isEmpty(input)) {
                if (input.length() == 20) {
                    ToastUtils.show("备注最多设置20个字");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_card_generate;
    }
}
