// Replaces org.litepal.exceptions.DataSupportException of LitePal (not served): the unchecked
// error the small LitePal replacement in stubs/org/litepal throws when a model cannot be stored
// or read.
package org.litepal.exceptions;

public class DataSupportException extends RuntimeException {

    public DataSupportException(String message) {
        super(message);
    }

    public DataSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
