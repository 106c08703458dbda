/*
 * Fills RichEditorActivity's routed content field from its launch intent: inject casts the target
 * and copies the CONTENT_PARAM string extra into mContent, after first looking up ARouter's
 * serialization service.
 */
package tv.torridex.pclass.ui.activity.editor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RichEditorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RichEditorActivity substitute = (RichEditorActivity)target;
    substitute.mContent = substitute.getIntent().getStringExtra("CONTENT_PARAM");
  }
}
