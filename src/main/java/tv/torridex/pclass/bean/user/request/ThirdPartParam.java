package tv.torridex.pclass.bean.user.request;

import java.util.Map;

/**
 * Sign-in with a third-party account: the bind fields of {@link BindThirdPartParam} plus the
 * platform's access token.
 */
public class ThirdPartParam extends BindThirdPartParam {
    private final String type;
    private final String access_token;

    /**
     * type also goes to the superclass for the bind fields; this copy only serves getType.
     */
    public ThirdPartParam(String type, String unionid, String openid, String nickname, String access_token) {
        super(type, unionid, openid, nickname);
        this.type = type;
        this.access_token = access_token;
    }

    /**
     * The bind fields with the access token added.
     */
    public Map<String, Object> getMapParams() {
        Map<String, Object> params = getParams();
        // The access token is the one field that sign-in sends beyond the bind fields.
        params.put("access_token", access_token);
        return params;
    }

    public String getType() {
        return type;
    }

    public String getAccess_token() {
        return access_token;
    }
}
