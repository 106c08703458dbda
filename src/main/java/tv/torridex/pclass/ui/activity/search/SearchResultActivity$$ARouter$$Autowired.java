/*
 * Copies routing extras into a SearchResultActivity: "keyword" and "json" as strings, and the
 * "TAG_SEARCH" int. The int falls back to the tag field's current value when the extra is absent.
 * It also looks up the router's serialization service.
 */
package tv.torridex.pclass.ui.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    substitute.json = substitute.getIntent().getStringExtra("json");
    substitute.tag = substitute.getIntent().getIntExtra("TAG_SEARCH", substitute.tag);
  }
}
