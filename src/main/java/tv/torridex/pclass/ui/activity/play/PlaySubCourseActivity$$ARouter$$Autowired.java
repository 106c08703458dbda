/*
 * Copies launch extras from the PlaySubCourseActivity Intent into its package-visible fields when
 * ARouter injection runs for it. Each key matches the name in the activity's @Autowired
 * annotation, so renaming one side alone leaves the field at its default.
 */
package tv.torridex.pclass.ui.activity.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamShowResult;

public class PlaySubCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlaySubCourseActivity substitute = (PlaySubCourseActivity)target;
    // A Parcelable extra that is absent leaves the field null, which the view model then receives
    // unchanged.
    substitute.mSeriesPack = substitute.getIntent().getParcelableExtra("mStreamDetail");
    substitute.mRealCourse = substitute.getIntent().getParcelableExtra("SubCourse");
    // Boolean extras fall back to the field's current value, so a missing key keeps the default
    // false.
    substitute.mCanLive = substitute.getIntent().getBooleanExtra("SubCourseCanLive", substitute.mCanLive);
    substitute.streamId = substitute.getIntent().getStringExtra("STREAM_ID");
    substitute.type = substitute.getIntent().getStringExtra("TYPE");
    substitute.is_series = substitute.getIntent().getBooleanExtra("IS_SERIES", substitute.is_series);
  }
}
