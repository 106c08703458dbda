// Small replacement for org.limlee.hipraiseanimationlib.HiPraiseWithCallback: a HiPraise that
// tells its OnDrawCallback when it has floated away.
package org.limlee.hipraiseanimationlib;

import android.graphics.Bitmap;

public class HiPraiseWithCallback extends HiPraise {
    private final OnDrawCallback mCallback;

    public HiPraiseWithCallback(Bitmap bitmap, OnDrawCallback callback) {
        super(bitmap);
        mCallback = callback;
    }

    @Override
    void onFinish() {
        if (mCallback != null) {
            mCallback.onFinish();
        }
    }
}
