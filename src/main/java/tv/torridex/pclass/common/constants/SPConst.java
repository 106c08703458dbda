/*
 * Declares SharedPreferences keys, each the "pclass_" prefix plus a name, e.g. VERSION becomes
 * "pclass_version". Values saved under a key are found again only while its string stays the same.
 */
package tv.torridex.pclass.common.constants;

/**
 * SharedPreferences字段设置
 */

public interface SPConst {
    /**
     * Changing this prefix changes every key below, so values saved under the old keys would no
     * longer be read.
     */
    String KEY = "pclass_";
    String VERSION = KEY + "version"; // 版本切换
    String Username = KEY + "username"; // 用户
    String USE_PLAIN_PWD = KEY + "usePlainPwd";   // 用密码登录
    String SHOW_AUTH_DIALOG_USERNAME = KEY + "show_auth_dialog_username"; // 认证弹窗
    String SHOW_AUTH_DIALOG_MAIN_USERNAME = KEY + "show_auth_dialog_main_username"; // 认证弹窗
    String MAIN_HOT_SHOW_ACTIVITY = KEY + "mIsShowActivities"; // 活动弹窗
    String MAIN_HOT_SHOW_GAOKAO = KEY + "mIsShowGaoKao"; // 高考弹窗
    String ORG_SEARCH_ANCHORS = KEY + "org_search_anchors"; // 主播管理查找
    String ORG_SEARCH_ADMIN = KEY + "org_search_admin"; // 组织管理查找
    String ANCHORPROTOCOL_AGREE = KEY + "agree_anchorprotocol"; // 已同意主播认证协议
    String ORGANIZATIONSROTOCOL_AGREE = KEY + "agree_organizationsprotocol"; // 已同意组织认证协议
    String ORGANIZATION_PASS = KEY + "organization_pass"; // 组织认证是否已通过
    String BIND_PHONE_ACTION = KEY + "bind_phone_action"; // 绑定手机行为
    /**
     * The stored key is "pclass_vip_fearure_list" as written; respelling it would leave earlier
     * saved data under a key nothing reads.
     */
    String VIP_FEATURE_LIST = KEY + "vip_fearure_list";// 添加缓存权限列表
}
