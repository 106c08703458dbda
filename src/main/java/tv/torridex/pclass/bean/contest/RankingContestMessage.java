/*
 * One ranking row: user id, display name, avatar, a float award amount, and a rank kept as a
 * string.
 */
package tv.torridex.pclass.bean.contest;

import android.databinding.BaseObservable;

public class RankingContestMessage extends BaseObservable {

    public String _id;
    public String displayName;
    public float awards;
    public String avatarUrl;
    public String rank;
}
