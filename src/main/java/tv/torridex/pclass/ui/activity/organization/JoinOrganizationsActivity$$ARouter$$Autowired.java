/*
 * When ARouter injects a JoinOrganizationsActivity, reads the Parcelable under IDENTIFICATE_INFO
 * from its launching intent into the info field; without that extra, info is left null.
 */
package tv.torridex.pclass.ui.activity.organization;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JoinOrganizationsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JoinOrganizationsActivity substitute = (JoinOrganizationsActivity)target;
    substitute.info = substitute.getIntent().getParcelableExtra("IDENTIFICATE_INFO");
  }
}
