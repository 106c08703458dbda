/*
 * Fragment base that wraps the subclass's layout inside a shared frag_progress frame whose page
 * state switches between loading, content, empty and error views. onAttach caches the application,
 * and onCreateView inflates the frame and then the real content into its pagestateContent
 * container. onViewCreated then calls the subclass's init. The Contract.View loading and error
 * callbacks map onto those page states, and a click on the frame's error command reaches
 * onEmptyViewClick, which subclasses may override.
 */
package tv.torridex.pclass.ui.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.contract.Contract;
import tv.torridex.pclass.databinding.FragProgressBinding;

/**
 * 视图页面基类
 */
public abstract class ProgressFragment<T extends Contract.Presenter, V extends ViewDataBinding> extends DaggerFragment implements Contract.View {

    @Inject
    T mPresenter;

    /**
     * Outer frame binding; every page-state change goes through it, so the show methods must not
     * be called before onCreateView.
     */
    FragProgressBinding mRootBinding;

    /**
     * Binding for the subclass layout, which sits inside the frame.
     */
    V mBinding;

    protected AppApplication mApplication;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mApplication = AppApplication.get(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because its root is returned to the framework to
        // attach.
        this.mRootBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.frag_progress, container, false);
        // A method reference, so overriding onEmptyViewClick in a subclass changes what a click on
        // the error view does.
        mRootBinding.setErrorCommand(this::onEmptyViewClick);
        // Must run after mRootBinding is set, since the content is placed into its
        // pagestateContent view.
        setRealContentView();
        return mRootBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void setRealContentView() {
        // attachToRoot is true here, so the subclass layout becomes a child of pagestateContent
        // and the returned binding is for that layout.
        this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), mRootBinding.pagestateContent, true);
    }

    public abstract int getLayoutId();

    public abstract void init();

    // page states: 0 empty, 1 content, 2 loading, 3 error
    public void showProgressView() {
        mRootBinding.setPageState(PageState.PAGE_LOADING);
    }

    public void showContentView() {
        mRootBinding.setPageState(PageState.PAGE_CONTENT);
    }

    public void showEmptyView() {
        mRootBinding.setPageState(PageState.PAGE_EMPTY);
    }

    public void showErrorView() {
        mRootBinding.setPageState(PageState.PAGE_ERROR);
    }

    public void showEmptyView(@StringRes int hintRes) {
        // The state is switched first, then the hint text replaces whatever empty text the frame
        // held.
        showEmptyView();
        mRootBinding.setEmptyContent(getResources().getString(hintRes));
    }

    public void showEmptyView(String hint) {
        showEmptyView();
        mRootBinding.setEmptyContent(hint);
    }

    /**
     * 空视图
     */
    public void onEmptyViewClick() {

    }

    @Override
    public void showLoading() {
        showProgressView();
    }

    @Override
    public void showError(String message) {
        // The message argument is not used; only the error state is shown.
        showErrorView();
    }

    @Override
    public void dismissLoading() {
        // Switches to content whatever the current state is, so calling it after showError
        // replaces the error view with the content.
        showContentView();
    }

}
