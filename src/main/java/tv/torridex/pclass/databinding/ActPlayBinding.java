/*
 * Connects the act_play layout to a PlayViewModel. The constructor collects the views of the
 * inflated tree and three included page-state layouts into fields. Setting the view model, or a
 * change in any observable it exposes, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then clears the mask under the lock, reads only the values whose bits are set,
 * and pushes them into visibility, text, background, foreground and click commands. Each
 * observable is registered under a local id from 0 to 10, which onFieldChange maps back to its
 * bit; the included bindings are invalidated, checked and executed together with this one.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.BR;
import tv.torridex.pclass.R;

public class ActPlayBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view tree has 22 binding slots. setIncludes(0, ...) places the empty, error and
        // loading layouts under the view in slot 0, and their bindings land in slots 12, 13 and
        // 14.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {12, 13, 14},
            new int[] {R.layout.pagestate_empty,
                R.layout.pagestate_error,
                R.layout.pagestate_loading});
        // These views have ids but no binding expressions, so mapBindings finds them by id and
        // puts them in slots 15 to 21. That is why their fields below never get setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 15);
        sViewsWithIds.put(R.id.player_layout, 16);
        sViewsWithIds.put(R.id.remote_video_layout, 17);
        sViewsWithIds.put(R.id.remote_video_view, 18);
        sViewsWithIds.put(R.id.local_video_layout, 19);
        sViewsWithIds.put(R.id.local_video_view, 20);
        sViewsWithIds.put(R.id.danmaku, 21);
    }
    @NonNull
    public final master.flame.danmaku.ui.widget.DanmakuView danmaku;
    @NonNull
    public final android.widget.LinearLayout itemLayoutTitle;
    @NonNull
    public final android.widget.LinearLayout layoutContainer;
    @NonNull
    public final tv.torridex.apprtc.widget.PercentFrameLayout localVideoLayout;
    @NonNull
    public final org.webrtc.SurfaceViewRenderer localVideoView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateEmptyBinding mboundView01;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateErrorBinding mboundView02;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateLoadingBinding mboundView03;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final tv.torridex.player.single.StandardPlayer player;
    @NonNull
    public final tv.torridex.player.ratio.RatioFrameLayout playerLayout;
    @NonNull
    public final tv.torridex.apprtc.widget.PercentFrameLayout remoteVideoLayout;
    @NonNull
    public final org.webrtc.SurfaceViewRenderer remoteVideoView;
    @NonNull
    public final android.widget.TextView streamStatus;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabs;
    @NonNull
    public final tv.torridex.pclass.ui.widget.viewpager.PageDiyViewPager viewPager;
    @Nullable
    private tv.torridex.pclass.ui.activity.play.PlayViewModel mViewModel;
    /**
     * Bits 0x1 to 0x400 each stand for one registered observable, with local id n mapping to bit 1
     * << n. 0x800 marks a change to the stream detail title, and 0x1000 forces a full rebind. The
     * all-ones start value is replaced by 0x1000 through the constructor's invalidateAll before
     * any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActPlayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the number of observable registration slots, local ids 0 to 10, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 11);
        // mapBindings walks the inflated tree and fills the 22-entry array from view tags and from
        // sViewsWithIds. Each index used below must match the slot the layout assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.danmaku = (master.flame.danmaku.ui.widget.DanmakuView) bindings[21];
        this.itemLayoutTitle = (android.widget.LinearLayout) bindings[3];
        // A view located through its binding tag has that tag cleared here, leaving the view's tag
        // free once binding has started.
        this.itemLayoutTitle.setTag(null);
        this.layoutContainer = (android.widget.LinearLayout) bindings[15];
        this.localVideoLayout = (tv.torridex.apprtc.widget.PercentFrameLayout) bindings[19];
        this.localVideoView = (org.webrtc.SurfaceViewRenderer) bindings[20];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (tv.torridex.pclass.databinding.PagestateEmptyBinding) bindings[12];
        // setContainedBinding links the included binding to this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[13];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[14];
        setContainedBinding(this.mboundView03);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.player = (tv.torridex.player.single.StandardPlayer) bindings[1];
        this.player.setTag(null);
        this.playerLayout = (tv.torridex.player.ratio.RatioFrameLayout) bindings[16];
        this.remoteVideoLayout = (tv.torridex.apprtc.widget.PercentFrameLayout) bindings[17];
        this.remoteVideoView = (org.webrtc.SurfaceViewRenderer) bindings[18];
        this.streamStatus = (android.widget.TextView) bindings[7];
        this.streamStatus.setTag(null);
        this.tabs = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9];
        this.tabs.setTag(null);
        this.viewPager = (tv.torridex.pclass.ui.widget.viewpager.PageDiyViewPager) bindings[10];
        this.viewPager.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first bind, with every value read and applied.
        invalidateAll();
    }

    /**
     * Overwrites the mask instead of ORing into it. Pending per-field bits can be dropped because
     * every guard in executeBindings includes 0x1000. The included bindings are invalidated
     * outside the lock, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this mask or any included binding has pending work, checking them in
     * order and stopping at the first hit. Only this binding's own mask is read under its lock.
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
     * Returns false for any id other than 216 so the caller can tell the variable is not part of
     * this layout. An object that is not a PlayViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the id of the viewModel variable
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.activity.play.PlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(10, ...) moves the change listener from the previous model to the new
     * one, and passing null removes it. Bit 0x400 is part of every read guard in executeBindings,
     * so all values are re-read from the new model. The order matters: the field is assigned
     * before the rebind is requested.
     */
    public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.play.PlayViewModel ViewModel) {
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.activity.play.PlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the same lifecycle owner to the three included bindings so they follow the outer
     * binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);

    }

    /**
     * localFieldId is the slot given to updateRegistration, so each case must stay in step with
     * the registration calls in executeBindings and setViewModel. Returning true reports that a
     * dirty bit was set and a rebind is needed; an unknown slot returns false.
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
                return onChangeViewModelIsDistributionField((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelStreamDetailFieldGet((tv.torridex.pclass.bean.stream.StreamShowResult) object, fieldId);
            case 6 :
                return onChangeViewModelRtcState((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelPageState((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelStreamStatusColor((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelStreamDetailField((android.databinding.ObservableField<tv.torridex.pclass.bean.stream.StreamShowResult>) object, fieldId);
            case 10 :
                return onChangeViewModel((tv.torridex.pclass.ui.activity.play.PlayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the whole-value change these observable wrappers
     * report, and sets the bit for its own slot; any other field id is ignored.
     */
    private boolean onChangeViewModelCanPlayField(android.databinding.ObservableBoolean ViewModelCanPlayField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamStatusMessage(android.databinding.ObservableField<java.lang.String> ViewModelStreamStatusMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamState(android.databinding.ObservableField<java.lang.String> ViewModelStreamState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForegroundColor(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelForegroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDistributionField(android.databinding.ObservableBoolean ViewModelIsDistributionField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The StreamShowResult held by streamDetailField is itself observed in slot 5. A whole-object
     * change sets 0x20 and a title change sets 0x800. Both bits fall inside the 0x1e20 guard that
     * re-reads the title text, and other property ids are ignored.
     */
    private boolean onChangeViewModelStreamDetailFieldGet(tv.torridex.pclass.bean.stream.StreamShowResult ViewModelStreamDetailFieldGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 193 is the id of the title property
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRtcState(android.databinding.ObservableInt ViewModelRtcState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(android.databinding.ObservableInt ViewModelPageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamStatusColor(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStreamStatusColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamDetailField(android.databinding.ObservableField<tv.torridex.pclass.bean.stream.StreamShowResult> ViewModelStreamDetailField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.play.PlayViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String streamDetailFieldGetTitle = null;
        java.lang.String viewModelStreamStatusMessageGet = null;
        boolean viewModelCanPlayFieldGet = false;
        boolean viewModelPageStateGetInt3 = false;
        boolean viewModelPageStateGetInt2 = false;
        boolean viewModelPageStateGetInt0 = false;
        int viewModelCanPlayFieldGetViewGONEViewVISIBLE = 0;
        int viewModelCanPlayFieldGetViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelStreamStatusColorGet = null;
        // The model is read once into a local, so all reads in this pass come from the same
        // instance.
        tv.torridex.pclass.ui.activity.play.PlayViewModel viewModel = mViewModel;
        int viewModelRtcStateGet = 0;
        boolean viewModelRtcStateGetInt1 = false;
        int viewModelRtcStateGetInt1ViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelCanPlayField = null;
        android.graphics.drawable.Drawable viewModelForegroundColorGet = null;
        android.databinding.ObservableInt viewModelRtcState = null;
        android.databinding.ObservableInt viewModelPageState = null;
        int viewModelPageStateGet = 0;
        android.databinding.ObservableField<tv.torridex.pclass.bean.stream.StreamShowResult> viewModelStreamDetailField = null;
        tv.torridex.pclass.bean.stream.StreamShowResult viewModelStreamDetailFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelShareCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelErrorCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelDistributing = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelPlayerCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        int viewModelStreamStatusMessageGetNullViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelIsDistributionField = null;
        boolean viewModelStreamStatusMessageGetNull = false;
        java.lang.String viewModelStreamStateGet = null;
        boolean viewModelIsDistributionFieldGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelStreamStatusMessage = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelForegroundColor = null;
        int viewModelIsDistributionFieldGetViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelStreamState = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStreamStatusColor = null;

        // 0x1fff covers every bit from 0x1 to 0x1000, so an empty mask skips all reads. For
        // example, if only pageState changed (0x80), only the block guarded by 0x1480 runs here.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Guard 0x1401 covers the full rebind, a model change and a canPlayField change. If
            // the model or the field is null, canPlay stays false. True hides the title row and
            // shows the tabs, and false does the reverse.
            if ((dirtyFlags & 0x1401L) != 0) {
                    // read viewModel != null ? viewModel.canPlayField : null
                    viewModelCanPlayField = ((viewModel) != null) ? viewModel.canPlayField : null;
                    // Each pass re-registers slot 0 on the field read now, following a replaced
                    // model; a null field removes the listener.
                    updateRegistration(0, viewModelCanPlayField);
                    if (viewModelCanPlayField != null) {
                        // read viewModel.canPlayField.get()
                        viewModelCanPlayFieldGet = viewModelCanPlayField.get();
                    }
            if((dirtyFlags & 0x1401L) != 0) {
                if(viewModelCanPlayFieldGet) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }


                    // read viewModel.canPlayField.get() ? View.GONE : View.VISIBLE
                    viewModelCanPlayFieldGetViewGONEViewVISIBLE = ((viewModelCanPlayFieldGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.canPlayField.get() ? View.VISIBLE : View.GONE
                    viewModelCanPlayFieldGetViewVISIBLEViewGONE = ((viewModelCanPlayFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The commands are plain fields, not registered observables. They are re-read only on
            // a model change or a full rebind, so reassigning one inside the same model is not
            // picked up by itself.
            if ((dirtyFlags & 0x1400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shareCommand
                    viewModelShareCommand = viewModel.shareCommand;
                    // read viewModel.errorCommand
                    viewModelErrorCommand = viewModel.errorCommand;
                    // read viewModel.distributing
                    viewModelDistributing = viewModel.distributing;
                    // read viewModel.playerCommand
                    viewModelPlayerCommand = viewModel.playerCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
            }
            // A null message, including one caused by a null model or field, hides the message
            // view. Any non-null string shows it.
            if ((dirtyFlags & 0x1402L) != 0) {

                    // read viewModel != null ? viewModel.streamStatusMessage : null
                    viewModelStreamStatusMessage = ((viewModel) != null) ? viewModel.streamStatusMessage : null;
                    updateRegistration(1, viewModelStreamStatusMessage);
                    if (viewModelStreamStatusMessage != null) {
                        // read viewModel.streamStatusMessage.get()
                        viewModelStreamStatusMessageGet = viewModelStreamStatusMessage.get();
                    }
                    // read viewModel.streamStatusMessage.get() == null
                    viewModelStreamStatusMessageGetNull = (viewModelStreamStatusMessageGet) == (null);
            if((dirtyFlags & 0x1402L) != 0) {
                if(viewModelStreamStatusMessageGetNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                    // read viewModel.streamStatusMessage.get() == null ? View.GONE : View.VISIBLE
                    viewModelStreamStatusMessageGetNullViewGONEViewVISIBLE = ((viewModelStreamStatusMessageGetNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The stream state string is applied as streamStatus text; with a null model it stays
            // null.
            if ((dirtyFlags & 0x1404L) != 0) {



                    // read viewModel != null ? viewModel.streamState : null
                    viewModelStreamState = ((viewModel) != null) ? viewModel.streamState : null;
                    updateRegistration(2, viewModelStreamState);
                    if (viewModelStreamState != null) {
                        // read viewModel.streamState.get()
                        viewModelStreamStateGet = viewModelStreamState.get();
                    }
            }
            // The foreground drawable for the root FrameLayout; a null model or field leaves it
            // null.
            if ((dirtyFlags & 0x1408L) != 0) {



                    // read viewModel != null ? viewModel.foregroundColor : null
                    viewModelForegroundColor = ((viewModel) != null) ? viewModel.foregroundColor : null;
                    updateRegistration(3, viewModelForegroundColor);
                    if (viewModelForegroundColor != null) {
                        // read viewModel.foregroundColor.get()
                        viewModelForegroundColorGet = viewModelForegroundColor.get();
                    }
            }
            // True shows the clickable distribution container (mboundView11), and false or a null
            // model hides it.
            if ((dirtyFlags & 0x1410L) != 0) {

                    // read viewModel != null ? viewModel.isDistributionField : null
                    viewModelIsDistributionField = ((viewModel) != null) ? viewModel.isDistributionField : null;
                    updateRegistration(4, viewModelIsDistributionField);
                    if (viewModelIsDistributionField != null) {
                        // read viewModel.isDistributionField.get()
                        viewModelIsDistributionFieldGet = viewModelIsDistributionField.get();
                    }
            if((dirtyFlags & 0x1410L) != 0) {
                if(viewModelIsDistributionFieldGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                    // read viewModel.isDistributionField.get() ? View.VISIBLE : View.GONE
                    viewModelIsDistributionFieldGetViewVISIBLEViewGONE = ((viewModelIsDistributionFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1e20 covers the full rebind, the model, the holder field (0x200), the held result
            // (0x20) and its title (0x800). The two registrations let both a replaced result and
            // an edited title refresh the text.
            if ((dirtyFlags & 0x1e20L) != 0) {

                    // read viewModel != null ? viewModel.streamDetailField : null
                    viewModelStreamDetailField = ((viewModel) != null) ? viewModel.streamDetailField : null;
                    updateRegistration(9, viewModelStreamDetailField);
                    if (viewModelStreamDetailField != null) {
                        // read viewModel.streamDetailField.get()
                        viewModelStreamDetailFieldGet = viewModelStreamDetailField.get();
                    }
                    // Slot 5 moves to whichever result the holder contains now. A null result
                    // removes the listener and leaves the title null.
                    updateRegistration(5, viewModelStreamDetailFieldGet);


                    if (viewModelStreamDetailFieldGet != null) {
                        // read viewModel.streamDetailField.get().title
                        streamDetailFieldGetTitle = viewModelStreamDetailFieldGet.getTitle();
                    }
            }
            // Only an rtcState of exactly 1 shows mboundView2. Any other value hides it, including
            // the 0 read when the model or field is null.
            if ((dirtyFlags & 0x1440L) != 0) {



                    // read viewModel != null ? viewModel.rtcState : null
                    viewModelRtcState = ((viewModel) != null) ? viewModel.rtcState : null;
                    updateRegistration(6, viewModelRtcState);


                    if (viewModelRtcState != null) {
                        // read viewModel.rtcState.get()
                        viewModelRtcStateGet = viewModelRtcState.get();
                    }
                    // read viewModel.rtcState.get() == 1
                    viewModelRtcStateGetInt1 = (viewModelRtcStateGet) == (1);
            if((dirtyFlags & 0x1440L) != 0) {
                if(viewModelRtcStateGetInt1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                    // read viewModel.rtcState.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelRtcStateGetInt1ViewVISIBLEViewGONE = ((viewModelRtcStateGetInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // pageState picks one included layout: 0 shows empty, 2 shows loading and 3 shows
            // error. Any other value, for example 1, hides all three. A null model reads as 0, so
            // the empty state shows.
            if ((dirtyFlags & 0x1480L) != 0) {



                    // read viewModel != null ? viewModel.pageState : null
                    viewModelPageState = ((viewModel) != null) ? viewModel.pageState : null;
                    updateRegistration(7, viewModelPageState);


                    if (viewModelPageState != null) {
                        // read viewModel.pageState.get()
                        viewModelPageStateGet = viewModelPageState.get();
                    }


                    // read viewModel.pageState.get() == 3
                    viewModelPageStateGetInt3 = (viewModelPageStateGet) == (3);
                    // read viewModel.pageState.get() == 2
                    viewModelPageStateGetInt2 = (viewModelPageStateGet) == (2);
                    // read viewModel.pageState.get() == 0
                    viewModelPageStateGetInt0 = (viewModelPageStateGet) == (0);
            }
            // This drawable becomes the background of streamStatus; null clears it through the
            // adapter.
            if ((dirtyFlags & 0x1500L) != 0) {



                    // read viewModel != null ? viewModel.streamStatusColor : null
                    viewModelStreamStatusColor = ((viewModel) != null) ? viewModel.streamStatusColor : null;
                    updateRegistration(8, viewModelStreamStatusColor);
                    if (viewModelStreamStatusColor != null) {
                        // read viewModel.streamStatusColor.get()
                        viewModelStreamStatusColorGet = viewModelStreamStatusColor.get();
                    }
            }
        }
        // Each apply block uses the same mask as its read block, so a view is touched only when
        // one of its inputs changed. For example, a pageState change (0x80) reaches only the
        // setVisible block guarded by 0x1480.
        if ((dirtyFlags & 0x1401L) != 0) {

            // Passes the same canPlay flag that controls the title and tab visibility to onPaging
            // for the view pager.
            tv.torridex.pclass.common.bindings.RecyclerViewBindings.onPaging(this.viewPager, viewModelCanPlayFieldGet);
            this.itemLayoutTitle.setVisibility(viewModelCanPlayFieldGetViewGONEViewVISIBLE);
            this.tabs.setVisibility(viewModelCanPlayFieldGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            this.mboundView0.setForeground(viewModelForegroundColorGet);
        }
        // The empty-state text is a fixed resource string, so it is set only on a full rebind.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView01.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            this.mboundView01.setVisible(viewModelPageStateGetInt0);
            this.mboundView02.setVisible(viewModelPageStateGetInt3);
            this.mboundView03.setVisible(viewModelPageStateGetInt2);
        }
        // Click handlers and the error command are rebound only on a model change or a full
        // rebind. A null model passes null commands to them.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.mboundView02.setCommand(viewModelErrorCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView11, viewModelDistributing);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView4, viewModelBackCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView6, viewModelShareCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.player, viewModelPlayerCommand);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            this.mboundView11.setVisibility(viewModelIsDistributionFieldGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            this.mboundView2.setVisibility(viewModelRtcStateGetInt1ViewVISIBLEViewGONE);
        }
        // The title comes from the held StreamShowResult through getTitle, and stays null when no
        // result is held.
        if ((dirtyFlags & 0x1e20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, streamDetailFieldGetTitle);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelStreamStatusMessageGet);
            this.mboundView8.setVisibility(viewModelStreamStatusMessageGetNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.streamStatus, viewModelStreamStatusColorGet);
        }
        // The state text is guarded separately from the background, so either one can update
        // alone.
        if ((dirtyFlags & 0x1404L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.streamStatus, viewModelStreamStateGet);
        }
        // The included bindings run after the outer values are pushed. Their setVisible,
        // setCommand and setContent changes from this pass are therefore flushed now rather than
        // waiting for their own rebind.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }

    /**
     * Inflates the view and the data binding component with LayoutInflater.
     *
     * @param inflater Layout inflater.
     * @param root     The parent view for the binding.
     * @param attachToRoot {@code true} to attach the new view to {@code root} immediately,
     *                     {@code false} otherwise.
     * @return The new instance of the data binding component.
     */
    @NonNull
    public static ActPlayBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root,
                                         boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and leaves the inflation to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and the data binding component with LayoutInflater.
     *
     * @param inflater Layout inflater.
     * @param root     The parent view for the binding.
     * @param attachToRoot {@code true} to attach the new view to {@code root} immediately,
     *                     {@code false} otherwise.
     * @param bindingComponent The plugin component holding DataBinderMapper instances.
     * @return The new instance of the data binding component.
     */
    @NonNull
    public static ActPlayBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root,
                                         boolean attachToRoot,
                                         @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_play under root and returns this binding type for the
        // inflated view.
        return DataBindingUtil.<ActPlayBinding>inflate(inflater, R.layout.act_play, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view without a parent and binds it.
     *
     * @param inflater Layout inflater.
     * @return The new instance of the data binding component.
     */
    @NonNull
    public static ActPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view without a parent and binds it.
     *
     * @param inflater Layout inflater.
     * @param bindingComponent The plugin component holding DataBinderMapper instances.
     * @return The new instance of the data binding component.
     */
    @NonNull
    public static ActPlayBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the XML root's layout parameters are not resolved against any
        // container. The result then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.act_play, null, false), bindingComponent);
    }

    /**
     * Bind an inflated view to data binding component.
     *
     * @param view The root view containing views for binding.
     * @return The new data binding component.
     */
    @NonNull
    public static ActPlayBinding bind(@NonNull View view) {
        // Fills in the default component for bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an inflated view to data binding component.
     *
     * @param view The root view containing views for binding.
     * @param bindingComponent The plugin component holding DataBinderMapper instances.
     * @return The new data binding component.
     */
    @NonNull
    public static ActPlayBinding bind(@NonNull View view,
                                      @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/act_play_0" is accepted. A view from another layout, or one
        // with no tag, throws instead of being bound to the wrong slots.
        if (!"layout/act_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full bind.
        return new ActPlayBinding(bindingComponent, view);
    }

}
