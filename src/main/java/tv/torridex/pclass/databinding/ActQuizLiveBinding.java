/*
 * Connects the live quiz layout to its click handling. Three commands, built once in the
 * constructor with source ids 1 to 3, are attached to the back, switch-camera and live buttons
 * during the first full bind. A tap returns through _internalCallbackRun, which calls back,
 * switchCamera or requestLive on the QuizLiveContract.View last passed to setView, if one is set.
 * The camera view, the list, the start row and the audience text are only exposed as fields, and
 * this binding writes no data into them. Instances come from the static inflate and bind methods,
 * and bind rejects a root whose tag does not name this layout.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.recorder.ui.CameraLivingView;

public class ActQuizLiveBinding extends ViewDataBinding implements android.databinding.generated.callback.ReplyCommand.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views that are exposed as fields but not bound; they take slots 4 to 8, after the
     * tagged slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Found by id only, so its tag is never cleared and no value is bound to it.
     */
    @NonNull
    public final CameraLivingView cameraView;
    @NonNull
    public final ImageView ivLive;
    @NonNull
    public final LinearLayout leStart;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusbarView;
    @NonNull
    public final TextView tvAudience;

    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mSwitchCameraCommand;

    @Nullable
    private tv.torridex.pclass.contract.QuizLiveContract.View mView;

    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mRequestLiveCommand;

    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mBackCommand;
    /**
     * Bit 0x1 tracks view and 0x2 a full rebind. It starts at -1, so everything is pending until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 4);
        sViewsWithIds.put(R.id.le_start, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.statusbar_view, 7);
        sViewsWithIds.put(R.id.tv_audience, 8);
    }
    public ActQuizLiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observable fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);
        // There are 9 slots: tagged views in 0 to 3 and id-mapped views in 4 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cameraView = (CameraLivingView) bindings[4];
        this.ivLive = (ImageView) bindings[3];
        // Only the tagged views in slots 0 to 3 have their binding tag cleared.
        this.ivLive.setTag(null);
        this.leStart = (LinearLayout) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.statusbarView = (View) bindings[7];
        this.tvAudience = (TextView) bindings[8];
        setRootTag(root);
        // Source ids are 1 back, 2 switch camera and 3 request live, matching the cases of
        // _internalCallbackRun.
        this.mSwitchCameraCommand = new android.databinding.generated.callback.ReplyCommand(this, 2);
        this.mRequestLiveCommand = new android.databinding.generated.callback.ReplyCommand(this, 3);
        this.mBackCommand = new android.databinding.generated.callback.ReplyCommand(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 215 is the view variable id. Any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (215 == variableId) {
            setView((tv.torridex.pclass.contract.QuizLiveContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable tv.torridex.pclass.contract.QuizLiveContract.View View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 schedules a pass, but executeBindings binds nothing for it; the new view is
            // used at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.contract.QuizLiveContract.View getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock, so a change during the pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.torridex.pclass.contract.QuizLiveContract.View view = mView;

        // Click commands are attached only on a full rebind, since they are created once and never
        // replaced.
        if ((dirtyFlags & 0x2L) != 0) {

                // bind view methods
                ViewBindings.clickCommand(this.ivLive, mRequestLiveCommand);
                ViewBindings.clickCommand(this.mboundView1, mBackCommand);
                ViewBindings.clickCommand(this.mboundView2, mSwitchCameraCommand);
        }
    }
    /**
     * Reads mView once into a local, so the null check and the call see the same object. With no
     * view set, or an id other than 1 to 3, a tap does nothing.
     */
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        tv.torridex.pclass.contract.QuizLiveContract.View view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.switchCamera();
                }
                break;
            }
            case 3: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.requestLive();
                }
                break;
            }
            case 1: {
                // view methods
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.back();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActQuizLiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent; bind then checks the root tag and builds the
        // binding.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_quiz_live, null, false), bindingComponent);
    }
    @NonNull
    public static ActQuizLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding attached to it.
        return (ActQuizLiveBinding)android.databinding.DataBindingUtil.<ActQuizLiveBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_quiz_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActQuizLiveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizLiveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout, including an untagged one, is rejected
        // with a RuntimeException.
        if (!"layout/act_quiz_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActQuizLiveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
