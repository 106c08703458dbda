/*
 * Fills the two route-extra fields of a QuizDetailActivity when ARouter injects it. It looks up
 * ARouter's SerializationService, then parses the intent's "contest message" and "quiz system
 * setting" string extras into a QuizStream and a QuizSystemSetting. Without that service, each
 * field is left as it was and an error is logged for it.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.bean.contest.QuizSystemSetting;

public class QuizDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and stored in the field before either
    // parse.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuizDetailActivity substitute = (QuizDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full target type at runtime, and
      // parseObject receives it alongside the extra's string.
      substitute.mHomeContestMessage = (QuizStream) serializationService.parseObject(substitute.getIntent().getStringExtra("contest message"), new TypeWrapper<QuizStream>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mHomeContestMessage' in class 'QuizDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mQuizSystemSetting = (QuizSystemSetting) serializationService.parseObject(substitute.getIntent().getStringExtra("quiz system setting"), new TypeWrapper<QuizSystemSetting>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mQuizSystemSetting' in class 'QuizDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
