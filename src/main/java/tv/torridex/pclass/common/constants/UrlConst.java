/*
 * Holds the server base addresses and full page URLs, many as String.format templates whose %s
 * slots are filled in order. Several come as Develop and Product pairs, and selector constants
 * such as Server and URL_SHARE_CONTEST pick one at compile time.
 */
package tv.torridex.pclass.common.constants;

public interface UrlConst {
    String DEV_URL = "http://api.classroom.example";
    String PRODUCT_URL = "http://api.classroom.example";
    /**
     * Server is set to DEV_URL; both base constants hold the same address here, and since the
     * value is inlined, switching needs callers recompiled.
     */
    String Server = DEV_URL;
    String Upload_Server = "http://classroom.example";
    /**
     * An Android asset URL, so the protocol page loads from inside the app package with no
     * network.
     */
    String Doc_Protocol = "file:///android_asset/doc/protocol.html"; // 服务协议
    String Doc_FeesDescription = "http://classroom.example/priceDescription.html";   // 收费说明
    String URL_QUIZ_RULE = "http://classroom.example/answerCode/html/answerRules.html";

    /**
     * Two slots, filled as user name then code; String.format inserts the values unchanged, so any
     * URL encoding must come from the caller.
     */
    String URL_SHARE_CONTEST_Develop = "http://classroom.example/weChat_web_develop/answerCode/html/sharePage.html?userName=%s&code=%s";
    String URL_SHARE_CONTEST_Product = "http://classroom.example/answerCode/html/sharePage.html?userName=%s&code=%s";
    /**
     * The share selector currently uses the Develop template.
     */
    String URL_SHARE_CONTEST = URL_SHARE_CONTEST_Develop;

    String Share_Target_App = "http://a.app.qq.com/o/simple.jsp?pkgname=tv.torridex.pclass";
    String PROTOCOL_ANCHORAUTH = "http://classroom.example/agreement.html"; // 主播认证协议
    String PROTOCOL_ORGANIZATIONSAUTH = "http://classroom.example/orgAgreement.html"; // 组织认证协议
    /**
     * Only a path, not a full URL; it needs a host in front before loading.
     */
    String URL_MICROCOURSE = "/course.html";
    String HelpCenter = "http://classroom.example/sbkUploadResource/shoubokeAPP_help/helpCenter.html"; // 帮助中心
    String USER_ACCOUNT_HELP = "http://classroom.example/weChat_web_develop/app/index.html?#/help"; // 用户提现帮助
    /**
     * One slot for the stream id, e.g. id 42 gives "...transfer.html?streamId=42".
     */
    String Share_Format_Stream_Develop = "http://webtest.classroom.example/class/html/transfer.html?streamId=%s";
    String Share_Format_Stream_Product = "http://classroom.example/shareModel/transfer.html?streamId=%s";
    String Share_Format_Stream_QQ_Develop = "http://classroom.example/weChat_web_develop/qqIndex.html?state=%s";
    /**
     * The product template is the develop one, so both build identical URLs; the Sina pair below
     * works the same way.
     */
    String Share_Format_Stream_QQ_Product = Share_Format_Stream_QQ_Develop;
    /**
     * The stream id fills the OAuth state parameter before the #wechat_redirect fragment.
     */
    String Share_Format_Stream_Wechat_Develop = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http://classroom.example/weChat_web_develop/index.html&response_type=code&scope=snsapi_base&state=%s#wechat_redirect";
    String Share_Format_Stream_Wechat_Product = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http://classroom.example/shareModel/index.html&response_type=code&scope=snsapi_base&state=%s#wechat_redirect";
    String Share_Format_Stream_Sina_Develop = "https://api.weibo.com/oauth2/authorize?client_id=YOUR_WEIBO_APP_KEY&response_type=code&redirect_uri=http://classroom.example/weChat_web_develop/weiboIndex.html?streamId=%s";
    String Share_Format_Stream_Sina_Product = Share_Format_Stream_Sina_Develop;
    String Share_Format_SeriesStream_Develop = "http://webtest.classroom.example/class/html/seriesList.html?state=%s";
    String Share_Format_SeriesStream_Product = "http://classroom.example/seriesClass/html/seriesTransfer.html?state=%s";

    /**
     * Two slots, filled in order with the stream id and then the distributor id.
     */
    String Distribute_Format_Stream_Develop = "http://webtest.classroom.example/class/html/transfer.html?streamId=%s&distributor=%s";
    String Distribute_Format_Stream_Product = "http://classroom.example/shareModel/transfer.html?streamId=%s&distributor=%s";
    String Distribute_Format_SeriesStream_Develop = "http://webtest.classroom.example/class/html/seriesList.html?state=%s&distributor=%s";  //分销系列课
    String Distribute_Format_SeriesStream_Product = "http://classroom.example/seriesClass/html/seriesTransfer.html?state=%s&distributor=%s";  //分销系列课



}
