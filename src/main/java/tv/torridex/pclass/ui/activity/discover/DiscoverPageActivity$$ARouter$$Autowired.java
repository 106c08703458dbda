/*
 * Fills DiscoverPageActivity.type from the int extra "discover_type" of the activity's intent,
 * when ARouter's inject is called on that activity.
 */
package tv.torridex.pclass.ui.activity.discover;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscoverPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscoverPageActivity substitute = (DiscoverPageActivity)target;
    // The field's current value is the fallback, so a missing extra leaves type as it was.
    substitute.type = substitute.getIntent().getIntExtra("discover_type", substitute.type);
  }
}
