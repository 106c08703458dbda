/*
 * Data-binding response with a success flag and an invite code record that links a code to a user
 * and a stream and marks whether it was used.
 */
package tv.torridex.pclass.bean.contest;

import android.databinding.BaseObservable;

public class InviteCode extends BaseObservable {

    public boolean success;
    public InviteCodeBean inviteCode;

    public static class InviteCodeBean extends BaseObservable {

        public String user;
        public String stream;
        public boolean used;
        public String id;
        public String code;
        public String _id;
        public String createdAt;
        public String updatedAt;
    }
}
