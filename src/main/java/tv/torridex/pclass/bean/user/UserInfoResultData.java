package tv.torridex.pclass.bean.user;

/**
 * Response envelope of /user/show and the other calls that answer with the user.
 */
public class UserInfoResultData extends MessageInfo {
    private UserInfo data;

    /**
     * Null when the response carries no user; check getCode() before reading it.
     */
    public UserInfo getData() {
        return data;
    }
}
