/*
 * Copies routing extras from the activity's launch Intent into QuizAudienceActivity's @Autowired
 * fields when ARouter injection runs on it. The boolean and int extras are read directly from the
 * Intent. The two object fields are parsed from JSON string extras through a SerializationService
 * looked up from ARouter; with no such service they are left as they were and an error is logged
 * instead.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.bean.contest.QuizSystemSetting;

public class QuizAudienceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; it is null when the app registers no SerializationService,
    // which is the case the two else branches handle.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuizAudienceActivity substitute = (QuizAudienceActivity)target;
    // The current field value is the default, so a missing extra leaves the field unchanged
    // instead of resetting it to false or 0.
    substitute.isAudienceLate = substitute.getIntent().getBooleanExtra("audience late", substitute.isAudienceLate);
    substitute.mResurgenceCount = substitute.getIntent().getIntExtra("resurgence count", substitute.mResurgenceCount);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so parseObject knows
      // to build a QuizStream from the "contest message" JSON string.
      substitute.mContestMessage = serializationService.parseObject(substitute.getIntent().getStringExtra("contest message"), new TypeWrapper<QuizStream>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mContestMessage' in class 'QuizAudienceActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mQuizSystemSetting = serializationService.parseObject(substitute.getIntent().getStringExtra("quiz system setting"), new TypeWrapper<QuizSystemSetting>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mQuizSystemSetting' in class 'QuizAudienceActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
