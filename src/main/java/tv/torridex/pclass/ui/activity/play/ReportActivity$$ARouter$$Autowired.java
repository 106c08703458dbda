/*
 * Fills ReportActivity.mStreamId from the launch Intent's string extra of the same name when
 * ARouter injection runs; the field is null if that extra is absent.
 */
package tv.torridex.pclass.ui.activity.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.mStreamId = substitute.getIntent().getStringExtra("mStreamId");
  }
}
