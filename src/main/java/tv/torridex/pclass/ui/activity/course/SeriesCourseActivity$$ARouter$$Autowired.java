/*
 * Fills SeriesCourseActivity's mSeriesPack from the parcelable intent extra "mStreamDetail" when
 * ARouter's inject is called on the activity. The extra is cast to StreamShowResult and is null
 * when absent.
 */
package tv.torridex.pclass.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamShowResult;

public class SeriesCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeriesCourseActivity substitute = (SeriesCourseActivity)target;
    substitute.mSeriesPack = (StreamShowResult) substitute.getIntent().getParcelableExtra("mStreamDetail");
  }
}
