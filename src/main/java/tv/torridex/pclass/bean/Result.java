/*
 * Generic response wrapper adding one data value to MessageInfo.
 */
package tv.torridex.pclass.bean;

import tv.torridex.pclass.bean.user.MessageInfo;

/**
 * 网络返回的数据结构
 */
public class Result<T> extends MessageInfo {
    public T data;
}
