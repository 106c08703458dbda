/*
 * Shows a fixed-size dialog that asks the user to finish anchor authentication and routes to the
 * matching screen. builder() inflates and sizes the layout and wires cancel, close and both auth
 * buttons. setNoCloseMode() or setCloseMode() then picks which controls show. The static helpers
 * read the user's ident status and a stored username from SPUtils and show the dialog only when
 * the status is "init" and the current user has not been recorded for that variant; they record
 * the user after showing it.
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.SPUtils;

public class AnchorAuthDialog {
    private Context context;
    private Dialog dialog;

    private View lLayout_bg;
    private View btnCancel;
    private View btnClose;
    private View btnCloseSpace;
    private View btnAuth1;
    private View btnAuth2;
    private View mNoCloseLayout;
    private View mNoCloseView;

    /**
     * Stays null if the window service is missing, but builder() reads it, so the context must
     * provide a WindowManager.
     */
    private Display display;
    /**
     * The route the cancel button opens; when empty, cancel only dismisses.
     */
    private String page;
    //默认宽高
    private float mWidthAspect = 0.69F;
    private float mHeightAspect = 0.52F;

    private boolean showClose = false;
    private boolean showCancel = false;

    public AnchorAuthDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    public String getPage() {
        return page;
    }

    public AnchorAuthDialog setPage(String page) {
        this.page = page;
        return this;
    }

    public AnchorAuthDialog builder() {
        builder(mWidthAspect, mHeightAspect);
        return this;
    }

    /**
     * Sizes the panel from the display; at 1080 × 1920 the defaults give (int)745.2 = 745 by
     * (int)998.4 = 998 px.
     */
    public AnchorAuthDialog builder(float mWidth, float mHeight) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dia_anchor_auth, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnAuth1 = view.findViewById(R.id.btn_auth1);
        btnAuth2 = view.findViewById(R.id.btn_auth2);

        mNoCloseLayout = view.findViewById(R.id.no_close_layout);

        btnClose = view.findViewById(R.id.btn_close);
        btnCloseSpace = view.findViewById(R.id.btn_close_space);
        mNoCloseView = view.findViewById(R.id.no_close_view);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new LinearLayout.LayoutParams(
                (int)(display.getWidth() * mWidth),(int)(display.getHeight() * mHeight)));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(page)){
                    // For this route, the stored feature list must contain the checked feature
                    // name; otherwise an info alert is shown and the dialog stays open without
                    // navigating.
                    if("/ui/MicroCourse".equals(page)){
                        String ids  = SPUtils.getInstance().getString("pclass_vip_fearure_list");
                        if(ids == null || !ids.contains("微课")){
                            new AlertDialog(context).builder()
                                    .setTitle("微课是集课程录制和下载于一体的全新功能")
                                    .setMsg("要想使用微课功能 请联系“service@app.example”申请开通")
                                    .setPositiveButton("确定", v1 -> {})
                                    .show();
                            return;
                        }
                    }
                    // The dialog is dismissed only in onArrival, so it stays open if navigation
                    // never arrives.
                    ARouter.getInstance().build(page)
                            .withOptionsCompat(ActivityUtils.enterAnim(view))
                            .navigation(context, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    dialog.dismiss();
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Both auth buttons share handleAuth until setAuthListener replaces them.
        btnAuth1.setOnClickListener(v -> { handleAuth(v); });
        btnAuth2.setOnClickListener(v -> { handleAuth(v); });

        // By default neither the back key nor an outside touch closes the dialog; setCancelable
        // can re-enable the back key.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Dismisses first, then opens the auth screen if the stored protocol-agreement flag is true,
     * otherwise the protocol page with a title and the agreement address, defaulting to not
     * agreed.
     */
    private void handleAuth(View v){
        dialog.dismiss();
        boolean b = SPUtils.getInstance().getBoolean("pclass_agree_anchorprotocol",false);
        if(b){
            ARouter.getInstance().build("/ui/AnchorAuth")
                    .withOptionsCompat(ActivityUtils.enterAnim(v))
                    .navigation();
        } else {
            ARouter.getInstance().build("/ui/Protocol")
                    .withString("title", context.getString(R.string.str_protocol_anchor))
                    .withString("protocol", "http://site.example/agreement.html")
                    .withOptionsCompat(ActivityUtils.enterAnim(v))
                    .navigation();
        }
    }

    public AnchorAuthDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    /**
     * No-close mode shows the cancel button instead of close, hides the second auth button and
     * shows the no-close layout.
     */
    public AnchorAuthDialog setNoCloseMode(){
        setViewShowState(btnCancel,View.VISIBLE);
        setViewShowState(btnClose,View.GONE);
        setViewShowState(mNoCloseView,View.VISIBLE);
        setViewShowState(btnCloseSpace,View.GONE);
        setViewShowState(mNoCloseLayout,View.VISIBLE);

        setViewShowState(btnAuth2,View.GONE);
        return this;
    }

    public AnchorAuthDialog setCloseMode(){
        setViewShowState(btnClose,View.VISIBLE);
        setViewShowState(btnCancel,View.GONE);
        setViewShowState(mNoCloseView,View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the spacer's room in the layout while hiding it.
        setViewShowState(btnCloseSpace,View.INVISIBLE);
        setViewShowState(btnAuth2,View.VISIBLE);

        setViewShowState(mNoCloseLayout,View.GONE);
        return this;
    }

    /**
     * Skips views that findViewById did not find, so the modes work with layouts lacking some ids.
     */
    private void setViewShowState(View view,int state){
        if(view!=null){
            view.setVisibility(state);
        }
    }



    /**
     * Replaces the default handleAuth behaviour on both auth buttons; each click still dismisses
     * before calling the given listener.
     */
    public void setAuthListener(final View.OnClickListener clickListener) {
        btnAuth1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorAuthDialog.this.dialog.dismiss();
                clickListener.onClick(v);
            }
        });
        btnAuth2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorAuthDialog.this.dialog.dismiss();
                clickListener.onClick(v);
            }
        });
    }

    private void setLayout() {

    }

    public void show(){
        setLayout();
        dialog.show();
    }

    /**
     * Returns true only when the dialog was shown. An empty username always passes the check, so
     * that dialog appears every time; a non-empty one is shown once until a different user is
     * stored. getUserInfoMore() must not return null.
     */
    public static boolean showNoCloseDialog(Context context,String page){
        String lastUserName = (String) SPUtils.getInstance().getString("pclass_show_auth_dialog_username",null);
        String userName = SPUtils.getInstance().getString("pclass_username");
        //获取用户信息
        String identStatus = DBUtils.getInstance().getUserInfoMore().getIdentStatus();
        if(identStatus!=null && identStatus.equals("init")){
            if(TextUtils.isEmpty(userName) || !userName.equals(lastUserName)){
                new AnchorAuthDialog(context)
                        .builder()
                        .setNoCloseMode()
                        .setPage(page)
                        .show();
                // Saved after show() so later calls for the same user skip the dialog.
                SPUtils.getInstance().putString("pclass_show_auth_dialog_username",userName);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses its own preference key, so this variant and the no-close one are tracked separately for
     * the same user; no page is set because close mode hides the cancel button.
     */
    public static void showCloseDialog(Context context){
        String lastUserName = (String) SPUtils.getInstance().getString("pclass_show_auth_dialog_main_username",null);
        String userName = SPUtils.getInstance().getString("pclass_username");
        String identStatus = DBUtils.getInstance().getUserInfoMore().getIdentStatus();
        if(identStatus!=null && identStatus.equals("init")){
            if(TextUtils.isEmpty(userName) || !userName.equals(lastUserName)){
                new AnchorAuthDialog(context)
                        .builder()
                        .setCloseMode()
                        .show();
                SPUtils.getInstance().putString("pclass_show_auth_dialog_main_username",userName);
            }
        }
    }

}
