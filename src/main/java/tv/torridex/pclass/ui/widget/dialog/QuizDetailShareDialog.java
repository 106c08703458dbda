/*
 * Bottom share sheet fragment with four share targets and an invite-code label. Each target click
 * forwards the tapped view to the registered OnClickListener, if one is set, and then dismisses,
 * so the listener tells the targets apart by the view it receives. onStart sizes the window to 85
 * percent of the screen width and a fixed 350 dp height, and lifts it above the bottom edge by a
 * dimension offset.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynorel.whiteboardlib.Utils.DensityUtil;

import tv.torridex.pclass.R;

public class QuizDetailShareDialog extends BottomDialog  {
    private OnClickListener mOnClickListener;
    private ICallBack mCallBack;
    private String text2;
    private TextView tvInviteCode;

    public void setOnClickListener(OnClickListener listener){
        this.mOnClickListener=listener;
    }

    public void setOnTextListener(ICallBack listener){
        this.mCallBack=listener;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because onCreateDialog, which builds the Dialog with this
        // theme, runs after it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertEditDialogStyle);
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }

    public void onStart() {
        super.onStart();
        Dialog dialog=getDialog();
        if (dialog!=null){
            DisplayMetrics dm=new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, a 1080 px wide screen gives (int) 918.0 = 918 px; the 350 dp height is
            // converted to pixels for the current density.
            dialog.getWindow().setLayout((int)(dm.widthPixels*0.85), DensityUtil.dip2px(getActivity(),350f));
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha=1f;
        window.setGravity(Gravity.BOTTOM);
        // With bottom gravity, a positive y moves the window up from the bottom edge by the dp_20
        // dimension.
        attributes.y= getResources().getDimensionPixelSize(R.dimen.dp_20);
        window.setAttributes(attributes);

    }

    @Override public void bindView(View view) {
        LinearLayout llFriend = view.findViewById(R.id.friend);
        LinearLayout llWx = view.findViewById(R.id.wechat);
        LinearLayout llQq = view.findViewById(R.id.qq);
        LinearLayout llSina = view.findViewById(R.id.sina);
        tvInviteCode = view.findViewById(R.id.tvInviteCode);

        // The listener is optional: dismissal happens whether or not one is registered. The same
        // pattern repeats for each of the four targets.
        llFriend.setOnClickListener(view1 -> {
            if(mOnClickListener!=null)
                mOnClickListener.share(view1);
            dismissAllowingStateLoss();
        });

        llWx.setOnClickListener(view1 -> {
            if(mOnClickListener!=null)
                mOnClickListener.share(view1);
            dismissAllowingStateLoss();
        });
        llQq.setOnClickListener(view1 -> {
            if(mOnClickListener!=null)
                mOnClickListener.share(view1);
            dismissAllowingStateLoss();
        });
        llSina.setOnClickListener(view1 -> {
            if(mOnClickListener!=null)
                mOnClickListener.share(view1);
            dismissAllowingStateLoss();
        });


    }

    public String getText2(){
        return text2;
    }

    /**
     * This only takes effect after bindView has stored tvInviteCode; calls made earlier, and null
     * or empty strings, are ignored, and the label keeps its current text.
     */
    public void setText(String txt){
        if(tvInviteCode!=null&&!TextUtils.isEmpty(txt))
            tvInviteCode.setText(txt);
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_quiz_detail_share;
    }

    /**
     * Receives the clicked container view, which identifies the chosen share target.
     */
    public interface OnClickListener{

        void share(View view);
    }

    public interface ICallBack{

        String setText(String txt);
    }
}
