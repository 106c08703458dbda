/*
 * String states for identification: init, commit, reject, pass and recommit, compared as exact
 * text.
 */
package tv.torridex.pclass.common.constants;

public interface IdentificateConst {
    String INIT = "init";
    /*登记*/
    String COMMIT = "commit";
    /*审核失败*/
    String REJECT = "reject";
    /*审核成功*/
    String PASS = "pass";
    /*再次提交*/
    String RECOMMIT = "recommit";
}
