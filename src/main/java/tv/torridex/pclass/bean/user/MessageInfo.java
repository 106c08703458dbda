package tv.torridex.pclass.bean.user;

/**
 * 接口返回的公共部分: code 为 0 表示成功, 否则 msg 为给用户看的提示。
 * Every response envelope (Result, ResultDatas, *ResultData) extends this.
 */
public class MessageInfo {
    /**
     * As an int, a response without code reads as 0, that is success.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
