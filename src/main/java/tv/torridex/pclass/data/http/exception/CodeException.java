/*
 * Integer error categories that FactoryException stores in an ApiException and switches on to pick
 * the message shown to the user. The CodeEp IntDef lets Android lint flag ints outside the listed
 * set wherever that annotation is used.
 */
package tv.torridex.pclass.data.http.exception;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CodeException {
    @CodeEp
    public static final int UNKNOWN_ERROR    = 0x0004;
    @CodeEp
    public static final int NETWORK_ERROR    = 0x0001;
    @CodeEp
    public static final int HTTP_ERROR       = 0x0002;
    @CodeEp
    public static final int JSON_ERROR       = 0x0003;
    @CodeEp
    public static final int RUNTIME_ERROR    = 0x0005;
    @CodeEp
    public static final int UNKOWNHOST_ERROR = 0x0006;
    @CodeEp
    public static final int SOCKETTIMEOUT_ERROR = 0x0007;
    @CodeEp
    public static final int CONNECT_ERROR = 0x0008;

    @CodeEp
    public static final int NO_ROUTE_TO_HOST = 0x0009;
    @CodeEp
    public static final int PROXY = 0x0010;
    /**
     * Source-only retention means the check runs at build time and leaves nothing at runtime.
     */
    @IntDef(value = { NETWORK_ERROR, RUNTIME_ERROR, JSON_ERROR,HTTP_ERROR, UNKOWNHOST_ERROR,SOCKETTIMEOUT_ERROR,CONNECT_ERROR ,NO_ROUTE_TO_HOST,PROXY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeEp {
    }
}
