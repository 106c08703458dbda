/*
 * Fills the activity's mStreamDetail with the Parcelable extra under key "mStreamDetail".
 * ARouter.inject reaches this when the activity builds its view model. An absent extra leaves the
 * field null.
 */
package tv.torridex.pclass.ui.activity.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamShowResult;

public class CardListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CardListActivity substitute = (CardListActivity) target;
        substitute.mStreamDetail = (StreamShowResult) substitute.getIntent().getParcelableExtra("mStreamDetail");
    }
}
