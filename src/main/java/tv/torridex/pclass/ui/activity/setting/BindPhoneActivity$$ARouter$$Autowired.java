/*
 * Copies the "CAN_SKIP" boolean intent extra into a BindPhoneActivity's canSkip field; it runs
 * when that activity calls ARouter.getInstance().inject(this).
 */
package tv.torridex.pclass.ui.activity.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    // The field's own value is the fallback, so a missing extra leaves canSkip unchanged.
    substitute.canSkip = substitute.getIntent().getBooleanExtra("CAN_SKIP", substitute.canSkip);
  }
}
