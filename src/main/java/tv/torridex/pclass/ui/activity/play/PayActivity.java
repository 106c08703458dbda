/*
 * Pay screen for one stream, reached through the route "/ui/Pay". initData injects the stream
 * detail and binds it and PayViewModel to the layout. It then gives the stream to the view model
 * and sets up the pull-refresh layout over the scroll view. Tapping either payment row checks that
 * row's item.
 */
package tv.torridex.pclass.ui.activity.play;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActPayBinding;

@Route(path = "/ui/Pay")
public class PayActivity extends AppActivity<PayViewModel, ActPayBinding> {

	// region Inject

	@Autowired(name = "mStreamDetail")
	StreamShowResult mStreamDetail;

	// endregion

	// region 生命周期

	@Override
	protected void initData(Bundle savedInstanceState) {
		ARouter.getInstance().inject(this);
		// Reads the extra directly if injection left the field null, so the binding and view model
		// still get the stream.
		if (mStreamDetail == null) mStreamDetail = getIntent().getParcelableExtra("mStreamDetail");
		mBinding.setViewModel(mViewModel);
		mBinding.setStreamDetail(mStreamDetail);
		// PayViewModel's pay step reads this stream, so it must be set before the pay command can
		// run.
		mViewModel.initStream(mStreamDetail);
		// 初始化RefreshLayout
		Pclass.initPureRefreshLayout(mContext, mBinding.refreshLayout);
		mBinding.refreshLayout.setTargetView(mBinding.scrollView);

		// A tap anywhere on the row checks its item, not only a tap on the item itself.
		RxView.clicks(mBinding.itemLayoutAlipay).subscribe(o -> mBinding.itemAlipay.setChecked(true));
		RxView.clicks(mBinding.itemLayoutWechat).subscribe(o -> mBinding.itemWechat.setChecked(true));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_pay;
	}

	@Override
	protected boolean isKeyBoardAutoHidden() {
		// The keyboard is not hidden automatically here, and the view model's pay command hides it
		// itself.
		return false;
	}

	@Override
	protected PayViewModel getViewModel() {
		// The activity passes itself as the view model's callback.
		return new PayViewModel(mContext, this);
	}

	// endregion
}
