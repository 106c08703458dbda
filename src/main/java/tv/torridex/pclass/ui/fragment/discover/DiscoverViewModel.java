/*
 * Shows an explore page with free, charge and password stream lists under a header, fed by one
 * explore request per refresh. initialize builds the vlayout list once, and the adapters are
 * reused across refreshes. loadData calls exploreStreams, which ends the refresh and hands the
 * response to handleExploreStream. There the page state is chosen from how many new streams
 * arrived and how many rows are already shown. Taps from the header and stream adapters open other
 * screens through ARouter.
 */
package tv.torridex.pclass.ui.fragment.discover;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.LinkedList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.ExploreStreamResult;
import tv.torridex.pclass.bean.stream.ExploreStreamResultData;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.common.EmptyAdapter;
import tv.torridex.pclass.ui.adapter.discover.ChargeAdapter;
import tv.torridex.pclass.ui.adapter.discover.FreeAdapter;
import tv.torridex.pclass.ui.adapter.discover.HeaderAdapter;
import tv.torridex.pclass.ui.adapter.discover.ItemCallback;
import tv.torridex.pclass.ui.adapter.discover.PasswordAdapter;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

/**
 * Implements ItemCallback so the header and stream adapters send their taps back here.
 */
public class DiscoverViewModel extends FBaseRefreshViewModel<RefreshCallback> implements ItemCallback {
    public ObservableField<String> titleField = new ObservableField<>();
    public ObservableField<RecyclerView.LayoutManager> layoutField = new ObservableField<>();
    public ObservableField<RecyclerView.RecycledViewPool> poolField = new ObservableField<>();
    public ObservableField<RecyclerView.Adapter> adapterField = new ObservableField<>();

    /**
     * These adapters live as long as the view model, so earlier data stays on screen until a
     * response brings new streams.
     */
    private FreeAdapter mFreeadapter;
    private ChargeAdapter mChargeAdapter;
    private PasswordAdapter mPasswordAdapter;
    private HeaderAdapter mHeaderAdapter;

    public DiscoverViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        initialize();
    }

    @Override
    protected void loadData(int page) {
        exploreStreams();
    }

    private void initialize() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to 20 recycled views of view type 2 are kept in the shared pool.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        //设置间隔
        int grid = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(grid);
        gridLayoutHelper.setVGap(grid * 3);
        gridLayoutHelper.setPadding(grid, grid, grid, grid);

        mHeaderAdapter = new HeaderAdapter(mContext, 1, this);
        mFreeadapter = new FreeAdapter(mContext, 9, this);
        mChargeAdapter = new ChargeAdapter(mContext, 10, this);
        mPasswordAdapter = new PasswordAdapter(mContext, 11, this);

        // Row order is fixed: empty, header, free, charge, password.
        adapters.add(new EmptyAdapter(mContext, 0));
        adapters.add(mHeaderAdapter);
        adapters.add(mFreeadapter);
        adapters.add(mChargeAdapter);
        adapters.add(mPasswordAdapter);

        delegateAdapter.setAdapters(adapters);
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        mCallback.startFresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void handleExploreStream(String response) {
        // count sums the new streams across the three lists, with a null list counting as 0;
        // itemCount sums what the three adapters hold now.
        ExploreStreamResult result = JsonUtils.parseObject(response, ExploreStreamResultData.class).getData();

        List<StreamItem> freeSteams = result.getFreeSteams();
        List<StreamItem> chargeStreams = result.getChargeStreams();
        List<StreamItem> pwdStreams = result.getPwdStreams();
        int count = 0, itemCount = 0;
        if (freeSteams != null) {
            count += freeSteams.size();
        }
        if (chargeStreams != null) {
            count += chargeStreams.size();
        }
        if (pwdStreams != null) {
            count += pwdStreams.size();
        }

        if (mFreeadapter != null) {
            itemCount += mFreeadapter.getItemCount();
        }

        if (mChargeAdapter != null) {
            itemCount += mChargeAdapter.getItemCount();
        }
        if (mPasswordAdapter != null) {
            itemCount += mPasswordAdapter.getItemCount();
        }

        // New streams replace all three lists together, even those that arrived null. With nothing
        // new but rows still shown, the page stays content with the old data, and only nothing new
        // and nothing shown gives the empty page. Example: 0 new and 4 shown gives content; 0 and
        // 0 gives empty.
        if (count > 0) {
            pageState.set(PageState.PAGE_CONTENT);
            mFreeadapter.setData(freeSteams);
            mChargeAdapter.setData(chargeStreams);
            mPasswordAdapter.setData(pwdStreams);
        } else if (count <= 0 && itemCount > 0) {
            pageState.set(PageState.PAGE_CONTENT);
        } else if (count <= 0 && itemCount <= 0) {
            pageState.set(PageState.PAGE_EMPTY);
        }
    }

    @Override
    public void onClickFree() {
        // The four discover buttons share one route and differ only in discover_type, 1 to 4 in
        // declaration order.
        ARouter.getInstance()
                .build("/ui/DiscoverPage")
                .withInt("discover_type", 1)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    }

    @Override
    public void onClickCharge() {
        ARouter.getInstance()
                .build("/ui/DiscoverPage")
                .withInt("discover_type", 2)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    }

    @Override
    public void onClickPassword() {
        ARouter.getInstance()
                .build("/ui/DiscoverPage")
                .withInt("discover_type", 3)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    }

    @Override
    public void onClickTeam() {
        ARouter.getInstance()
                .build("/ui/DiscoverPage")
                .withInt("discover_type", 4)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    }

    @Override
    public void onClickDistribution() {
        // Opens the distribution list with no extras.
        ARouter.getInstance()
                .build("/ui/DistributionList")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    /**
     * Refresh binding that requests the explore feed again.
     */
    public ReplyCommand refreshCommand = () -> loadData(1);

    @Override
    public void onClick(StreamItem item) {
        // Series items open the series screen keyed by stream id; other items open the player with
        // TYPE "join".
        if (item.getIsSeries()) {
            ARouter.getInstance()
                    .build("/ui/Series")
                    .withString("SeriesDetail", item.getStreamId())
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/ui/Play")
                    .withString("STREAM_ID", item.getStreamId())
                    .withString("TYPE", "join")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    }

    /**
     * Opens the search screen with the shared enter animation.
     */
    public ReplyCommand searchCommand = () -> ARouter.getInstance()
            .build("/ui/Search")
            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
            .navigation();

    private void exploreStreams() {
        addDispose(ApiEngine.getInstance().stream_exploreStreams_GET()
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    // The refresh indicator is ended before the response is parsed.
                    mCallback.refreshComplete(true);
                    handleExploreStream(response);
                }, throwable -> {
                    mCallback.refreshComplete(true);
                    int itemCount = 0;
                    if (mFreeadapter != null) {
                        itemCount += mFreeadapter.getItemCount();
                    }

                    if (mChargeAdapter != null) {
                        itemCount += mChargeAdapter.getItemCount();
                    }
                    if (mPasswordAdapter != null) {
                        itemCount += mPasswordAdapter.getItemCount();
                    }


                    // After a failure the error page appears only when no stream rows are shown;
                    // otherwise the rows stay and a toast is shown.
                    if (itemCount <= 0) {
                        pageState.set(PageState.PAGE_ERROR);
                    } else {
                        ToastUtils.show("网络错误");
                    }
                }));
    }

}
