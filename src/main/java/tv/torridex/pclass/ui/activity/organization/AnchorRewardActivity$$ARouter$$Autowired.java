/*
 * When ARouter injects an AnchorRewardActivity, fills its userId and joinTime from the USERID and
 * JOIN_TIME string extras of the launching intent; a missing extra leaves that field null.
 */
package tv.torridex.pclass.ui.activity.organization;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnchorRewardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnchorRewardActivity substitute = (AnchorRewardActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("USERID");
    substitute.joinTime = substitute.getIntent().getStringExtra("JOIN_TIME");
  }
}
