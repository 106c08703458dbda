/*
 * Like Result, except that data holds a list of items.
 */
package tv.torridex.pclass.bean;

import java.util.List;

import tv.torridex.pclass.bean.user.MessageInfo;

/**
 * 网络返回的数据结构
 */
public class ResultDatas<T> extends MessageInfo {
    public List<T> data;
}
