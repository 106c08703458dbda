/*
 * Fills ExistedCourseActivity's autowired field from its launch Intent: inject looks up the
 * SerializationService through ARouter, then copies the Parcelable extra "mStreamDetail" into
 * mSeriesPack.
 */
package tv.torridex.pclass.ui.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamShowResult;

public class ExistedCourseActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ExistedCourseActivity substitute = (ExistedCourseActivity)target;
        // The extra key must match the @Autowired name on mSeriesPack, and a missing extra leaves
        // the field null.
        substitute.mSeriesPack = (StreamShowResult) substitute.getIntent().getParcelableExtra("mStreamDetail");
    }
}
