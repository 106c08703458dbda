/*
 * Holds one viewer's name and avatar as parsed from the server; @Bindable getters expose both to
 * data-bound layouts, and no setters change them afterwards.
 */
package tv.torridex.pclass.bean.stream;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * A viewer in a stream's audience list.
 */
public class StreamAudienceItem extends BaseObservable {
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
