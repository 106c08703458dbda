/*
 * Copies the "title" and "protocol" string extras of ProtocolActivity's intent into its fields,
 * leaving a field null when its extra is missing.
 */
package tv.torridex.pclass.ui.activity.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProtocolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProtocolActivity substitute = (ProtocolActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.protocol = substitute.getIntent().getStringExtra("protocol");
  }
}
