/*
 * Copies the "title" intent extra into PhotoListActivity.title when ARouter.inject runs on that
 * activity, so the field must stay visible within the package.
 */
package tv.torridex.pclass.ui.activity.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoListActivity substitute = (PhotoListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
