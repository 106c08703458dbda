/*
 * Router injector for AccountActivity. When inject is called with that activity, it copies the
 * intent string extra keyed "mAccountType" into the activity's field of the same name.
 */
package tv.torridex.pclass.ui.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountActivity substitute = (AccountActivity)target;
    // The field is left null when the launching intent carries no such extra.
    substitute.mAccountType = substitute.getIntent().getStringExtra("mAccountType");
  }
}
