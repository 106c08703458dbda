/*
 * Single search hook that does not extend AppCallback, unlike most interfaces here.
 */
package tv.torridex.pclass.callback;

public interface DistributionSearchCallBack {
    // 传递对应的搜索字符串
    void search(String keyWorks) ;
}
