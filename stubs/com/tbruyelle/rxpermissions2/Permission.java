// Replacement for RxPermissions' Permission (the library is not served here): one permission's
// answer, as requestEach emits it.
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final String name;
    /**
     * The library's class also carries shouldShowRequestPermissionRationale; this one does not.
     */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
