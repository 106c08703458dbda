/*
 * Fills the @Autowired fields of a CreateSubcourseActivity from its launching intent: mSeriesPack
 * from the parcelable extra mStreamDetail and mSubCourse from SubCourse. ARouter.inject(this),
 * called in the activity's getViewModel, reaches this class through ISyringe. A missing extra
 * leaves the field null.
 */
package tv.torridex.pclass.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamShowResult;

public class CreateSubcourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateSubcourseActivity substitute = (CreateSubcourseActivity)target;
    substitute.mSeriesPack = (StreamShowResult) substitute.getIntent().getParcelableExtra("mStreamDetail");
    substitute.mSubCourse = (StreamItem) substitute.getIntent().getParcelableExtra("SubCourse");
  }
}
