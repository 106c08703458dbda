// Replaces org.litepal.crud.ClusterQuery of LitePal (not served): the query that
// DataSupport.where(...) starts, limited to the called finder.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] mConditions;

    ClusterQuery(String[] conditions) {
        mConditions = conditions;
    }

    /**
     * The first matching row (lowest id), or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        boolean all = mConditions == null || mConditions.length == 0;
        List<T> found = DataSupport.query(modelClass, all ? null : mConditions[0],
                all ? null : DataSupport.args(mConditions), "id ASC", "1");
        return found.isEmpty() ? null : found.get(0);
    }
}
