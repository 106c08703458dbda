/*
 * Backs the existing-course picker. The constructor wires a vlayout RecyclerView setup around a
 * single ChooseCourseAdapter, and loadData pages through existing streams into courseList and
 * pushes that list to the adapter. confirmCommand posts the selected stream ids as children of
 * mSeriesPack. The success and error handlers share page bookkeeping through mTempPage (the page
 * being requested) and mPage (the last page whose response carried a list). After a successful
 * post, the selection is broadcast as JSON over Messager and the page is closed.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.common.seriescourse.SubCourse;
import tv.torridex.pclass.bean.stream.ChooseCourseItem;
import tv.torridex.pclass.bean.stream.ChooseCourseResult;
import tv.torridex.pclass.bean.stream.ChooseCourseResultData;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.course.ChooseCourseAdapter;
import tv.torridex.pclass.ui.adapter.course.ChooseCourseItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class ExistedCourseViewModel extends ABaseRefreshViewModel<RefreshCallback> implements ChooseCourseItemCallback {
    private ChooseCourseAdapter mCourseAdapter;
    /**
     * The chosen courses are attached to this stream, and its stream id becomes the request's
     * parentId.
     */
    private StreamShowResult mSeriesPack;
    /**
     * Holds the items accumulated across loaded pages. It is cleared when page 1 loads and is
     * handed to the adapter after each response.
     */
    public ObservableList<ChooseCourseItem> courseList = new ObservableArrayList<>();

    public ExistedCourseViewModel(Context context, RefreshCallback callback, StreamShowResult seriesPack) {
        super(context, callback);
        mSeriesPack = seriesPack;
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views for view type 2, the same value that is passed to
        // ChooseCourseAdapter below.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();

        // Linear helper whose divider height between rows is the dp_1 dimension converted to
        // pixels.
        LinearLayoutHelper splitHelper = new LinearLayoutHelper(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        mCourseAdapter = new ChooseCourseAdapter(context, 2, splitHelper, this);
        adapterList.add(mCourseAdapter);

        delegateAdapter.setAdapters(adapterList);

        // The view model holds no RecyclerView, so the manager, pool and adapter are exposed
        // through these inherited observable fields instead of being set on a view.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Turns the adapter selection into one request. With no selection the page just closes;
     * otherwise the ids are joined with commas, so ids 12, 34 and 56 give "12,34,56". If the
     * joined string comes out empty, the page also just closes.
     */
    public ReplyCommand confirmCommand = () -> {
        List<ChooseCourseItem> streamList = mCourseAdapter.getSelectedStreamItems();
        if (streamList == null || streamList.size() == 0) {
            finishPage();
            return;
        }

        SubCourse.Old base = new SubCourse.Old();
        base.parentId = mSeriesPack.getStreamId();

        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < streamList.size(); i++) {
            ids.append(streamList.get(i).getStreamId());
            // Commas go only between ids, never after the last one.
            if (i != streamList.size() - 1) {
                ids.append(",");
            }
        }
        String idStr = ids.toString();
        if (!TextUtils.isEmpty(idStr)) {
            base.streamIds = idStr;
            createChildStream(base);
        } else {
            finishPage();
        }
    };

    @Override
    protected void loadData(int page) {
        // Remembers the requested page for the async handlers; mPage is advanced only when a
        // response carries a list.
        this.mTempPage = page;
        Map<String, Object> params = new HashMap<>();
        params.put("type", "ownOverSingle");
        params.put("page", page);
        // Pages hold 20 items, but the server's next-page flag, not the item count, decides
        // whether load-more stays enabled.
        params.put("limit", 20);
        addDispose(ApiEngine.getInstance().stream_getExistedStreams_GET(params)
                .compose(SimpleTransformer.<String>create())
                .subscribe(result -> {
                    ChooseCourseResult pack = JsonUtils.parseObject(result, ChooseCourseResultData.class)
                            .getData();
                    List<ChooseCourseItem> courseList = pack.getItems();
                    if (mCallback != null) mCallback.enableLoadmore(pack.isNextPageAvailable());
                    // A page-1 response is a refresh, so earlier content is dropped before the new
                    // items are added.
                    if (mTempPage == 1) this.courseList.clear();
                    if (courseList != null) {
                        mPage = mTempPage;
                        if (courseList.size() > 0) {
                            this.courseList.addAll(courseList);
                            pageState.set(PageState.PAGE_CONTENT);
                        } else {
                            // An empty later page leaves the existing list and page state as they
                            // were. For example, page 3 returning no items sets mPage to 3 and
                            // adds nothing.
                            if (mPage == 1) {
                                pageState.set(PageState.PAGE_EMPTY);
                            }
                        }
                    } else {
                        if (mTempPage == 1) {
                            pageState.set(PageState.PAGE_EMPTY);
                        }
                    }

                    if (mCallback != null) {
                        // The adapter receives the whole accumulated list each time, and
                        // refreshComplete is told whether this was a first-page load.
                        mCourseAdapter.setData(this.courseList);
                        mCallback.refreshComplete(mTempPage == 1);
                    }
                }, throwable -> {
                    // On failure the UI reset is delayed by 500 ms and then applied: refresh
                    // stops; only when the first page failed is the list cleared and the error
                    // state (3) shown.
                    addDispose(Observable.create(o -> {
                        SystemClock.sleep(500);
                        o.onNext(true);
                    })
                            .compose(SimpleTransformer.create())
                            .subscribe(o -> {
                                if (mCallback != null) {
                                    mCallback.refreshComplete(mTempPage==1);
                                    if (mTempPage == 1) {
                                        this.courseList.clear();
                                        mCourseAdapter.setData(this.courseList);
                                    }
                                }
                                if (mTempPage == 1) pageState.set(PageState.PAGE_ERROR);
                            }));
                    // The error is reported right away, before the delayed reset above runs.
                    handleError(throwable);
                }));
    }

    /**
     * 为直播添加子课程
     *
     * @param base request
     */
    private void createChildStream(SubCourse.Old base) {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // The appendChild type, with SubCourse.Old carrying parentId and the comma list, is the
        // request that adds the chosen courses under the parent stream.
        params.put("type", "appendChild");
        addDispose(ApiEngine.getInstance().stream_createChildStream_POST(base, params)
                .compose(SimpleTransformer.<String>create())
                .subscribe(result -> {
                    dismissLoading();
                    // The selection is read from the adapter again when the request succeeds and
                    // serialized, so listeners on the "Token_AddOldSubCourse" token receive the
                    // chosen items as a JSON string.
                    String json = JsonUtils.toJson(mCourseAdapter.getSelectedStreamItems());
                    Messager.getDefault().send(json, "Token_AddOldSubCourse");
                    finishPage();
                }, this::handleError));
    }
}
