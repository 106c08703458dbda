/*
 * Fragment version of ABaseRefreshViewModel, built on FragmentViewModel. It has the same
 * observable page state, layout manager, view pool and adapter, and the same commands. Refresh and
 * error retry load page 1, and load-more loads mPage + 1. This class never advances mPage, so the
 * subclass's loadData must do so, or load-more will request the same page again.
 */
package tv.torridex.pclass.ui.basevm;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.base.FragmentViewModel;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;

public abstract class FBaseRefreshViewModel<T extends AppCallback> extends FragmentViewModel<T> {
    /**
     * 页面状态.
     */
    public ObservableInt pageState = new ObservableInt();
    /**
     * 页码分发
     */
    protected int mPage = 1, mTempPage = 1;

    /**
     * layoutManager.
     */
    public ObservableField<RecyclerView.LayoutManager> layoutField = new ObservableField<>();
    /**
     * Observable slot for a RecycledViewPool; it stays null until something sets it.
     */
    public ObservableField<RecyclerView.RecycledViewPool> poolField = new ObservableField<>();

    /**
     * Adapter.
     */
    public ObservableField<RecyclerView.Adapter> adapterField = new ObservableField<>();

    public FBaseRefreshViewModel(Context context, T callback) {
        super(context, callback);
    }

    /**
     * 刷新命令
     */
    public ReplyCommand refreshCommand = () -> loadData(1);

    /**
     * 加载更多数据命令
     */
    public ReplyCommand loadmoreCommand = () -> loadData(mPage + 1);

    /**
     * Need To Override loadData Method ！！！
     */
    protected abstract void loadData(int page);

    /**
     * PAGE_LOADING is set after loadData returns, so it overrides any page state that loadData
     * sets synchronously.
     */
    public ReplyCommand errorCommand = () -> {
        loadData(1);
        pageState.set(PageState.PAGE_LOADING);
    };
}
