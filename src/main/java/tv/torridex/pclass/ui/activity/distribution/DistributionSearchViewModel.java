/*
 * Drives the search box. An editor action hides the keyboard, clears focus and passes the current
 * keyword to the callback; cancel closes the page. The callback must implement
 * DistributionSearchCallBack, or doSearch's cast fails.
 */
package tv.torridex.pclass.ui.activity.distribution;

import android.content.Context;
import android.databinding.ObservableField;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.callback.DistributionSearchCallBack;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.KeyBoardUtil;

public class DistributionSearchViewModel extends ActivityViewModel<AppCallback> {

    public ObservableField<String> keywordField = new ObservableField<>();

    public DistributionSearchViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    /**
     * The action id is never checked, so any editor action event starts a search.
     */
    public ResponseCommand<TextViewEditorActionEvent> actionSearchCommand = actionEvent -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        actionEvent.view().clearFocus();
        doSearch();
    };

    public ReplyCommand cancelCommand = () -> finishPage();

    private void doSearch() {
        // Null until something is written to keywordField; it is passed on unchecked.
        String key = keywordField.get();
        ((DistributionSearchCallBack)mCallback).search(key);
    }
}
