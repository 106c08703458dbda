/*
 * When ARouter injects a SubscriberActivity, copies the "mStreamId" string extra from its launch
 * intent into its mStreamId field. Any other target fails the cast.
 */
package tv.torridex.pclass.ui.activity.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscriberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscriberActivity substitute = (SubscriberActivity)target;
    substitute.mStreamId = substitute.getIntent().getStringExtra("mStreamId");
  }
}
