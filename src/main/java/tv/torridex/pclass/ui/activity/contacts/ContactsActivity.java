/*
 * Routed screen that builds a ContactsViewModel around its binding, binds it to the layout, and
 * leaves all contact loading, search and selection to that view model.
 */
package tv.torridex.pclass.ui.activity.contacts;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActContactsBinding;

@Route(path = "/ui/Contacts")
public class ContactsActivity extends AppActivity<ContactsViewModel, ActContactsBinding> {
    @Override
    protected ContactsViewModel getViewModel() {
        return new ContactsViewModel(mContext, this, mBinding);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_contacts;
    }
}
