/*
 * Copies the launching Intent's extras into a SeriesActivity: the "SeriesDetail" string goes into
 * mStreamId and the "isDistribution" boolean goes into the flag of the same name.
 */
package tv.torridex.pclass.ui.activity.series;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeriesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeriesActivity substitute = (SeriesActivity)target;
    substitute.mStreamId = substitute.getIntent().getStringExtra("SeriesDetail");
    // A missing extra keeps the field's current value, which is false as initialized in
    // SeriesActivity.
    substitute.isDistribution = substitute.getIntent().getBooleanExtra("isDistribution", substitute.isDistribution);
  }
}
