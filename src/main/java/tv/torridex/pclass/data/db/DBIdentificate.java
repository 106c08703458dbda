package tv.torridex.pclass.data.db;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * The signed-in user's identification (bean.user.Identificate), in one row: the public fields
 * are copied by name, the rest through the getters and setters.
 */
public class DBIdentificate extends DataSupport {
    /**
     * _id is a plain column, separate from the row id that DataSupport keeps.
     */
    public String _id;
    public String type;
    public String introduce;
    public String realName;
    /**
     * Lists of strings, unlike DBUserInfoMore, which keeps tags and credentials as single strings.
     */
    public List<String> tags;
    public List<String> credentials;
    public List<String> IDPhotos;

    /**
     * Private fields; copies must go through the getters and setters below.
     */
    private String IDCard;
    private String IDType;
    private String status;

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getIDType() {
        return IDType;
    }

    public void setIDType(String IDType) {
        this.IDType = IDType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
