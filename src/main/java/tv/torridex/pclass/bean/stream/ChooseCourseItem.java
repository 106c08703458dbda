/*
 * A stream entry the course chooser can mark as selected; equality and hashing use only the
 * inherited streamId, so the chosen flag never affects list or set lookups.
 */
package tv.torridex.pclass.bean.stream;

import android.databinding.Bindable;
import android.databinding.Observable;

public class ChooseCourseItem extends StreamItem implements Observable {
    /**
     * Public, so a direct write skips the change notification that setIsChosen sends.
     */
    public boolean isChosen;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ChooseCourseItem))
            return false;
        ChooseCourseItem item = (ChooseCourseItem) obj;

        return streamId != null ? streamId.equals(item.streamId) : item.streamId == null;
    }

    @Override
    public int hashCode() {
        return streamId != null ? streamId.hashCode() : 0;
    }

    @Bindable
    public boolean getIsChosen() {
        return isChosen;
    }

    public void setIsChosen(boolean isChosen) {
        this.isChosen = isChosen;
        notifyChange(83);
    }
}
