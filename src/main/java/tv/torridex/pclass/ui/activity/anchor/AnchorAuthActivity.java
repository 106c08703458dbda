/*
 * Runs a two-step anchor verification flow inside one container: a personal-info fragment first,
 * then an identity-verification fragment. initData places the personal-info fragment in the
 * container. Each later switch goes through setCurrentPage, which writes the page index and title
 * into the view model, then hides one fragment and shows or adds the other. jumpIdentityAuthPage
 * gives the identity fragment the collected tags, introduction and credentials as arguments before
 * switching. mContent remembers the last switch target, so a repeated request for the same page
 * does nothing.
 */
package tv.torridex.pclass.ui.activity.anchor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.AnchorAuthCallback;
import tv.torridex.pclass.databinding.ActAnchorAuthBinding;
import tv.torridex.pclass.ui.fragment.anchor.IdentityAuthFragment;
import tv.torridex.pclass.ui.fragment.anchor.PersonInfoFragment;

/**
 * Description：主播身份认证页
 */
@Route(path = "/ui/AnchorAuth")
public class AnchorAuthActivity extends AppActivity<AnchorAuthViewModel, ActAnchorAuthBinding> implements AnchorAuthCallback{

    /**
     * Page indices stored in the view model's enabledItem; AnchorAuthViewModel treats 1 as the
     * first page.
     */
    public static final int PAGE_PERSONINFO = 1;
    public static final int PAGE_IDENTITYAUTH = 2;

    /**
     * Fragment tags, used only when switchContent adds a fragment for the first time.
     */
    public static final String TAG_PERSONINFO = "AnchorAuth_TAG_PERSONINFO";
    public static final String TAG_IDENTITYAUTH = "AnchorAuth_TAG_IDENTITYAUTH";

    /**
     * Last fragment passed as the target of switchContent; it starts null even though initData
     * already shows the personal-info fragment.
     */
    private Fragment mContent;
    private PersonInfoFragment mPersonInfoFragment;
    private IdentityAuthFragment mIdentityAuthFragment;
    private FragmentManager mFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_anchor_auth;
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return false;
    }

    @Override
    protected AnchorAuthViewModel getViewModel() {
        // The activity is passed in as the AnchorAuthCallback, so back handling in the view model
        // can call setCurrentPage.
        return new AnchorAuthViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        mPersonInfoFragment = PersonInfoFragment.newInstance();
        mIdentityAuthFragment = IdentityAuthFragment.newInstance();
        mFragmentManager = getSupportFragmentManager();
        // The personal-info fragment is added here without a tag; later switches find it already
        // added and only show it.
        mFragmentManager.beginTransaction().replace(R.id.container, mPersonInfoFragment).commit();
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        // Any index other than PAGE_PERSONINFO selects the identity page, so 2 and 3 behave the
        // same.
        mViewModel.enabledItem.set(pageIndex);
        if (pageIndex == PAGE_PERSONINFO){
            mViewModel.titleField.set("个人信息");
            switchContent(mIdentityAuthFragment, mPersonInfoFragment, TAG_PERSONINFO);
        }else {
            mViewModel.titleField.set("身份认证");
            switchContent(mPersonInfoFragment, mIdentityAuthFragment, TAG_IDENTITYAUTH);
        }
    }

    /**
     * from is hidden even if it is not visible yet; to is added with the tag value on its first
     * use and only shown after that.
     */
    public void switchContent(Fragment from, Fragment to, String value) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.container, to, value).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * Each call replaces the identity fragment's arguments. enabledItem goes straight to
     * setCurrentPage, so any value other than 1 shows the identity page.
     */
    public void jumpIdentityAuthPage(ArrayList<String> selected, String introduce, ArrayList<String> credentials, int enabledItem) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("IdentityAuthFragment_SELECTEDTAGS",selected);
        bundle.putStringArrayList("IdentityAuthFragment_CREDENTIALS", credentials);
        bundle.putString("IdentityAuthFragment_INTRODUCE",introduce);
        mIdentityAuthFragment.setArguments(bundle);
        setCurrentPage(enabledItem);
    }
}
