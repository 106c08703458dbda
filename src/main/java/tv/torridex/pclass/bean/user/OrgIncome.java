/*
 * Four money figures held as doubles; with nothing bindable, assigning them notifies no one.
 */
package tv.torridex.pclass.bean.user;

import android.databinding.BaseObservable;

public class OrgIncome extends BaseObservable {

    public double availableMoney;

    public double totalMoney;

    public double unsettleMoney;

    public double drawedMoney;

}
