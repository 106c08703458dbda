package tv.torridex.pclass.vm;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import javax.inject.Inject;

/**
 * State of the help centre page: the address its web view loads and the page state the layout
 * shows (1 page, 2 loading, 3 error).
 */
public class HelpCenterVM extends BaseObservable {
    public final ObservableField<String> urlField = new ObservableField<>();
    /**
     * Starts at 0, which is none of the three states, until the page sets it.
     */
    public final ObservableInt pageState = new ObservableInt();

    @Inject
    public HelpCenterVM() {
    }
}
