/*
 * Shows an instructor-side invitation from an organization and lets the instructor accept or
 * decline it. newInstance stores the message in the arguments. initData reads it, passes it to
 * OrgAnchorViewModel and the binding, and uses extInfo.opStatus to decide whether the action
 * buttons remain.
 */
package tv.torridex.pclass.ui.fragment.message;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.FragOrgAnchorBinding;

public class OrgAnchorFragment extends AppFragment<OrgAnchorViewModel,FragOrgAnchorBinding> {
    public static final String KEY_MESSAGE = "MESSAGE";

    public static OrgAnchorFragment newInstance(SystemMessageItem message) {

        OrgAnchorFragment fragment = new OrgAnchorFragment();

        Bundle args = new Bundle();
        // Stored as a Serializable, so the message class must stay serializable for the arguments
        // to restore it.
        args.putSerializable(KEY_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrgAnchorViewModel getViewModel() {
        return new OrgAnchorViewModel(mContext, this);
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
            // Must be set before any command can fire, since userHandle does nothing while the
            // view model's message is null.
            mViewModel.initMessage(message);
            mBinding.setMessage(message);
            if(message!=null && message.extInfo!=null){
                // Visible by default when extInfo exists. A status of pass, reject or undo hides
                // the buttons and shows the matching toast, while any other or null status keeps
                // them. With opStatus "undo" the invitation is reported as no longer valid.
                mViewModel.opVisible.set(true);
                if(message.extInfo.opStatus!=null){
                    switch (message.extInfo.opStatus){
                        case "pass":
                            mViewModel.opVisible.set(false);
                            ToastUtils.show("您已经同意加入该机构");
                            break;
                        case "reject":
                            mViewModel.opVisible.set(false);
                            ToastUtils.show("您已经拒绝该入驻邀请");
                            break;
                        case "undo":
                            mViewModel.opVisible.set(false);
                            ToastUtils.show("该入驻邀请已失效");
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_org_anchor;
    }
}
