/*
 * Backs the anchor-management screen; its only action opens the anchor search page, the same route
 * OrganizationAdminViewModel's invite command uses.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;

/**
 * @className: ManageAnchorViewModel
 */
public class ManageAnchorViewModel extends ActivityViewModel {

    public ManageAnchorViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }


    /**
     * Navigates with the enter animation supplied by ActivityUtils.
     */
    public ReplyCommand addAnchorCommand = () -> ARouter.getInstance().build("/ui/SearchAnchor")
            .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
}
