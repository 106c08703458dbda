/*
 * Fills CommonEditActivity's mCommonEdit from the "mCommonEdit" intent extra, which holds the
 * object as a string that ARouter's SerializationService parses back into a CommonEdit. When no
 * SerializationService is registered, the field is left unchanged and only an error is logged.
 */
package tv.torridex.pclass.ui.activity.common;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.common.CommonEdit;

public class CommonEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonEditActivity substitute = (CommonEditActivity)target;
    if (null != serializationService) {
      substitute.mCommonEdit = serializationService.parseObject(substitute.getIntent().getStringExtra("mCommonEdit"), new TypeWrapper<CommonEdit>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCommonEdit' in class 'CommonEditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
