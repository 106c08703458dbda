/*
 * Binds the quiz subscribe screen: a back image, a header image loaded from a URL, and a subscribe
 * text, where the back image and the subscribe text act as buttons. Setters store the view or the
 * image URL and set bits in mDirtyFlags. executeBindings clears those bits, attaches the two click
 * commands on a full invalidation and reloads the image whenever the URL changes. Taps come back
 * through _internalCallbackRun, which uses the command's id to call back() or
 * showSubscribeDialog() on the current view, and does nothing while no view is set.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.ReplyCommand;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.contract.QuizSubscribeContract;

public class ActQuizSubscribeBinding extends ViewDataBinding implements ReplyCommand.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private String mImgUrl;
    @Nullable
    private QuizSubscribeContract.View mView;
    /**
     * Bits: 0x1 is the view, 0x2 the image URL, 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView btnBack;
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback2;
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final View statusbarView;
    @NonNull
    public final TextView tvSubscribe;
    @NonNull
    public final TextView tvTitle;

    static {
        // Only the status bar and title are found by id, in slots 4 and 5; slots 0 to 3 are the
        // tagged root, back image, header image and subscribe text.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.statusbar_view, 4);
        ActQuizSubscribeBinding.sViewsWithIds.put(R.id.tv_title, 5);
    }

    public ActQuizSubscribeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // No observer slots, so onFieldChange has nothing to handle.
        super(bindingComponent, view, 0);
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, ActQuizSubscribeBinding.sIncludes, ActQuizSubscribeBinding.sViewsWithIds);
        this.btnBack = (ImageView)mapBindings[1];
        this.btnBack.setTag((Object)null);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (ImageView)mapBindings[2];
        this.mboundView2.setTag((Object)null);
        this.statusbarView = (View)mapBindings[4];
        this.tvSubscribe = (TextView)mapBindings[3];
        this.tvSubscribe.setTag((Object)null);
        this.tvTitle = (TextView)mapBindings[5];
        this.setRootTag(view);
        // Id 2 belongs to the subscribe text and id 1 to the back image, matching the cases in
        // _internalCallbackRun; both exist before invalidateAll requests the first pass.
        this.mCallback2 = new ReplyCommand(this, 2);
        this.mCallback1 = new ReplyCommand(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which satisfies both tests in executeBindings, so the first pass
            // attaches the clicks and loads the image.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int bindingVariable, @Nullable final Object o) {
        // The ids are the ones setView and setImgUrl notify; any other id returns false.
        if (215 == bindingVariable) {
            this.setView((QuizSubscribeContract.View)o);
            return true;
        }
        if (71 == bindingVariable) {
            this.setImgUrl((String)o);
            return true;
        }
        return false;
    }

    public void setView(@Nullable final QuizSubscribeContract.View mView) {
        this.mView = mView;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Nullable
    public QuizSubscribeContract.View getView() {
        return this.mView;
    }

    public void setImgUrl(@Nullable final String mImgUrl) {
        this.mImgUrl = mImgUrl;
        synchronized (this) {
            // Marks 0x2 so the next pass reloads the header image; a null URL is handed to the
            // loader as is.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Nullable
    public String getImgUrl() {
        return this.mImgUrl;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuizSubscribeContract.View mView = this.mView;
        final String mImgUrl = this.mImgUrl;
        // 0x6 is image URL or full invalidation; example: after setImgUrl only 0x2 is set, so the
        // image reloads but the clicks are not reattached.
        final long n = mDirtyFlags & 0x6L;
        // The commands are attached only on full invalidation and never need reattaching, since
        // they read mView when tapped.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            ViewBindings.clickCommand(this.btnBack, this.mCallback1);
            ViewBindings.clickCommand(this.tvSubscribe, this.mCallback2);
        }
        if (n != 0L) {
            // Passes null as the transformation factory, so the image is loaded without one.
            ImageViewBindings.loadImage(this.mboundView2, mImgUrl, 0, (TransformationManagers.TransformationFactory) null);
        }
    }

    @Override
    public final void _internalCallbackRun(int n) {
        // Example: a tap on the subscribe text arrives as 2 and opens the subscribe dialog on the
        // current view; an id other than 1 or 2 returns without acting.
        switch (n) {
            default: {
                return;
            }
            case 2: {
                final QuizSubscribeContract.View mView = this.mView;
                final boolean b = mView != null;
                if (b) {
                    mView.showSubscribeDialog();
                    return;
                }
                return;
            }
            case 1: {
                // With no view set, the back tap is dropped.
                final QuizSubscribeContract.View mView2 = this.mView;
                final boolean b2 = mView2 != null;
                if (b2) {
                    mView2.back();
                    return;
                }
            }
        }
    }

    @NonNull
    public static ActQuizSubscribeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQuizSubscribeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.act_quiz_subscribe, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActQuizSubscribeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQuizSubscribeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root stays detached, then checks and wraps it through
        // bind.
        return bind(layoutInflater.inflate(R.layout.act_quiz_subscribe, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActQuizSubscribeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQuizSubscribeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException naming the tag found
        // is thrown.
        if ("layout/act_quiz_subscribe_0".equals(view.getTag())) {
            return new ActQuizSubscribeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
