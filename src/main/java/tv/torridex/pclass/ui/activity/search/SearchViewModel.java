/*
 * Runs a keyword search from the search entry screen. The editor action hides the keyboard, clears
 * focus and calls doSearch. doSearch shows a loading indicator and fetches the first page of 20
 * search results. On success it dismisses the indicator and routes to /ui/SearchResult with the
 * raw JSON and the keyword as extras.
 */
package tv.torridex.pclass.ui.activity.search;

import android.content.Context;
import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import java.util.HashMap;
import java.util.Map;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class SearchViewModel extends ActivityViewModel<AppCallback> {
    public ObservableField<String> keywordField = new ObservableField<>();

    public SearchViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    public ResponseCommand<TextViewEditorActionEvent> actionSearchCommand = event -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        event.view().clearFocus();
        doSearch();
    };
    public ReplyCommand cancelCommand = () -> {
        finishPage();
    };

    private void doSearch() {
        // The keyword is read here for the request and read again when navigating, so both values
        // come from the field at those two moments.
        String keyword = keywordField.get();
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("type", "search");
        params.put("keyword", keyword);
        params.put("page", 1);
        params.put("limit", 20);
        addDispose(ApiEngine.getInstance().stream_stream_search_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                            dismissLoading();
                            ARouter.getInstance().build("/ui/SearchResult")
                                    .withString("json", json)
                                    .withString("keyword", keywordField.get())
                                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                    .navigation(mContext, mNavFinishCallback);
                        },

                        e -> handleError(e)
                )
        );
    }
}
