// Replacement for the support RenderScript context (android.support.v8.renderscript, not served
// here). This replacement computes in Java, so the context carries nothing.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /** Computed in Java, so there is nothing native to release. */
    public void destroy() {
    }
}
