/*
 * Screen for editing one text value described by a CommonEdit passed in through ARouter. initData
 * injects that extra, binds it and the view model, fills the input with the existing content and
 * copies the CommonEdit token into the view model. That token later decides which length rules
 * apply and where the confirmed text is sent. Each text change updates a counter of the current
 * length over the maximum, and turns it red with a toast when a description or display-name limit
 * is broken. caculateHeight grows a container once to fit long text, using an estimate of
 * characters per row.
 */
package tv.torridex.pclass.ui.activity.common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.Locale;

import timber.log.Timber;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.common.CommonEdit;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActCommonEditBinding;

@Route(path = "/ui/CommonEdit")
public class CommonEditActivity extends AppActivity<CommonEditViewModel, ActCommonEditBinding> {

    /**
     * Filled by ARouter.getInstance().inject(this) at the start of initData; everything after that
     * call reads it.
     */
    @Autowired(name = "mCommonEdit")
    CommonEdit mCommonEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.act_common_edit;
    }

    @Override
    protected CommonEditViewModel getViewModel() {
        return new CommonEditViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection has to come first, since mCommonEdit stays empty until this call.
        ARouter.getInstance().inject(this);
        mBinding.setViewModel(mViewModel);
        mBinding.setCommonEdit(mCommonEdit);
        //设置显示内容
        final String content = mCommonEdit.getContent();
        if (!TextUtils.isEmpty(content)) {
            // The content goes both into the view model field and into the EditText; setSelection
            // puts the cursor after the last character.
            mViewModel.contentField.set(content);
            mBinding.itemContent.setTextKeepState(content);
            mBinding.itemContent.setSelection(content.length());
        }
        // TOKEN chooses the length rules here and in the view model's confirm command, and it also
        // names the channel the result is sent on.
        mViewModel.TOKEN = mCommonEdit.getToken();
        //输入个数
        RxTextView.textChanges(mBinding.itemContent)
                .subscribe(charSequence -> {
                    // This is the length of the untrimmed text; the confirm command checks the
                    // trimmed length.
                    int nums = charSequence.toString().length();
                    if (mViewModel.TOKEN.equals("Token_PersonalData_Description")) {//个签
                        if (nums > 200) {
                            mBinding.contentNum.setTextColor(Color.RED);
                            ToastUtils.show("个性签名最多设置200字");
                        }else {
                            mBinding.contentNum.setTextColor(Color.BLACK);
                        }
                    }else if (mViewModel.TOKEN.equals("Token_PersonalData_DisplayName")) {//昵称（2-20个字符）
                        // Example: 1 character or 21 characters shows red with a toast; 2 to 20
                        // characters shows black.
                        if (nums > 20 || nums < 2) {
                            mBinding.contentNum.setTextColor(Color.RED);
                            ToastUtils.show("昵称字数需为2-20字");
                        }else {
                            mBinding.contentNum.setTextColor(Color.BLACK);
                        }
                    }else{
                        mBinding.contentNum.setTextColor(Color.BLACK);
                    }
                    // The counter reads as current length over the CommonEdit's maximum, for
                    // example 12/20; the maximum is only shown here, not enforced.
                    mBinding.contentNum.setText(String.format(Locale.getDefault(), "%d/%d字", nums, mCommonEdit.getMaxlength()));
                });


    }



    /**
     * Estimates characters per row as width divided by text size, then adds one text-size of
     * height for each full row of content. Example: width 600 px and size 30 px give 20 per row;
     * 45 characters give re = 2, so height plus 60 px. The EditText's tag marks that the listener
     * has already run, so later draws skip the work.
     */
    private void caculateHeight(RelativeLayout linearLayout, EditText editText, String contents) {
        editText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Boolean isMeasure = (Boolean) editText.getTag();
                if (isMeasure != null && isMeasure) {
                    // 避免重复添加
                    return true;
                }
                // The tag is set before the size check, so even an early return at zero size marks
                // the work as done, and later draws do not retry it.
                editText.setTag(true);
                //文本框的宽度
                int width = editText.getWidth();
                //文本框的高度
                int height = editText.getHeight();
                //如果获取不到宽度或者是要加载的内容为空，此时不需要走后面的动态设置高度
                if (width == 0 || height == 0 || TextUtils.isEmpty(contents)) {
                    return true;
                }
                int length = contents.length();
                //每个字的宽度
                float fSize = editText.getTextSize();
                Timber.d("time","字体像素："+fSize+"，控件宽度："+width);
                //一行显示的字数
                double oneRowNum = Math.floor(width / fSize);
                if (length > oneRowNum) {
                    int re = (int) (length / oneRowNum);
                    int lHeight = (int) (height + fSize * re);
                    int lWidth = linearLayout.getLayoutParams().width;
                    // New LinearLayout.LayoutParams replace the container's old ones, keeping only
                    // the width.
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(lWidth, lHeight));
                }
                return true;
            }
        });

    }
}
