/*
 * Plain holder for upload host, key id, policy, signature and naming fields.
 */
package tv.torridex.pclass.bean;

public class OSS {

    public String host;
    public String OSSAccessKeyId;
    public String policy;
    public String signature;
    public String saveName;
    public String startsWith;
}
