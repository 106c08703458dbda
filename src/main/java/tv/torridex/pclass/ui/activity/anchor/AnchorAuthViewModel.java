/*
 * Holds the anchor verification screen's title and current page index for data binding, and
 * handles back from both the bound toolbar command and handleBack. On page 1 both paths ask for
 * confirmation and close the page through finishPage. On any other page they ask the callback to
 * return to page 1, and the activity's setCurrentPage then resets these fields.
 */
package tv.torridex.pclass.ui.activity.anchor;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.callback.AnchorAuthCallback;
import tv.torridex.pclass.common.command.ReplyCommand;

/**
 * Description：主播身份认证页
 */
public class AnchorAuthViewModel extends ActivityViewModel<AnchorAuthCallback> {

    /**
     * Matches the title that setCurrentPage(1) sets, so the first screen has the right title
     * before any switch.
     */
    public final String DEFAULT_TITLE = "个人信息";

    /**
     * Starts at 1 because the activity first shows the personal-info fragment.
     */
    public final ObservableInt enabledItem = new ObservableInt(1);
    public final ObservableField<String> titleField = new ObservableField<>(DEFAULT_TITLE);

    /**
     * Same branching as handleBack. Only the positive button closes the page; the negative
     * listener does nothing more than the dialog does itself.
     */
    public final ReplyCommand backCommand = () ->{
        int enabled = enabledItem.get();
        if (enabled == 1){
            new AlertDialog(mContext).builder()
                    .setTitle(mContext.getString(R.string.str_hint))
                    .setMsg("尚未提交认证信息，确认要退出吗？")
                    .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> finishPage())
                    .setNegativeButton(mContext.getString(R.string.str_label_cancel), v ->{})
                    .show();
        }else {
            mCallback.setCurrentPage(1);
        }
    };

    public AnchorAuthViewModel(Context context, AnchorAuthCallback callback) {
        super(context, callback);
    }

    @Override
    public boolean handleBack() {
        int enabled = enabledItem.get();
        if (enabled == 1){
            new AlertDialog(mContext).builder()
                    .setTitle(mContext.getString(R.string.str_hint))
                    .setMsg("尚未提交认证信息，确认要退出吗？")
                    .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> finishPage())
                    .setNegativeButton(mContext.getString(R.string.str_label_cancel), v ->{})
                    .show();
        }else {
            mCallback.setCurrentPage(1);
        }
        // Returns true in both branches; the page closes only through finishPage in the dialog.
        return true;
    }
}
