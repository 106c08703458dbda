/*
 * Adds an access token to the bind request. getParams is inherited unchanged, so the token is not
 * in the map and must be read through getAccessToken.
 */
package tv.torridex.pclass.bean.user.request;

public class BindThirdPartQQParam extends BindThirdPartParam{
    private String accessToken ;

    public BindThirdPartQQParam(String type, String unionid, String openid, String nickname) {
        super(type, unionid, openid, nickname);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
