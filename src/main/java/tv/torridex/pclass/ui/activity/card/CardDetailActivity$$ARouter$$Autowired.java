/*
 * Copies launch Intent extras into CardDetailActivity's fields under their @Autowired keys. The
 * CardItem arrives as a string and is parsed by a SerializationService looked up through ARouter.
 * Without that service, mCardItem is left unchanged and an error is logged. The other three fields
 * are read directly as Parcelable, String and double extras.
 */
package tv.torridex.pclass.ui.activity.card;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.stream.User;

public class CardDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardDetailActivity substitute = (CardDetailActivity)target;
    if (serializationService != null) {
      substitute.mCardItem = (CardItem) serializationService.parseObject(substitute.getIntent().getStringExtra("CardItem"), new TypeWrapper<CardItem>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCardItem' in class 'CardDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing extra yields null here.
    substitute.mUser = (User) substitute.getIntent().getParcelableExtra("StreamUser");
    substitute.distributor = substitute.getIntent().getStringExtra("DistributionId");
    // The field's current value is the default, so rewards stays 0.0 when no rewards extra is
    // present.
    substitute.rewards = substitute.getIntent().getDoubleExtra("DistributionRewards", substitute.rewards);
  }
}
