package tv.torridex.pclass.ui.adapter.record;

/**
 * 提问列表项点击接口回调，实现回调响应列表项点击
 */
public interface QuestionItemCallback {

}
