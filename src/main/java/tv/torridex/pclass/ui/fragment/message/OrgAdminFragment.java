/*
 * Shows an organization-side notice about an instructor's request to join, and lets the admin
 * accept or refuse it. newInstance packs the message into the arguments bundle. initData later
 * reads it back, hands it to OrgAdminViewModel for the network calls and to the binding for
 * display, then uses extInfo.opStatus to decide whether the action buttons stay visible.
 */
package tv.torridex.pclass.ui.fragment.message;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.FragOrgAdminBinding;

public class OrgAdminFragment extends AppFragment<OrgAdminViewModel, FragOrgAdminBinding> {
    public static final String KEY_MESSAGE = "MESSAGE";

    public static OrgAdminFragment newInstance(SystemMessageItem message) {

        OrgAdminFragment fragment = new OrgAdminFragment();

        Bundle args = new Bundle();
        // The message travels as a Serializable, so SystemMessageItem has to stay serializable for
        // this round trip through the arguments.
        args.putSerializable(KEY_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrgAdminViewModel getViewModel() {
        return new OrgAdminViewModel(mContext, this);
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Bundle bundle = getArguments();
        if (bundle != null) {
            SystemMessageItem message = (SystemMessageItem) bundle.getSerializable(KEY_MESSAGE);
            // The view model needs the message before any command fires, because orgHandle does
            // nothing while its message is null.
            mViewModel.initMessage(message);
            mBinding.setMessage(message);
            if(message!=null && message.extInfo!=null) {
                mViewModel.opVisible.set(true);
                // Buttons are shown by default whenever extInfo exists. A status of pass, reject
                // or undo hides them again and shows a toast explaining why; any other value, or
                // null, leaves them visible. For example, opStatus "reject" ends with opVisible
                // false.
                if(message.extInfo.opStatus!=null){
                    switch (message.extInfo.opStatus){
                        case "pass":
                            ToastUtils.show("您已经同意该讲师加入机构");
                            mViewModel.opVisible.set(false);
                            break;
                        case "reject":
                            ToastUtils.show("您已经拒绝该入驻申请");
                            mViewModel.opVisible.set(false);
                            break;
                        case "undo":
                            ToastUtils.show("该讲师已撤销了入驻申请");
                            mViewModel.opVisible.set(false);
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_org_admin;
    }
}
