package tv.torridex.pclass.vm;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

/**
 * State of one quiz question: the result icon over it, and whether the user only watches (after
 * being knocked out).
 */
public class ContestAnswerVM extends BaseObservable {
    /**
     * Empty (null) until set; setting it notifies the bound layout.
     */
    public final ObservableField<Drawable> statusIcon = new ObservableField<>();
    /**
     * False by default: the user answers until this is set.
     */
    public final ObservableBoolean inspectMode = new ObservableBoolean();
}
