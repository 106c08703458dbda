/*
 * Lets the user choose who can view a course: public, chosen teams, or a password. After router
 * injection it copies the passed team IDs and password into the view model, checks the radio
 * button matching the passed level, and gives the three rows one shared click listener. Each row
 * tap updates the radio group and the two view model flags. The password row also expands an input
 * panel, while the other rows close it and the keyboard.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.databinding.ActViewableRangeBinding;

@Route(path = "/ui/ViewableRange")
public class ViewableRangeActivity extends AppActivity<ViewableRangeViewModel, ActViewableRangeBinding> {

    @Autowired(name = "mTeamTids")
    String mTeamTids;
    @Autowired(name = "mPassword")
    String mPassword;
    @Autowired(name = "mCourseLevel")
    int mCourseLevel;

    @Override
    protected ViewableRangeViewModel getViewModel() {
        return new ViewableRangeViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection fills the three extras, so it must come before the reads below.
        ARouter.getInstance().inject(this);
        mBinding.setViewModel(mViewModel);
        mViewModel.tidField.set(mTeamTids);
        mViewModel.passwordField.set(mPassword);
        // Level 1 selects password, level 2 selects team, and any other value falls back to
        // public. The flags follow, so done keeps the level passed in until a row is tapped.
        int permissionId = R.id.item_public;
        switch (mCourseLevel) {
            case 1:
                permissionId = R.id.item_password;
                mViewModel.isPasswordField.set(true);
                break;
            case 2:
                permissionId = R.id.item_team;
                mViewModel.privacyField.set(true);
                break;
            default:
                break;
        }
        mBinding.radiogroup.check(permissionId);
        // The password case returns early, so the collapse code after the switch runs only for the
        // public and team rows.
        View.OnClickListener clickListener = (v) -> {
            switch (v.getId()) {
                case R.id.item_layout_public:
                    mBinding.radiogroup.check(R.id.item_public);
                    mViewModel.privacyField.set(false);
                    mViewModel.isPasswordField.set(false);
                    break;
                case R.id.item_layout_team:
                    mBinding.radiogroup.check(R.id.item_team);
                    mViewModel.privacyField.set(true);
                    mViewModel.isPasswordField.set(false);
                    // Opens team selection with the current IDs; this call returns nothing here,
                    // and tidField changes only through the view model's Token_Team_Tids listener.
                    ARouter.getInstance().build("/ui/ChooseTeam").withString("mTeamTids", mViewModel.tidField.get()).withOptionsCompat(ActivityUtils
                            .enterAnim(mContext)).navigation();
                    break;
                case R.id.item_layout_password:
                    mBinding.radiogroup.check(R.id.item_password);
                    mViewModel.privacyField.set(false);
                    mViewModel.isPasswordField.set(true);
                    //开启面板
                    if (!mBinding.expandableLayout.isExpanded()) {
                        mBinding.expandableLayout.expand();
                        KeyBoardUtil.openKeybord(mBinding.itemPasswordInput);
                        // The next button is enabled only while the panel is open and is disabled
                        // again when the panel collapses.
                        mBinding.itemPasswordNext.setEnabled(true);
                        // Puts the cursor after any existing password text.
                        mBinding.itemPasswordInput.setSelection(mBinding.itemPasswordInput.getText().toString().length());
                    }
                    return;
                default:
                    break;
            }
            //收起面板
            KeyBoardUtil.closeKeybord(mBinding.itemPasswordInput);
            // The keyboard is closed on every public or team tap, but the collapse runs only if
            // the panel is open.
            if (mBinding.expandableLayout.isExpanded()) {
                mBinding.expandableLayout.collapse();
                mBinding.itemPasswordNext.setEnabled(false);
            }
        };
        // All three rows share one listener, which tells them apart by view ID.
        mBinding.itemLayoutPublic.setOnClickListener(clickListener);
        mBinding.itemLayoutTeam.setOnClickListener(clickListener);
        mBinding.itemLayoutPassword.setOnClickListener(clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_viewable_range;
    }
}
