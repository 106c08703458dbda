/*
 * One record of money, time and id whose JSON drawTime lands in createdAt; the fields are public
 * and @Bindable, yet assigning them fires no notification.
 */
package tv.torridex.pclass.bean.rewords;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class SettleRewordItem extends BaseObservable {
    @Bindable
    public double money;
    @Bindable
    @SerializedName("drawTime")
    public String createdAt;
    @Bindable
    public int timeStamp;
    @Bindable
    public String id;
}
