/*
 * Copies the "mDocTitle" and "mDoc" string extras of DocActivity's intent straight into its
 * fields; a missing extra leaves that field null.
 */
package tv.torridex.pclass.ui.activity.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DocActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DocActivity substitute = (DocActivity)target;
    substitute.mDocTitle = substitute.getIntent().getStringExtra("mDocTitle");
    substitute.mDoc = substitute.getIntent().getStringExtra("mDoc");
  }
}
