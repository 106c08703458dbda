/*
 * Keeps the views of the sub-course playback screen in step with a PlaySubCourseViewModel and its
 * observable fields. The constructor pulls every view and three included page-state bindings out
 * of the inflated tree, then marks the whole binding dirty. Setting the view model, or a change in
 * any observable it holds, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the groups whose bits are set,
 * re-registers listeners on the current observables and pushes the results into the views and the
 * included bindings. Every method that touches mDirtyFlags does so inside synchronized(this), so a
 * change reported from another thread is not lost between the snapshot and the reset.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;

public class ActPlaySubcourseBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the included layouts so that mapBindings creates child bindings for them instead
     * of plain views; it is static because the layout structure is the same for every instance.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 15 to 19 to views that have ids but no binding expressions, so they can still be
     * exposed as public fields; executeBindings never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        // Index 0 is the root FrameLayout, the view that holds the three include tags. Each
        // include name is matched by position to a slot (12, 13, 14) and to a layout resource, so
        // the three arrays must stay in the same order or a slot would receive the wrong binding.
        sIncludes.setIncludes(0,
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {12, 13, 14},
            new int[] {tv.torridex.pclass.R.layout.pagestate_empty,
                tv.torridex.pclass.R.layout.pagestate_error, tv.torridex.pclass.R.layout.pagestate_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.torridex.pclass.R.id.remote_video_layout, 15);
        sViewsWithIds.put(tv.torridex.pclass.R.id.remote_video_view, 16);
        sViewsWithIds.put(tv.torridex.pclass.R.id.local_video_layout, 17);
        sViewsWithIds.put(tv.torridex.pclass.R.id.local_video_view, 18);
        sViewsWithIds.put(tv.torridex.pclass.R.id.danmaku, 19);
    }
    // views
    @NonNull
    public final master.flame.danmaku.ui.widget.DanmakuView danmaku;
    /**
     * Shown only while canPlayField is false; its visibility is always the opposite of tabs.
     */
    @NonNull
    public final android.widget.LinearLayout itemLayoutTitle;
    @NonNull
    public final android.widget.LinearLayout layoutContainer;
    @NonNull
    public final tv.torridex.apprtc.widget.PercentFrameLayout localVideoLayout;
    @NonNull
    public final org.webrtc.SurfaceViewRenderer localVideoView;
    /**
     * Root of the layout; it is not exposed, and it is the parent recorded in sIncludes for the
     * three page-state includes.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Empty-page include; it is visible when pageState is 0, and its text is set only on a full
     * invalidation.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateEmptyBinding mboundView01;
    /**
     * Error-page include; it is visible when pageState is 3 and receives the model's errorCommand.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateErrorBinding mboundView02;
    /**
     * Loading-page include; it is visible when pageState is 2.
     */
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateLoadingBinding mboundView03;
    /**
     * Visible only while rtcState holds 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives the model's backCommand as its click action.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Shows the title of the StreamShowResult currently held by streamDetailField.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives the model's shareCommand as its click action.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Shows streamStatusMessage and is hidden whenever that message is null.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click handling is bound through clickNoSkipCommand with playerCommand, unlike the image
     * views, which use clickCommand.
     */
    @NonNull
    public final tv.torridex.player.single.StandardPlayer player;
    @NonNull
    public final tv.torridex.apprtc.widget.PercentFrameLayout remoteVideoLayout;
    @NonNull
    public final org.webrtc.SurfaceViewRenderer remoteVideoView;
    /**
     * Text comes from streamState and background from streamStatusColor; these are separate
     * observables with separate dirty bits.
     */
    @NonNull
    public final android.widget.TextView streamStatus;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabs;
    /**
     * Receives the canPlayField value through RecyclerViewBindings.onPaging on each canPlay pass.
     */
    @NonNull
    public final tv.torridex.pclass.ui.widget.viewpager.PageDiyViewPager viewPager;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.activity.play.PlaySubCourseViewModel mViewModel;

    /**
     * The 10 passed to the super constructor is the number of local observers, one for each local
     * field id 0 to 9 dispatched in onFieldChange.
     */
    public ActPlaySubcourseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        // Walks the root once and fills a 20-slot array; every index read below must match the
        // slots declared in the layout tags, in sIncludes and in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.danmaku = (master.flame.danmaku.ui.widget.DanmakuView) bindings[19];
        this.itemLayoutTitle = (android.widget.LinearLayout) bindings[4];
        // Clears the tag that marked this view for lookup, now that mapBindings has placed it in
        // its slot.
        this.itemLayoutTitle.setTag(null);
        this.layoutContainer = (android.widget.LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.localVideoLayout = (tv.torridex.apprtc.widget.PercentFrameLayout) bindings[17];
        this.localVideoView = (org.webrtc.SurfaceViewRenderer) bindings[18];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (tv.torridex.pclass.databinding.PagestateEmptyBinding) bindings[12];
        // Records this binding as the container of the include, so the include's rebind requests
        // are routed through this binding rather than scheduled on their own.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[13];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[14];
        setContainedBinding(this.mboundView03);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.player = (tv.torridex.player.single.StandardPlayer) bindings[2];
        this.player.setTag(null);
        this.remoteVideoLayout = (tv.torridex.apprtc.widget.PercentFrameLayout) bindings[15];
        this.remoteVideoView = (org.webrtc.SurfaceViewRenderer) bindings[16];
        this.streamStatus = (android.widget.TextView) bindings[8];
        this.streamStatus.setTag(null);
        this.tabs = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10];
        this.tabs.setTag(null);
        this.viewPager = (tv.torridex.pclass.ui.widget.viewpager.PageDiyViewPager) bindings[11];
        this.viewPager.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // This runs after the all-ones initializer of mDirtyFlags, so the first pass starts from
        // 0x800 alone.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because 0x800 alone selects every group in
     * executeBindings: each mask tested there contains that bit, for example 0xa01 = 0x800 | 0x200
     * | 0x1. It is also the only bit that writes the empty page's text. The includes are
     * invalidated as well, so they refresh on the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any include reports pending work; its own
     * flags are checked under the lock first, and the includes are checked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than 216 is ignored and reported with false. An object of another type passed
     * with 216 makes the cast throw ClassCastException, while null passes through and clears the
     * model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the id of the viewModel variable
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.activity.play.PlaySubCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters. updateRegistration(9, ...) moves listener 9 from the old model to the new
     * one, and a null model simply drops it. The field is then stored, bit 0x200 is set, and
     * property 216 is announced to outside listeners before the rebind is requested. Every group
     * mask except the empty-page text contains 0x200, so swapping the model re-reads all of its
     * fields and re-registers slots 0 to 8 on the new model's observables.
     */
    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.play.PlaySubCourseViewModel ViewModel) {
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    /**
     * Returns the last value passed to setViewModel, which may be null.
     */
    @Nullable
    public tv.torridex.pclass.ui.activity.play.PlaySubCourseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the same owner to the three includes, so they observe with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local id that was given to updateRegistration. Each id n has a handler that
     * sets bit 1 << n, for example id 6 (pageState) sets 0x40; the title property adds 0x400. A
     * true result makes the base class schedule a rebind, while false (an unknown id or an
     * unhandled property) leaves the binding as it is.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanPlayField((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStreamStatusMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStreamState((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelForegroundColor((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelStreamDetailFieldGet((StreamShowResult) object, fieldId);
            case 5 :
                return onChangeViewModelRtcState((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPageState((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelStreamStatusColor((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelStreamDetailField((android.databinding.ObservableField<StreamShowResult>) object, fieldId);
            case 9 :
                return onChangeViewModel((tv.torridex.pclass.ui.activity.play.PlaySubCourseViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeViewModelCanPlayField(android.databinding.ObservableBoolean ViewModelCanPlayField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamStatusMessage(android.databinding.ObservableField<java.lang.String> ViewModelStreamStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamState(android.databinding.ObservableField<java.lang.String> ViewModelStreamState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForegroundColor(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the StreamShowResult held inside streamDetailField, not the field itself. A
     * whole-object change sets 0x10 and a change to the title alone sets 0x400; both fall inside
     * the 0xf10 mask that re-reads the title. Any other property id returns false and triggers
     * nothing.
     */
    private boolean onChangeViewModelStreamDetailFieldGet(StreamShowResult ViewModelStreamDetailFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 193 is the id of the title property
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRtcState(android.databinding.ObservableInt ViewModelRtcState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(android.databinding.ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamStatusColor(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStreamStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the ObservableField is set to another StreamShowResult. The rebind that follows
     * re-registers slot 4 on the new object, so title changes on the old object no longer count.
     */
    private boolean onChangeViewModelStreamDetailField(android.databinding.ObservableField<StreamShowResult> ViewModelStreamDetailField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-model notifications are handled; a specific property id raised by the model
     * returns false.
     */
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.play.PlaySubCourseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and clearing under the lock means that a change reported while this method runs
     * sets fresh bits and leads to another pass instead of being wiped out. Every value starts at
     * null, 0 or false, so a null model or a skipped group leaves those defaults, and they are
     * written only to views whose group bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.torridex.pclass.ui.activity.play.PlaySubCourseViewModel viewModel = mViewModel;
        java.lang.String viewModelStreamDetailFieldTitle = null;
        android.graphics.drawable.Drawable viewModelForegroundColorGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelShareCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelErrorCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelPlayerCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        android.graphics.drawable.Drawable viewModelStreamStatusColorGet = null;
        java.lang.String viewModelStreamStateGet = null;
        int viewModelCanPlayFieldGetViewGONEViewVISIBLE = 0;
        int viewModelCanPlayFieldGetViewVISIBLEViewGONE = 0;
        boolean viewModelPageStateGetInt3 = false;
        boolean viewModelPageStateGetInt2 = false;
        boolean viewModelCanPlayFieldGet = false;
        int viewModelRtcStateGetInt1ViewVISIBLEViewGONE = 0;
        boolean viewModelPageStateGetInt0 = false;
        int viewModelStreamStatusMessageGetNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelStreamStatusMessageGet = null;

        // 0xfff covers the twelve bits 0x1 to 0x800 that the handlers, setViewModel and
        // invalidateAll can set. If none of them is set, no model value is read, although the
        // includes are still executed at the end.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Runs when canPlayField changes (0x1), the model changes (0x200) or everything is
            // invalidated (0x800). A missing model or field leaves the value false, so the title
            // row shows and the tabs hide; true gives tabs VISIBLE and itemLayoutTitle GONE.
            if ((dirtyFlags & 0xa01L) != 0) {
                android.databinding.ObservableBoolean viewModelCanPlayField = null;

                if (viewModel != null) {
                    // read viewModel.canPlayField
                    viewModelCanPlayField = viewModel.canPlayField;
                }
                // Re-points local observer 0 at the current observable, or drops it when that
                // observable is null, so after a model swap the old model's field stops triggering
                // rebinds.
                updateRegistration(0, viewModelCanPlayField);


                if (viewModelCanPlayField != null) {
                    // read viewModel.canPlayField.get()
                    viewModelCanPlayFieldGet = viewModelCanPlayField.get();
                }
                if(viewModelCanPlayFieldGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // read !viewModel.canPlayField.get()
                boolean viewModelCanPlayFieldGetNot = !viewModelCanPlayFieldGet;
                // read viewModel.canPlayField.get() ? View.VISIBLE : View.GONE
                viewModelCanPlayFieldGetViewVISIBLEViewGONE = ((viewModelCanPlayFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if(viewModelCanPlayFieldGetNot) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read !viewModel.canPlayField.get() ? View.VISIBLE : View.GONE
                viewModelCanPlayFieldGetViewGONEViewVISIBLE = ((viewModelCanPlayFieldGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The commands are plain references with no listener, so they are re-read only when
            // the model is set or everything is invalidated. Reassigning a command on the same
            // model is not picked up until one of those happens.
            if ((dirtyFlags & 0xa00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shareCommand
                    viewModelShareCommand = viewModel.shareCommand;
                    // read viewModel.errorCommand
                    viewModelErrorCommand = viewModel.errorCommand;
                    // read viewModel.playerCommand
                    viewModelPlayerCommand = viewModel.playerCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
            }
            // Example: a null message gives mboundView9 GONE, and any non-null text gives it
            // VISIBLE with that text. A null model or null field also counts as a null message.
            if ((dirtyFlags & 0xa02L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelStreamStatusMessage = null;

                if (viewModel != null) {
                    // read viewModel.streamStatusMessage
                    viewModelStreamStatusMessage = viewModel.streamStatusMessage;
                }
                updateRegistration(1, viewModelStreamStatusMessage);


                if (viewModelStreamStatusMessage != null) {
                    // read viewModel.streamStatusMessage.get()
                    viewModelStreamStatusMessageGet = viewModelStreamStatusMessage.get();
                }


                // read viewModel.streamStatusMessage.get() == null
                boolean viewModelStreamStatusMessageGetNull = (viewModelStreamStatusMessageGet) == (null);
                if(viewModelStreamStatusMessageGetNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // read viewModel.streamStatusMessage.get() == null ? View.GONE : View.VISIBLE
                viewModelStreamStatusMessageGetNullViewGONEViewVISIBLE = ((viewModelStreamStatusMessageGetNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Supplies the text for streamStatus; a null model or null field leaves the text null.
            if ((dirtyFlags & 0xa04L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelStreamState = null;

                if (viewModel != null) {
                    // read viewModel.streamState
                    viewModelStreamState = viewModel.streamState;
                }
                updateRegistration(2, viewModelStreamState);


                if (viewModelStreamState != null) {
                    // read viewModel.streamState.get()
                    viewModelStreamStateGet = viewModelStreamState.get();
                }
            }
            // Reads the drawable later given to layoutContainer as its foreground.
            if ((dirtyFlags & 0xa08L) != 0) {
                android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelForegroundColor = null;

                if (viewModel != null) {
                    // read viewModel.foregroundColor
                    viewModelForegroundColor = viewModel.foregroundColor;
                }
                updateRegistration(3, viewModelForegroundColor);


                if (viewModelForegroundColor != null) {
                    // read viewModel.foregroundColor.get()
                    viewModelForegroundColorGet = viewModelForegroundColor.get();
                }
            }
            // A null rtcState counts as 0. Example: 1 gives mboundView3 VISIBLE, while 0 or 2
            // gives GONE.
            if ((dirtyFlags & 0xa20L) != 0) {
                android.databinding.ObservableInt viewModelRtcState = null;

                if (viewModel != null) {
                    // read viewModel.rtcState
                    viewModelRtcState = viewModel.rtcState;
                }
                updateRegistration(5, viewModelRtcState);


                // read viewModel.rtcState.get() != 1
                boolean viewModelRtcStateGetInt1Not = ((viewModelRtcState != null) ? (viewModelRtcState.get()) : (0)) != (1);
                // read viewModel.rtcState.get() != 1 ? View.GONE : View.VISIBLE
                viewModelRtcStateGetInt1ViewVISIBLEViewGONE = ((viewModelRtcStateGetInt1Not) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if(viewModelRtcStateGetInt1Not) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Each page-state include gets its own flag: 0 shows the empty page, 2 the loading
            // page and 3 the error page. At most one flag is true, and any other value, such as 1,
            // hides all three. A null model reads as 0, so the empty page shows.
            if ((dirtyFlags & 0xa40L) != 0) {
                android.databinding.ObservableInt viewModelPageState = null;
                int viewModelPageStateGet = 0;

                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.pageState;
                }
                updateRegistration(6, viewModelPageState);


                if (viewModelPageState != null) {
                    // read viewModel.pageState.get()
                    viewModelPageStateGet = viewModelPageState.get();
                }


                // read viewModel.pageState.get() == 0
                viewModelPageStateGetInt0 = (viewModelPageStateGet) == (0);
                // read viewModel.pageState.get() == 2
                viewModelPageStateGetInt2 = (viewModelPageStateGet) == (2);
                // read viewModel.pageState.get() == 3
                viewModelPageStateGetInt3 = (viewModelPageStateGet) == (3);
            }
            // Reads the drawable used as the background of streamStatus.
            if ((dirtyFlags & 0xa80L) != 0) {
                android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStreamStatusColor = null;

                if (viewModel != null) {
                    // read viewModel.streamStatusColor
                    viewModelStreamStatusColor = viewModel.streamStatusColor;
                }
                updateRegistration(7, viewModelStreamStatusColor);


                if (viewModelStreamStatusColor != null) {
                    // read viewModel.streamStatusColor.get()
                    viewModelStreamStatusColorGet = viewModelStreamStatusColor.get();
                }
            }
            // Two registrations feed this group: slot 8 on the ObservableField and slot 4 on the
            // result it holds. Replacing the result and editing its title both end up here, and a
            // null result gives a null title.
            if ((dirtyFlags & 0xf10L) != 0) {
                android.databinding.ObservableField<StreamShowResult> viewModelStreamDetailField = null;
                StreamShowResult viewModelStreamDetailFieldGet = null;

                if (viewModel != null) {
                    // read viewModel.streamDetailField
                    viewModelStreamDetailField = viewModel.streamDetailField;
                }
                updateRegistration(8, viewModelStreamDetailField);


                if (viewModelStreamDetailField != null) {
                    // read viewModel.streamDetailField.get()
                    viewModelStreamDetailFieldGet = viewModelStreamDetailField.get();
                }
                // Re-registered every time this group runs, which moves the listener from the
                // previous result to the one now held.
                updateRegistration(4, viewModelStreamDetailFieldGet);


                if (viewModelStreamDetailFieldGet != null) {
                    // read viewModel.streamDetailField.get().title
                    viewModelStreamDetailFieldTitle = viewModelStreamDetailFieldGet.getTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa01L) != 0) {

            // The two visibilities are computed from canPlayField and its negation, so one view is
            // always VISIBLE and the other GONE.
            this.itemLayoutTitle.setVisibility(viewModelCanPlayFieldGetViewGONEViewVISIBLE);
            this.tabs.setVisibility(viewModelCanPlayFieldGetViewVISIBLEViewGONE);
            tv.torridex.pclass.common.bindings.RecyclerViewBindings.onPaging(this.viewPager, viewModelCanPlayFieldGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // View#setForeground needs api 23
            if(getBuildSdkInt() >= 23) {

                    // On devices below API 23, changes to foregroundColor have no visible effect.
                    this.layoutContainer.setForeground(viewModelForegroundColorGet);
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Written only after invalidateAll, not when the model changes, because the text comes
            // from a fixed string resource.
            this.mboundView01.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            // The error include is paired with state 3 and the loading include with state 2;
            // swapping these two arguments would show the wrong page.
            this.mboundView01.setVisible(viewModelPageStateGetInt0);
            this.mboundView02.setVisible(viewModelPageStateGetInt3);
            this.mboundView03.setVisible(viewModelPageStateGetInt2);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // With a null model, all four commands are passed as null.
            this.mboundView02.setCommand(viewModelErrorCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView5, viewModelBackCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView7, viewModelShareCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickNoSkipCommand(this.player, viewModelPlayerCommand);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            // Applies the rtcState visibility computed in the read phase.
            this.mboundView3.setVisibility(viewModelRtcStateGetInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xf10L) != 0) {

            // Runs on any 0xf10 bit: full invalidation, title change, model swap, field replaced
            // or held result changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelStreamDetailFieldTitle);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // The text and the visibility come from the same read, so a null message both clears
            // the text and hides the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelStreamStatusMessageGet);
            this.mboundView9.setVisibility(viewModelStreamStatusMessageGetNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            // The background and the text of streamStatus are written separately, each only when
            // its own bit is set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.streamStatus, viewModelStreamStatusColorGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.streamStatus, viewModelStreamStateGet);
        }
        // The includes run last, after the setVisible, setContent and setCommand calls above, so
        // their pass sees the values just pushed into them.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default component that DataBindingUtil holds.
     */
    @NonNull
    public static ActPlaySubcourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate resolves the binding class from the layout id and may attach the new
     * view to root.
     */
    @NonNull
    public static ActPlaySubcourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActPlaySubcourseBinding) android.databinding.DataBindingUtil.inflate(inflater, tv.torridex.pclass.R.layout.act_play_subcourse, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component and no parent.
     */
    @NonNull
    public static ActPlaySubcourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root gets no layout params from a container, then goes
     * through the tag check in bind.
     */
    @NonNull
    public static ActPlaySubcourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_play_subcourse, null, false), bindingComponent);
    }
    /**
     * Uses the default component.
     */
    @NonNull
    public static ActPlaySubcourseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag "layout/act_play_subcourse_0". Any other view, such as the root
     * of a different layout, throws RuntimeException before a binding is constructed.
     */
    @NonNull
    public static ActPlaySubcourseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_play_subcourse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPlaySubcourseBinding(bindingComponent, view);
    }
}
