package tv.torridex.pclass.bean.common;

/**
 * A third-party account bound to the user; type is "appWb", "appWx" or "appQQ". DBUtils keeps
 * them in DBThirdpart, copied through the getters and setters.
 */
public class Thirdpart {
    /**
     * The field names are the JSON keys. The setters exist so DBUtils can copy values in and out.
     */
    private String type;
    private String nickname;
    private String unionid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
