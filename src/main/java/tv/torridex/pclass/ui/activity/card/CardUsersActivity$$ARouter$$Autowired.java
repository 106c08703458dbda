/*
 * Fills the activity's mCardItem from the "CardItem" string extra, where ARouter's withObject
 * stores the object as serialized text. The text becomes a CardItem again through the
 * SerializationService found by navigation. If no such service is registered, the field is left
 * unset and only an error is logged.
 */
package tv.torridex.pclass.ui.activity.card;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.card.CardItem;

public class CardUsersActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CardUsersActivity substitute = (CardUsersActivity) target;
        if (serializationService != null) {
            substitute.mCardItem = (CardItem) serializationService.parseObject(substitute.getIntent()
                    .getStringExtra("CardItem"), new TypeWrapper<CardItem>() {}.getType());
        } else {
            Log.e("ARouter::",
                    "You want automatic inject the field 'mCardItem' in class 'CardUsersActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
