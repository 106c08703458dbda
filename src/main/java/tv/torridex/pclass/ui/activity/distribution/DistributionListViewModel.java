/*
 * Supplies the fixed title of the distribution list page. Its function command opens the
 * distribution search page through ARouter with the app's enter animation.
 */
package tv.torridex.pclass.ui.activity.distribution;

import android.content.Context;
import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;

public class DistributionListViewModel extends ActivityViewModel<AppCallback> {

    public ObservableField<String> title = new ObservableField<>();

    public DistributionListViewModel(Context context, AppCallback callback) {
        super(context, callback);
        // The title is set in the constructor, so it is already present when the view model is
        // handed to the binding.
        initView();
    }

    private void initView() {
        title.set("课程分销");
    }

    /**
     * Sends no extras; the search page starts with an empty keyword.
     */
    public ReplyCommand functionCommand = () -> {
        ARouter.getInstance().build("/ui/DistributionSearch")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    };
}
