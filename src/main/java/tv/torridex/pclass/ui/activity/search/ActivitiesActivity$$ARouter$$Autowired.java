/*
 * When ARouter's inject runs on ActivitiesActivity, sets its streamHotResult from the JSON in the
 * "streamHotResult" intent extra, parsed by the SerializationService that ARouter finds. If no
 * service is registered, the field keeps its value and an error is logged. No other field is
 * filled.
 */
package tv.torridex.pclass.ui.activity.search;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamHotResult;

public class ActivitiesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on each inject; null means no serialization service is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivitiesActivity substitute = (ActivitiesActivity)target;
    if (null != serializationService) {
      substitute.streamHotResult = (StreamHotResult)serializationService.parseObject(substitute.getIntent()
          // Render by SerializationService
          .getStringExtra("streamHotResult"),
              new TypeWrapper<StreamHotResult>(){}.getType());
    } else {
      Log.e("ARouter::","You want automatic inject the field 'streamHotResult' in class 'ActivitiesActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
