/*
 * ARouter injector for ChooseTeamActivity: inject looks up the SerializationService and copies the
 * "mTeamTids" string extra from the target's launching intent into its field.
 */
package tv.torridex.pclass.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseTeamActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseTeamActivity substitute = (ChooseTeamActivity)target;
    substitute.mTeamTids = substitute.getIntent().getStringExtra("mTeamTids");
  }
}
