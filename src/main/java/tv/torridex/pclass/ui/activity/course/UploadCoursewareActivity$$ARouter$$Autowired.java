/*
 * Copies the string extra named "url microcourse" into UploadCoursewareActivity.url when ARouter's
 * inject runs; url is null if the extra is absent.
 */
package tv.torridex.pclass.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadCoursewareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadCoursewareActivity substitute = (UploadCoursewareActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url microcourse");
  }
}
