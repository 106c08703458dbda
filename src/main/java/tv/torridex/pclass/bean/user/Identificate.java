package tv.torridex.pclass.bean.user;

import java.util.List;

/**
 * The signed-in user's own identification as the user info carries it: the submitted fields of
 * {@link tv.torridex.pclass.bean.auth.Identificate} plus the review status (init, commit, reject,
 * pass, recommit), the card type and the review logs.
 */
public class Identificate extends tv.torridex.pclass.bean.auth.Identificate {
    /**
     * Gson also reads the inherited fields. Declaring a field here with the same name as one in
     * the auth Identificate makes Gson throw for multiple JSON fields.
     */
    private String status;
    private String IDType;
    private List<IdentificateLogs> logs;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The inherited ID under another getter name; the JSON key stays the parent's field name.
     */
    public String getIDCard() {
        return ID;
    }

    public void setIDCard(String IDCard) {
        this.ID = IDCard;
    }

    public String getIDType() {
        return IDType;
    }

    public void setIDType(String IDType) {
        this.IDType = IDType;
    }

    public List<String> getIDPhotos() {
        return IDPhotos;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<String> getCredentials() {
        return credentials;
    }

    public List<IdentificateLogs> getLogs() {
        return logs;
    }
}
