/*
 * Fills RewordsActivity.rewordsType from the launching intent's rewords_type extra when ARouter
 * injects the activity.
 */
package tv.torridex.pclass.ui.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RewordsActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RewordsActivity substitute = (RewordsActivity)target;
    // The field stays null when the intent has no such extra.
    substitute.rewordsType = substitute.getIntent().getStringExtra("rewords_type");
  }
}
