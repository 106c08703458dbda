/*
 * Fills the activity's streamDetail with the Parcelable extra under key "mStreamDetail", which
 * CardListViewModel's addCardCommand supplies. ARouter.inject reaches this when the activity
 * builds its view model. An absent extra leaves streamDetail null.
 */
package tv.torridex.pclass.ui.activity.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamShowResult;

public class CardGenerateActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CardGenerateActivity substitute = (CardGenerateActivity) target;
        substitute.streamDetail = (StreamShowResult) substitute.getIntent().getParcelableExtra("mStreamDetail");
    }
}
