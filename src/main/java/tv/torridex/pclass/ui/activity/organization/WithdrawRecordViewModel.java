/*
 * Loads the organisation's withdrawal records page by page and shows them in a one-section vlayout
 * list. The constructor builds the layout manager, view pool and delegate adapter once and
 * publishes them through layoutField, poolField and adapterField. loadData requests the
 * draw-records endpoint with type "org" and parses the JSON into SettleRewordItem rows. Page 1
 * replaces the adapter data and decides between the content and empty states, while later pages
 * append. On failure, the error state is applied after a 500 ms delay.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.rewords.SettleRewordItem;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.rewords.RewordsListAdapter;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class WithdrawRecordViewModel extends ABaseRefreshViewModel<RefreshCallback> {

	private RewordsListAdapter mRewordsListAdapter;

	public WithdrawRecordViewModel(Context context, RefreshCallback callback) {
		super(context, callback);
		initialize();
	}

	private void initialize() {
		VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
		RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
		// Keeps up to 20 recycled views of type 2, the same number the RewordsListAdapter is built
		// with at the line that creates it.
		viewPool.setMaxRecycledViews(2, 20);
		DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
		List<DelegateAdapter.Adapter> delegateAdapters = new LinkedList<>();
		LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
		// Items get 12dp of left and right padding and a 10dp divider between them, with no top or
		// bottom padding.
		int horizontalPadding = AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
		linearLayoutHelper.setDividerHeight(AppApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_10));
		linearLayoutHelper.setPadding(horizontalPadding, 0, horizontalPadding, 0);
		mRewordsListAdapter = new RewordsListAdapter(mContext, 2, linearLayoutHelper);
		delegateAdapters.add(mRewordsListAdapter);
		delegateAdapter.setAdapters(delegateAdapters);
		layoutField.set(layoutManager);
		poolField.set(viewPool);
		adapterField.set(delegateAdapter);
	}

	@Override
	protected void loadData(int page) {
		// The requested page is held in mTempPage and copied to mPage only when a response
		// arrives, so a failed request leaves mPage at the last page that loaded.
		mTempPage = page;
		String type = "org";
		Map<String, Object> map = new HashMap<>();
		map.put("type",type);
		addDispose(ApiEngine.getInstance().user_drawRecords_GET(map)
				.compose(SimpleTransformer.create())
				.subscribe(jsonString -> {
					Result<ListData<SettleRewordItem>> result = JsonUtils.parseObject(jsonString, new TypeToken<Result<ListData<SettleRewordItem>>>() {
					}.getType());
					// mPage is committed even when parsing returns null, so the refreshComplete
					// call below still reports the right page.
					mPage = mTempPage;
					if (result != null) {
						List<SettleRewordItem> items = result.data.items;
						// Page 1 replaces the list, for example an empty items list on page 1
						// gives PAGE_EMPTY, while any later page is appended and always shows
						// content.
						if (mPage == 1) {
							if (items.size() > 0) {
								pageState.set(PageState.PAGE_CONTENT);
							} else {
								pageState.set(PageState.PAGE_EMPTY);
							}
							mRewordsListAdapter.setData(items);
						} else {
							pageState.set(PageState.PAGE_CONTENT);
							mRewordsListAdapter.addData(items);
						}
						// Load-more is switched off after every successful parse, so the callback
						// is never told to allow a further page.
						if (mCallback != null) mCallback.enableLoadmore(false);
					}
					// Passes true only when page 1 was loaded, telling the callback whether a
					// refresh or a load-more finished.
					if (mCallback != null) mCallback.refreshComplete(mPage == 1);
				}, throwable -> {
					// Delay before showing the retry state
					addDispose(Observable.create(emitter -> {
						// The wait happens inside the emitter, so the error state and the cleared
						// list appear only after 500 ms.
						SystemClock.sleep(500);
						emitter.onNext(true);
					}).compose(SimpleTransformer.create())
							.subscribe(o -> {
								pageState.set(PageState.PAGE_ERROR);
								if (mCallback != null) {
									mCallback.refreshComplete(mTempPage == 1);
									mCallback.enableLoadmore(false);
								}
								mRewordsListAdapter.setData(null);
							}));
					// handleError runs straight away, before the delayed error state is applied.
					handleError(throwable);
				}));
	}
}
