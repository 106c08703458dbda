/*
 * Copies three intent extras into SubCourseActivity when ARouter's inject runs. The two
 * parcelables are each null when missing. The int mFromPage keeps the field's current value, 0 for
 * a fresh activity, when its extra is absent.
 */
package tv.torridex.pclass.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.bean.stream.StreamShowResult;

public class SubCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubCourseActivity substitute = (SubCourseActivity)target;
    substitute.mSeriesCourse = (StreamShowResult) substitute.getIntent().getParcelableExtra("mStreamDetail");
    substitute.mSeriesDetail = (GetSeriesStreamResult) substitute.getIntent().getParcelableExtra("SeriesDetail");
    substitute.mFromPage = substitute.getIntent().getIntExtra("mFromPage", substitute.mFromPage);
  }
}
