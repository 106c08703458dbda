/*
 * Fills the launch extras of a QuizLiveActivity into its fields: inject reads the parcelable extra
 * stored under the key mStreamItem from the activity's intent into its item field.
 */
package tv.torridex.pclass.ui.activity.quiz;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamItem;

public class QuizLiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuizLiveActivity substitute = (QuizLiveActivity)target;
    // If the intent carries no extra under that key, item is left null.
    substitute.item = (StreamItem) substitute.getIntent().getParcelableExtra("mStreamItem");
  }
}
