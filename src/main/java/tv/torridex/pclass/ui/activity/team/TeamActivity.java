/*
 * Hosts a two-page pager, with personal teams first and verification messages second. It
 * implements TeamCallback so the view model can switch pages from button ids and turn a badge on
 * or off.
 */
package tv.torridex.pclass.ui.activity.team;

import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.TeamCallback;
import tv.torridex.pclass.databinding.ActTeamBinding;
import tv.torridex.pclass.ui.adapter.CommonPagerAdapter;
import tv.torridex.pclass.ui.fragment.team.PersonalTeamFragment;
import tv.torridex.pclass.ui.fragment.team.VerifyMessageFragment;
import tv.torridex.pclass.ui.widget.badge.Badge;
import tv.torridex.pclass.ui.widget.badge.QBadgeView;

@Route(path = "/ui/Team")
public class TeamActivity extends AppActivity<TeamViewModel, ActTeamBinding> implements TeamCallback {
    /**
     * These indices must match the order in which fragments are added in initData.
     */
    final int Page_MyTeam = 0;
    final int Page_VerifyMessage = 1;
    private Badge mBadgeTarget;

    @Override
    protected TeamViewModel getViewModel() {
        return new TeamViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        List<AppFragment> fragments = new ArrayList<>();
        fragments.add(PersonalTeamFragment.newInstance());
        fragments.add(VerifyMessageFragment.newInstance());
        CommonPagerAdapter adapter = new CommonPagerAdapter(fragments, getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
    }

    @Override
    public void changePage(int resid) {
        switch (resid) {
            case R.id.btn_myteam:
                // Passing false jumps to the page with no smooth-scroll animation.
                mBinding.viewPager.setCurrentItem(Page_MyTeam, false);
                break;
            case R.id.btn_verifymessage:
                mBinding.viewPager.setCurrentItem(Page_VerifyMessage, false);
                break;
            // Ids that are not one of the two buttons are ignored.
            default:
                break;
        }
    }

    @Override
    public void notifyNewMessage(boolean visible){
        // The badge is built once, bound to the item badge view, and reused on later calls.
        if(mBadgeTarget == null){
            mBadgeTarget = new QBadgeView(mContext)
                    .bindTarget(mBinding.itemBadge)
                    .setBadgeGravity(Gravity.END|Gravity.CENTER_VERTICAL)
                    .setBadgeTextSize(2f, true)
                    .setGravityOffset(10, 0, true);
        }
        // A single space shows the badge with no readable text, while null clears it.
        mBadgeTarget.setBadgeText(visible?" ":null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_team;
    }
}
