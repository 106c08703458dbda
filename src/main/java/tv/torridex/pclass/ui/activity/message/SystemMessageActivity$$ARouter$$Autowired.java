/*
 * Fills SystemMessageActivity.mSystemMessage when ARouter.inject is called on the activity,
 * parsing the intent's string extra mSystemMessage into a SystemMessageItem with the registered
 * SerializationService. With no such service the field keeps its value and an error is logged.
 */
package tv.torridex.pclass.ui.activity.message;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.app.SystemMessageItem;

public class SystemMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call and kept in this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemMessageActivity substitute = (SystemMessageActivity)target;
    if (null != serializationService) {
      substitute.mSystemMessage = serializationService.parseObject(substitute.getIntent().getStringExtra("mSystemMessage"), new TypeWrapper<tv.torridex.pclass.bean.app.SystemMessageItem>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mSystemMessage' in class 'SystemMessageActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
