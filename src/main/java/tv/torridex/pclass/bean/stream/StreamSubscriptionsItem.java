/*
 * Holds a subscriber's name and avatar for a list row; both are filled from parsed JSON and only
 * read through the @Bindable getters.
 */
package tv.torridex.pclass.bean.stream;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * A user who subscribed to a stream.
 */
public class StreamSubscriptionsItem extends BaseObservable {
    private String displayName;
    private String avatarUrl;

    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }
}
