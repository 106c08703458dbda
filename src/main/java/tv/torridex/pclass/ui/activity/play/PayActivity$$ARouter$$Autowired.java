/*
 * Fills PayActivity's mStreamDetail field from the Parcelable intent extra of the same name when
 * ARouter injects into the activity.
 */
package tv.torridex.pclass.ui.activity.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamShowResult;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		PayActivity substitute = (PayActivity) target;
		// getParcelableExtra gives null when the key is absent, so the field can end up null.
		substitute.mStreamDetail = substitute.getIntent().getParcelableExtra("mStreamDetail");
	}
}
