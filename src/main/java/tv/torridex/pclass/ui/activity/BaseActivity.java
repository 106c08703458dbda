package tv.torridex.pclass.ui.activity;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.contract.Contract;
import tv.torridex.pclass.ui.widget.dialog.LoadingDialog;

/**
 * Base of the Dagger-injected (MVP) screens: the presenter is injected before onCreate's body,
 * the layout is bound into mBinding, the presenter takes this view, then setStatusBar and init
 * run; the presenter drops the view in onDestroy.
 *
 * @param <P> the screen's presenter
 * @param <B> the layout's generated binding
 */
public abstract class BaseActivity<P extends Contract.Presenter, B extends ViewDataBinding>
        extends DaggerAppCompatActivity implements Contract.View {

    /**
     * Set by BaseActivity_MembersInjector.injectP during DaggerAppCompatActivity.onCreate.
     */
    @Inject
    protected P mPresenter;

    protected B mBinding;
    protected Context mContext;
    /**
     * Ends streams at a lifecycle event of this activity, e.g. bindUntilEvent(Lifecycle.Event.ON_STOP).
     */
    protected final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);

    private LoadingDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs the injection, so mPresenter is set before it is used below.
        super.onCreate(savedInstanceState);
        mContext = this;
        // mBinding must exist before takeView and init, because the screens reach their views
        // through it.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // If no presenter was injected, takeView and dropView are both skipped.
        if (mPresenter != null) {
            mPresenter.takeView(this);
        }
        setStatusBar();
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    /**
     * The status bar look; the screens set their own.
     */
    protected void setStatusBar() {
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed first. The view is then detached from the presenter
        // before the bindings are released.
        dismissLoading();
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused until dismissLoading clears it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // The field is cleared so the next showLoading builds a new dialog.
            mLoadingDialog = null;
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
