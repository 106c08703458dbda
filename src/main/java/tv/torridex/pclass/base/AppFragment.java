/*
 * Ties a fragment's data-bound view to a view model that lives as long as that view. Each
 * onCreateView builds a new binding and view model, after releasing any left from an earlier view.
 * The fragment's callbacks then feed the view model's event stream, so streams bound there stop on
 * time. The view model sees start and resume after the fragment does, and pause, stop and destroy
 * before it.
 */
package tv.torridex.pclass.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the app's data-bound fragments. onCreateView inflates getLayoutId() into mBinding,
 * builds the view model with getViewModel() (the binding exists by then), runs initData and then
 * the view model's onCreate; onViewCreated, the later lifecycle and results are forwarded to the
 * view model. The fragment is the view model's {@link AppCallback}.
 *
 * @param <VM> the fragment's view model
 * @param <B>  the layout's generated binding
 */
public abstract class AppFragment<VM extends FragmentViewModel, B extends ViewDataBinding>
        extends RxFragment implements AppCallback {
    protected Context mContext;
    protected Activity mActivity;
    protected B mBinding;
    protected VM mViewModel;
    protected RxPermissions mRxPermissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These are set in onAttach, before onCreateView, so getViewModel and initData can use
        // them.
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // RxPermissions is tied to the host activity and made anew with each view.
        mRxPermissions = new RxPermissions(getActivity());
        // A fragment may create its view more than once. The old view model is destroyed first,
        // ending its bound streams, and nulled so getViewModel builds a fresh one.
        if (mViewModel != null) {
            mViewModel.onDestroy();
            mViewModel = null;
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // getViewModel runs after mBinding is set, so it may read the binding; initData runs
        // before the view model's onCreate.
        mViewModel = getViewModel();
        initData(savedInstanceState);
        if (mViewModel != null) {
            mViewModel.onCreate();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mViewModel != null) {
            // CREATE_VIEW follows the CREATE already emitted in onCreateView.
            mViewModel.onViewCreated();
        }
    }

    protected abstract int getLayoutId();

    protected abstract VM getViewModel();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onStart() {
        super.onStart();
        if (mViewModel != null) {
            mViewModel.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewModel != null) {
            mViewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        // Pause reaches the view model before the fragment's own, the reverse of start and resume,
        // so streams bound until PAUSE end while the fragment is still resumed.
        if (mViewModel != null) {
            mViewModel.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mViewModel != null) {
            mViewModel.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mViewModel != null) {
            // FragmentViewModel.onDestroy emits DESTROY_VIEW, then DESTROY, then releases the view
            // model.
            mViewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mViewModel != null) {
            mViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }
}
