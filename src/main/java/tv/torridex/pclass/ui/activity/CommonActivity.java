package tv.torridex.pclass.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import dagger.android.AndroidInjection;

import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.contract.Contract;

/**
 * Base of the plain screens of the Dagger graph that have no presenter: onCreate runs the
 * (empty) injection, binds the layout into mBinding, then setStatusBar and init.
 *
 * @param <B> the layout's generated binding
 */
public abstract class CommonActivity<B extends ViewDataBinding> extends AppCompatActivity implements Contract.View {

    protected B mBinding;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate so that injected fields are set when init
        // runs. It throws when the activity has no injector in the graph.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding is set before init, which the screens use to reach their views.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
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
        if (mBinding != null) {
            mBinding.unbind();
        }
        super.onDestroy();
    }

    /**
     * These screens have no loading UI, so showLoading and dismissLoading do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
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
