/*
 * Builds the organization admin screen: a pull-to-refresh list whose data comes from
 * OrganizationAdminViewModel, a collapsing app bar, and a title button that opens a three-entry
 * popup menu. The view model reports when a refresh is done through a RefreshCallbackImpl wrapped
 * around the binding's refresh layout.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActOrganizationAdminBinding;
import tv.torridex.pclass.ui.widget.popup.HintPopupWindow;

/**
 * @className: OrganizationAdminActivity
 */
@Route(path = "/ui/OrganizationsAdmin")
public class OrganizationAdminActivity extends AppActivity<OrganizationAdminViewModel, ActOrganizationAdminBinding> {

    private HintPopupWindow mPopupMoreWindow;

    @Override
    protected OrganizationAdminViewModel getViewModel() {
        // Reads mBinding.refreshLayout, so the binding must already exist when the view model is
        // created.
        return new OrganizationAdminViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        mBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, and pull-to-refresh is
                // allowed only then, so a downward drag while the bar is collapsed expands it
                // instead of refreshing. Overscroll stays off in both states.
                if (verticalOffset >= 0) {
                    mBinding.refreshLayout.setEnableRefresh(true);
                    mBinding.refreshLayout.setEnableOverScroll(false);
                } else {
                    mBinding.refreshLayout.setEnableRefresh(false);
                    mBinding.refreshLayout.setEnableOverScroll(false);
                }
            }
        });
        mBinding.setVm(mViewModel);

        // Icons, labels and the switch below are matched by position: index 0 is withdrawal
        // records, 1 the lecturer list and 2 the organization info, so reordering one list means
        // reordering the other two.
        int[] arrowIcons = new int[]{R.drawable.icon_earnings_withdraw, R.drawable.icon_earnings_lecturer, R.drawable.icon_earnings_organization};
        List<String> arrowTexts = Arrays.asList("提现记录", "入驻讲师", "机构信息");
        mPopupMoreWindow = new HintPopupWindow(OrganizationAdminActivity.this, arrowIcons, arrowTexts, (index, view) -> {
            String route = null;
            switch (index) {
                case 0:
                    route = "/ui/WithdrawRecord";
                    break;
                case 1:
                    route = "/ui/ManageAnchor";
                    break;
                case 2:
                    route = "/ui/OrganizationsInfo";
                    break;
            }
            ARouter.getInstance().build(route).withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
        });

        mBinding.titleFunction.setOnClickListener(v -> mPopupMoreWindow.showPopupWindow(mBinding.titleFunction));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_organization_admin;
    }
}
