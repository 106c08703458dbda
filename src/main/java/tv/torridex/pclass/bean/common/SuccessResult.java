package tv.torridex.pclass.bean.common;

import tv.torridex.pclass.bean.user.MessageInfo;

/**
 * An answer that says in success whether the action was done.
 */
public class SuccessResult extends MessageInfo {
    /**
     * false when the answer has no success field.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
