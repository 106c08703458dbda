package tv.torridex.pclass.bean.auth;

import android.text.TextUtils;

import java.util.List;

/**
 * An organization's certification as /user/identificate/orgInfo answers it: the organization,
 * its licence, its manager and the review status (commit, reject, recommit, pass).
 */
public class OrganizationDetail {
    private String id;
    private String orgName;
    private String logo;
    private String introduce;
    public String licenseId;
    private String licensePhotos;
    private List<String> credentials;
    private List<String> tags;
    private String status;
    private ManagerBean manager;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getLicensePhotos() {
        return licensePhotos;
    }

    public List<String> getCredentials() {
        return credentials;
    }

    public String getStatus() {
        return status;
    }

    public ManagerBean getManager() {
        return manager;
    }

    /**
     * The tags joined with "，", or "" without tags.
     */
    public String tagsToString() {
        // The separator is the full-width comma "，", e.g. tags a and b give "a，b". An empty list
        // gives "" as well.
        return tags == null ? "" : TextUtils.join("，", tags);
    }

    /**
     * The user who manages the organization.
     */
    public static class ManagerBean {
        private String displayName;
        private String avatarUrl;

        public String getDisplayName() {
            return displayName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
