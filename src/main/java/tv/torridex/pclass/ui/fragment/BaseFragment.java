/*
 * Base fragment that inflates a data-binding layout chosen by the subclass, holds an injected
 * presenter, and calls the subclass's init once the view exists. Subclasses supply getLayoutId and
 * init. The loading and error hooks of Contract.View do nothing here, and back closes the whole
 * host activity.
 */
package tv.torridex.pclass.ui.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import tv.torridex.pclass.contract.Contract;

/**
 * 视图页面基类
 */
public abstract class BaseFragment<T extends Contract.Presenter, V extends ViewDataBinding> extends DaggerFragment implements Contract.View {

    /**
     * Set by BaseFragment_MembersInjector through direct field assignment, so it has to stay
     * package-private rather than private.
     */
    @Inject
    T mPresenter;

    protected V mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is handed to the framework, which adds
        // it to the container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mBinding is already set when a subclass's init uses it.
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    public void showLoading() {

    }

    /**
     * 返回上一级
     */
    @Override
    public void back() {
        // getActivity returns null once the fragment is detached, hence the check. Finishing the
        // activity rather than popping this fragment means back leaves the whole screen.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void dismissLoading() {

    }

}
