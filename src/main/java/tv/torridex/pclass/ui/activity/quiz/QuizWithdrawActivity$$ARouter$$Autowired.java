/*
 * Copies the float extra "Award_award" from the launching Intent into QuizWithdrawActivity.awards.
 */
package tv.torridex.pclass.ui.activity.quiz;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuizWithdrawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuizWithdrawActivity substitute = (QuizWithdrawActivity)target;
    // The field's current value is passed as the default, so without the extra, awards stays 0
    // unless it was set earlier.
    substitute.awards = substitute.getIntent().getFloatExtra("Award_award", substitute.awards);
  }
}
