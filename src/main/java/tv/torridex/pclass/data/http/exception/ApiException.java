package tv.torridex.pclass.data.http.exception;

/**
 * A failed request as the app shows it: an error code of {@link CodeException}, the message (for
 * HTTP failures the server's response body) and, for HTTP failures only, the response status.
 */
public class ApiException extends Exception {
    /**
     * HTTP status of the failed response; 0 when the failure was not an HTTP response.
     */
    public int responseCode;
    /**
     * Stays 0 when built from a Throwable alone.
     */
    private int code;
    private String displayMessage;

    /**
     * Wraps only: code stays 0 and displayMessage null, and getMessage() is the cause's
     * toString().
     */
    public ApiException(Throwable e) {
        super(e);
    }

    public ApiException(Throwable cause, @CodeException.CodeEp int code, String displayMessage) {
        // getMessage() and getDisplayMessage() give the same text here.
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    @CodeException.CodeEp
    public int getCode() {
        return code;
    }

    public void setCode(@CodeException.CodeEp int code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
