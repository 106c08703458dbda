/*
 * Hosts the system message list at route /ui/MessageCenter: it creates a MessageCenterViewModel
 * whose refresh callback wraps the layout's refresh view, binds that view model, and applies the
 * shared refresh setup to the refresh layout and its list.
 */
package tv.torridex.pclass.ui.activity.message;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActMessageCenterBinding;

/**
 * 系统消息处理
 */
@Route(path = "/ui/MessageCenter")
public class MessageCenterActivity extends AppActivity<MessageCenterViewModel, ActMessageCenterBinding> {
    @Override
    protected MessageCenterViewModel getViewModel() {
        // mBinding must already be set here, since the callback is built on its refreshLayout.
        return new MessageCenterViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_message_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }
}
