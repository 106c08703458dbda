/*
 * Holds the auth flow's page number and title for binding, decides what back navigation does on
 * each page, and calls back into the activity to change pages.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.callback.OrganizationsAuthCallback;
import tv.torridex.pclass.common.command.ReplyCommand;

public class OrganizationsAuthViewModel extends ActivityViewModel<OrganizationsAuthCallback> {
    /**
     * Matches the title that setCurrentPage gives page 1, which is the page shown first.
     */
    public final String DEFAULT_TITLE = "机构信息";

    /**
     * Starts at 1 because the activity shows page 1 first; the activity's setCurrentPage keeps it
     * current after that.
     */
    public final ObservableInt enabledItem = new ObservableInt(1);
    public final ObservableField<String> titleField = new ObservableField<>(DEFAULT_TITLE);
    public final ReplyCommand backCommand;

    public OrganizationsAuthViewModel(Context context, OrganizationsAuthCallback callback) {
        super(context, callback);
        /*
         * 1-机构信息界面
         * 2-信息认证界面
         * 3-身份认证界面
         * */
        backCommand = () -> {
            // Unlike handleBack, this command returns to page 1 from either later page in one
            // step; on page 1 it asks for confirmation before finishing.
            if (enabledItem.get() == 1) {
                new AlertDialog(mContext)
                        .builder()
                        .setTitle(mContext.getString(R.string.str_hint))
                        .setMsg("尚未提交认证信息，确认要退出吗？")
                        .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> finishPage())
                        .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {
                        }).show();
            } else {//跳转回第一个界面
                mCallback.setCurrentPage(1);
            }
        };

    }

    @Override
    public boolean handleBack() {
        // Steps back one page at a time, from 3 to 2 to 1, and on page 1 asks for confirmation
        // before finishing.
        if (enabledItem.get() == 1) {
            new AlertDialog(mContext)
                    .builder()
                    .setTitle(mContext.getString(R.string.str_hint))
                    .setMsg("尚未提交认证信息，确认要退出吗？")
                    .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> finishPage())
                    .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {
                    })
                    .show();
        } else if (enabledItem.get() == 3) {//跳转回第二个界面
            mCallback.setCurrentPage(2);
        } else if (enabledItem.get() == 2) {
            mCallback.setCurrentPage(1);
        }
        // Always true, so the back press is consumed even for a page number outside 1 to 3.
        return true;
    }
}
