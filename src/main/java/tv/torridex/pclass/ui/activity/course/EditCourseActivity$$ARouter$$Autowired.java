/*
 * Injects the course passed through the router into EditCourseActivity: inject() casts the target
 * and copies the Parcelable intent extra "mStreamItem" into its field, which stays null when the
 * extra is absent.
 */
package tv.torridex.pclass.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamShowResult;

public class EditCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditCourseActivity substitute = (EditCourseActivity)target;
    substitute.mStreamItem = (tv.torridex.pclass.bean.stream.StreamShowResult)substitute.getIntent().getParcelableExtra("mStreamItem");
  }
}
