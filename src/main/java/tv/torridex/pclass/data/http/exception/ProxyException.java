/*
 * Fixed-message exception that FactoryException maps to the PROXY code.
 */
package tv.torridex.pclass.data.http.exception;

public class ProxyException extends Exception {

    public ProxyException() {
        super("请不要使用代理");
    }
}
