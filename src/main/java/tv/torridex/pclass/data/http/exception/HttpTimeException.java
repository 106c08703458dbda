package tv.torridex.pclass.data.http.exception;

/**
 * A request that failed inside the app (not on the network); FactoryException maps it to
 * CodeException.RUNTIME_ERROR with this message.
 */
public class HttpTimeException extends RuntimeException {

    public HttpTimeException(String detailMessage) {
        // The text becomes getMessage(), which is the message FactoryException passes on.
        super(detailMessage);
    }
}
