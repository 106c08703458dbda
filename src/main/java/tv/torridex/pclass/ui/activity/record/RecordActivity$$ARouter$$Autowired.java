/*
 * Fills RecordActivity's autowired fields from its launch intent when ARouter's inject runs on it.
 * The upload address arrives as JSON text and becomes a StreamUploadUrlResult through the
 * SerializationService that ARouter finds. Without one, that field keeps its value and an error is
 * logged. The five string fields are copied by extra key, and the "Path_MicroCourse" key fills
 * mMicroCoursePath.
 */
package tv.torridex.pclass.ui.activity.record;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;

public class RecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject; a null result takes the logging branch
    // below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordActivity substitute = (RecordActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the service is asked for a
      // StreamUploadUrlResult and not a raw object.
      substitute.mStreamUploadUrl = serializationService.parseObject(substitute.getIntent().getStringExtra("mStreamUploadUrl"), new TypeWrapper<StreamUploadUrlResult>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mStreamUploadUrl' in class 'RecordActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing extra leaves null here, and RecordActivity takes a null mStreamId as the micro
    // course path.
    substitute.mStreamId = substitute.getIntent().getStringExtra("mStreamId");
    substitute.mChatUrl = substitute.getIntent().getStringExtra("mChatUrl");
    substitute.mChatChannel = substitute.getIntent().getStringExtra("mChatChannel");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.mMicroCoursePath = substitute.getIntent().getStringExtra("Path_MicroCourse");
  }
}
