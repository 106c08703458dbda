package tv.torridex.pclass.common.constants;

/**
 * ACache 缓存数据所有常量的定义处
 */

public interface ACacheConst {

    /**
     * 组织信息(服务协议,隐私协议)
     */
    String ORG_INFO = "ORG_INFO";

    /**
     * 最近一次请求补丁时间
     */
    String PATCH_TIME = "PATCH_TIME";
}
