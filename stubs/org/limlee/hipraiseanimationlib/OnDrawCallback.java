// Small replacement for org.limlee.hipraiseanimationlib: told when a praise has floated away.
package org.limlee.hipraiseanimationlib;

public interface OnDrawCallback {
    void onFinish();
}
