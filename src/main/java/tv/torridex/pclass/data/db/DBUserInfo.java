/*
 * A LitePal row of the user's profile fields, all strings except one boolean gender; each getter
 * and setter only reads or writes its field, with no checks.
 */
package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * The signed-in user's plain properties (UserInfo), in one row.
 */
public class DBUserInfo extends DataSupport {
    private String uid;
    private String phone;
    private String displayName;
    /**
     * Stored as given; nothing here checks that it is a url.
     */
    private String avatarUrl;
    private String description;
    private String realName;
    /**
     * A String, so its format is whatever the caller stores; nothing here parses it.
     */
    private String birthday;
    /**
     * False until setGender runs, so a fresh row reads false rather than unset.
     */
    private boolean gender;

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

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }
}
