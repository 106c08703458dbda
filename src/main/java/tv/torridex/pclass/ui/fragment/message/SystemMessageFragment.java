/*
 * Displays a plain system message with no actions. newInstance stores the message as a
 * Serializable in the arguments, and initData reads it back and hands it only to the binding,
 * together with a view model that holds no state.
 */
package tv.torridex.pclass.ui.fragment.message;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.databinding.FragSystemMessageBinding;

public class SystemMessageFragment extends AppFragment<SystemMessageViewModel, FragSystemMessageBinding>{
    public static final String KEY_MESSAGE = "MESSAGE";

    public static SystemMessageFragment newInstance(SystemMessageItem message) {

        SystemMessageFragment fragment = new SystemMessageFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SystemMessageViewModel getViewModel() {
        return new SystemMessageViewModel(mContext, this);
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
            // A missing bundle leaves the message unbound, and a null entry is bound as null;
            // neither case is checked further.
            SystemMessageItem message = (SystemMessageItem) bundle.getSerializable(KEY_MESSAGE);
            mBinding.setMessage(message);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_system_message;
    }
}
