package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * The user's organization and role in it (Ident4Org), in one row.
 */
public class DBIdent4Org extends DataSupport {
    /**
     * Public fields are columns too; their names are the column names.
     */
    public String orgId;
    public String orgName;
    public String role;
    public String status;
}
