/*
 * Bindable state for DocActivity: page URL, title and function button visibility, plus commands
 * for back and for the function button. Back goes through the activity's onBackPressed, so web
 * history is honoured. The function button opens another DocActivity on the help page, with the
 * help title taken from resources.
 */
package tv.torridex.pclass.ui.activity.common;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.callback.WebCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;

public class DocViewModel extends ActivityViewModel<WebCallback> {
    public DocViewModel(Context context, WebCallback callback) {
        super(context, callback);
    }

    public ObservableField<String> urlField = new ObservableField<>();
    /**
     * The set override only calls the parent.
     */
    public ObservableField<String> titleField = new ObservableField<String>() {
        @Override
        public void set(String value) {
            super.set(value);
        }
    };
    public ObservableField<Boolean> functionVisible = new ObservableField<>();

    //返回
    public ReplyCommand backCommand = () -> ((DocActivity) mContext).onBackPressed();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    //右边功能键
    public ReplyCommand functionCommand = () -> {
        if(!TextUtils.isEmpty("http://docs-site.example/weChat_web_develop/app/index.html?#/help"))
            ARouter.getInstance().build("/ui/Doc")
                    .withString("mDoc", "http://docs-site.example/weChat_web_develop/app/index.html?#/help")
                    .withString("mDocTitle", ActivityUtils.getActivity(mContext).getResources().getString(R.string.str_label_user_help))
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
    };
}
