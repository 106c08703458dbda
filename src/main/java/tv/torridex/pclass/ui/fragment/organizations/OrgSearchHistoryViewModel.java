/*
 * Adds nothing to FragmentViewModel and only passes the context and callback through for
 * OrgSearchHistoryFragment.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.content.Context;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.base.FragmentViewModel;

public class OrgSearchHistoryViewModel extends FragmentViewModel {

    public OrgSearchHistoryViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

}
