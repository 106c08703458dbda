/*
 * Response wrapper pairing MessageInfo with a CheckVersionResult payload; getData is null until
 * data is set, and setData returns this so calls chain.
 */
package tv.torridex.pclass.bean.app;

import tv.torridex.pclass.bean.user.MessageInfo;

public class CheckVersionResultData extends MessageInfo {
    /**
     * data : {"apiVersion":"string","downloadUrl":"http://www.libreoffice.org/download/pre-releases/5.4.0.3/","latestAppVersion":"5.4.0.3","upgradeLevel":0}
     */

    private CheckVersionResult data;

    public CheckVersionResult getData() {
        return data;
    }

    public CheckVersionResultData setData(CheckVersionResult data) {
        this.data = data;
        return this;
    }

}
