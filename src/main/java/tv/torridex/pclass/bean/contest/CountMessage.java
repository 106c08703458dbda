/*
 * Observable data-binding result holding a success flag and a count.
 */
package tv.torridex.pclass.bean.contest;

import android.databinding.BaseObservable;

public class CountMessage extends BaseObservable {

    public boolean success;
    public int count;
}
