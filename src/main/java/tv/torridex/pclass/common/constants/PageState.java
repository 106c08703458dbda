package tv.torridex.pclass.common.constants;

//页面状态
public interface PageState {
    /**
     * PAGE_EMPTY is 0, so an int field that is never assigned starts in the empty state.
     */
    int PAGE_EMPTY = 0;             // 初始化为空
    int PAGE_CONTENT = 1;           // 正常显示数据
    int PAGE_LOADING = 2;           // 正在加载
    int PAGE_ERROR = 3;             // 加载失败
    int PAGE_NO_ORGANIZATION = 4;   // 用户不存在组织
    int PAGE_NO_ANCHOR = 5;         // 组织不存在主播
}
