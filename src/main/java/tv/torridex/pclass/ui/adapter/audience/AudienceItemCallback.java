package tv.torridex.pclass.ui.adapter.audience;

/**
 * @description: 直播详情页观众列表子页Callback
 * @className: tv.torridex.pclass.ui.adapter.audience.AudienceItemCallback
 */

public interface AudienceItemCallback {
}
