/*
 * Callback that AudienceAdapter uses to report a clicked audience item.
 */
package tv.torridex.pclass.ui.adapter.record;

import tv.torridex.pclass.bean.stream.StreamOnlineUserItem;

/**
 * 用户列表项接口回调，实现回调实现列表项点击
 */
public interface AudienceItemCallback {
    void onClickAudience(StreamOnlineUserItem item);
}
