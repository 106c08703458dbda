/*
 * A LitePal row for one bound third-party account, holding its type, nickname and unionid as plain
 * strings with no checks.
 */
package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * A third-party account bound to the user (Thirdpart), one row per type.
 */
public class DBThirdpart extends DataSupport {
    /**
     * Nothing here makes type unique; a new instance starts with all three fields null.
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
