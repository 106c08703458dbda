/*
 * Fills QuizSubscribeActivity.mQuizSystemSetting from the launching Intent. The string extra under
 * the key "quiz system setting" is parsed into a QuizSystemSetting by ARouter's
 * SerializationService.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.contest.QuizSystemSetting;

public class QuizSubscribeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is fetched again on every inject call. When none is found, the field keeps its
    // previous value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuizSubscribeActivity substitute = (QuizSubscribeActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full QuizSystemSetting type to the parser.
      substitute.mQuizSystemSetting = serializationService.parseObject(substitute.getIntent().getStringExtra("quiz system setting"), new TypeWrapper<QuizSystemSetting>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mQuizSystemSetting' in class 'QuizSubscribeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
