package tv.torridex.pclass.bean.team;

/**
 * A person invited to a team by phone number.
 */
public class InviteItem {
    /**
     * With no getters, these fields are read only by reflection, as when Gson writes phone and
     * name.
     */
    private String phone;
    private String name;

    public InviteItem(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }
}
