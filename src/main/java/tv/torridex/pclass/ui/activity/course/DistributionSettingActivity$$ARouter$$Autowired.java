/*
 * Copies two intent extras into DistributionSettingActivity's fields, keeping each field's current
 * value when its extra is absent.
 */
package tv.torridex.pclass.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DistributionSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DistributionSettingActivity substitute = (DistributionSettingActivity)target;
    // The keys match the activity's DistributionPrecent and IS_Distribution constants.
    substitute.precent = substitute.getIntent().getIntExtra("mDistributionPrecent", substitute.precent);
    substitute.isDst = substitute.getIntent().getBooleanExtra("mISDistribution", substitute.isDst);
  }
}
