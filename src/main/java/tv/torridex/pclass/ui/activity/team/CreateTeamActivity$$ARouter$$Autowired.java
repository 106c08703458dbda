/*
 * Fills CreateTeamActivity's mTeamItemInfo field from its launching Intent by parsing the string
 * extra "mTeamItemInfo" as a TeamItemInfo through ARouter's SerializationService.
 */
package tv.torridex.pclass.ui.activity.team;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.team.TeamItemInfo;

public class CreateTeamActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call. When the lookup returns null, the field keeps
    // its current value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateTeamActivity substitute = (CreateTeamActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the generic type, so the parser receives
      // TeamItemInfo as a full Type.
      substitute.mTeamItemInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("mTeamItemInfo"), new TypeWrapper<TeamItemInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mTeamItemInfo' in class 'CreateTeamActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
