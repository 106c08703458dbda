/*
 * Fills OrgAuthInfoActivity.orgInfo from the ORG_INFO string extra of the activity's launching
 * intent whenever ARouter.getInstance().inject is called on that activity. On every call it
 * fetches ARouter's SerializationService and has it parse the extra into an OrganizationDetail.
 * Without that service it only logs an error and leaves orgInfo as it was.
 */
package tv.torridex.pclass.ui.activity.info;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.auth.OrganizationDetail;

public class OrgAuthInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgAuthInfoActivity substitute = (OrgAuthInfoActivity)target;
    if (null != serializationService) {
      substitute.orgInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("ORG_INFO"), new TypeWrapper<OrganizationDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orgInfo' in class 'OrgAuthInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
