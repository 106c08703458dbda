/*
 * Shows one system message in one of three fragments, picked from the message's jumpto value and
 * then from its status and extInfo. initData takes the message from the intent, binds it, passes
 * it to the view model, maps jumpto to a page tag and shows that page; the tag of the visible
 * fragment is saved with the instance state and shown again on restore. Each fragment is kept in
 * the fragment manager under its page tag, and switching hides the current one and shows or adds
 * the next.
 */
package tv.torridex.pclass.ui.activity.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.databinding.ActSystemMessageBinding;
import tv.torridex.pclass.ui.fragment.message.OrgAdminFragment;
import tv.torridex.pclass.ui.fragment.message.OrgAnchorFragment;
import tv.torridex.pclass.ui.fragment.message.SystemMessageFragment;

@Route(path = "/ui/SystemMessage")
public class SystemMessageActivity extends AppActivity<SystemMessageViewModel, ActSystemMessageBinding> {
    /**
     * TAG_PAGE is the bundle key for the visible page; the other three are page tags, also used as
     * fragment tags.
     */
    static final String TAG_PAGE = "SYSTEMMESSAGE_PAGE";
    static final String PAGE_DEFAULT = "SYSTEMMESSAGE_PAGE_DEFAULT";
    static final String PAGE_ANCHOR = "SYSTEMMESSAGE_PAGE_ANCHOR";
    static final String PAGE_ADMIN = "SYSTEMMESSAGE_PAGE_ADMIN";

    private FragmentManager mFragmentManager;
    /**
     * The fragment now shown, null until the first switchContent.
     */
    private Fragment mContent;

    @Autowired(name = "mSystemMessage")
    SystemMessageItem mSystemMessage;

    @Override
    protected SystemMessageViewModel getViewModel() {
        return new SystemMessageViewModel(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_system_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        mBinding.setViewModel(mViewModel);

        // Injection fills mSystemMessage from a string extra; when that leaves it null, the
        // serializable extra under the same key is tried.
        ARouter.getInstance().inject(this);
        if (mSystemMessage == null)
            mSystemMessage = (SystemMessageItem) getIntent().getSerializableExtra("mSystemMessage");
        // The binding gets the message after the fallback, so one that only arrives via the
        // serializable extra is bound too.
        mBinding.setMessage(mSystemMessage);
        // Without a message the screen closes at once, so nothing below runs with null.
        if (mSystemMessage == null) {
            finish();
            return;
        }

        mViewModel.initMessage(mSystemMessage);

        String page = null;
        // "identAnc" maps to the anchor page, "identAd" to the admin page, and null or any other
        // value to the default page.
        if (mSystemMessage.jumpto == null) {
            page = PAGE_DEFAULT;
        } else {
            switch (mSystemMessage.jumpto) {
                case "identAnc":
                    page = PAGE_ANCHOR;
                    break;
                case "identAd":
                    page = PAGE_ADMIN;
                    break;
                default:
                    page = PAGE_DEFAULT;
                    break;
            }
        }

        switchContent(page);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            // findContent returns the fragment the manager already holds under the saved tag, so
            // it is shown rather than added again.
            switchContent(savedInstanceState.getString(TAG_PAGE));
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the visible fragment's tag, or the default tag if nothing was shown yet.
        outState.putString(TAG_PAGE, mContent == null ? PAGE_DEFAULT : mContent.getTag());
    }

    private Fragment findContent(String tag) {
        Fragment content = mFragmentManager.findFragmentByTag(tag);

        if (content == null) {
            try {
                // The tag matters only when status is not 2 and extInfo.opStatus is non-empty;
                // e.g. jumpto "identAd" with status 1 and an opStatus gives OrgAdminFragment,
                // while status 2 gives SystemMessageFragment.
                if (mSystemMessage.status == 2)
                    content = SystemMessageFragment.newInstance(mSystemMessage);
                else if (mSystemMessage.extInfo == null || TextUtils.isEmpty(mSystemMessage.extInfo.opStatus))
                    content = SystemMessageFragment.newInstance(mSystemMessage);
                else {
                    // A null tag makes this switch throw, and the catch below falls back to the
                    // default fragment.
                    switch (tag) {
                        case PAGE_ANCHOR:
                            content = OrgAnchorFragment.newInstance(mSystemMessage);
                            break;
                        case PAGE_ADMIN:
                            content = OrgAdminFragment.newInstance(mSystemMessage);
                            break;
                        case PAGE_DEFAULT:
                        default:
                            content = SystemMessageFragment.newInstance(mSystemMessage);
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                content = SystemMessageFragment.newInstance(mSystemMessage);
            }
        }

        return content;
    }

    private void switchContent(String tag) {
        Fragment to = findContent(tag);

        if (to == null) return;
        // Asking for the fragment already shown does nothing.
        if (mContent != to) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();

            if (mContent == null) {
                // After a restore the fragment may already be in the manager, so it is shown
                // instead of added twice.
                if (to.isAdded()) {
                    transaction.show(to).commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.fragment, to, tag).commitAllowingStateLoss();
                }
            } else {
                if (!to.isAdded()) { // 先判断是否被add过
                    transaction.hide(mContent).add(R.id.fragment, to, tag).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.hide(mContent).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                }
            }

            mContent = to;
        }
    }

}
