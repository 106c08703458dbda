/*
 * Holds the signed-in user's profile. The plain strings and the gender flag each have a getter and
 * a setter, and more has both as well. The identificate, ident4Org and thirdpart parts have only
 * getters, so code outside this class cannot replace them.
 */
package tv.torridex.pclass.bean.user;

import java.util.List;

import tv.torridex.pclass.bean.common.Thirdpart;

/**
 * The signed-in user as /user/show answers it. DBUtils keeps the plain properties in DBUserInfo
 * (copied through the getters and setters) and the nested parts in their own tables.
 */
public class UserInfo {
    private String uid;
    private String phone;
    private String displayName;
    private String avatarUrl;
    private String description;
    private String realName;
    /**
     * "yyyy-MM-dd HH:mm:ss"; "0001-01-01 00:00:00" when not set.
     */
    private String birthday;
    /**
     * true for man.
     */
    private boolean gender;
    /**
     * Extra profile details; setMore is the only nested part that can be replaced from outside.
     */
    private UserInfoMore more;
    /**
     * The user's identity verification and organization verification; read-only here.
     */
    private Identificate identificate;
    private Ident4Org ident4Org;
    private List<Thirdpart> thirdpart;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * The value is stored as given, so the "yyyy-MM-dd HH:mm:ss" format and the unset marker are
     * not checked here.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public UserInfoMore getMore() {
        return more;
    }

    public void setMore(UserInfoMore more) {
        this.more = more;
    }

    public Identificate getIdentificate() {
        return identificate;
    }

    public Ident4Org getIdent4Org() {
        return ident4Org;
    }

    /**
     * Returns the list field itself rather than a copy, so a caller who changes it changes this
     * object too.
     */
    public List<Thirdpart> getThirdpart() {
        return thirdpart;
    }
}
