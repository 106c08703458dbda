/*
 * Binds a PlaySubCourseViewModel to a player top bar: back, fullscreen, share, report and camera
 * image buttons, two checkboxes, a title text and an audience-count text. Setting the view model,
 * or a change in one of its observed fields, sets bits in mDirtyFlags under the instance lock and
 * asks for a rebind. executeBindings then takes and clears those bits, re-reads only the values
 * whose masks match, re-registers listeners on the observables it read, and writes the results to
 * the views. onFieldChange turns listener slots 0–5 into those bits. The static inflate and bind
 * methods build instances, and bind refuses a root view whose tag does not match this layout.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.CheckBoxBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.play.PlaySubCourseViewModel;

public class ItemSubplayerTopcontainerBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id-only views, mapBindings finds only the ten tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.ImageView appVideoFinish;
    @NonNull
    public final android.widget.ImageView appVideoFullscreen;
    @NonNull
    public final android.widget.TextView appVideoTitle;
    @NonNull
    public final android.widget.ImageView btnShare;
    @NonNull
    public final android.widget.CheckBox danmakuSwitch;
    /**
     * The root LinearLayout is kept privately so that its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the audience count as text.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.ImageView rtcCamera;
    @NonNull
    public final android.widget.CheckBox rtcSwitch;
    @NonNull
    public final android.widget.ImageView streamReport;
    @Nullable
    private PlaySubCourseViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80; the
     * meaning of each bit is listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public ItemSubplayerTopcontainerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable listener slots, matching slot ids 0–5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the 10 tagged views into an array indexed by their binding index 0–9, which the
        // casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appVideoFinish = (android.widget.ImageView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view; each view below gets the
        // same treatment.
        this.appVideoFinish.setTag(null);
        this.appVideoFullscreen = (android.widget.ImageView) bindings[8];
        this.appVideoFullscreen.setTag(null);
        this.appVideoTitle = (android.widget.TextView) bindings[2];
        this.appVideoTitle.setTag(null);
        this.btnShare = (android.widget.ImageView) bindings[7];
        this.btnShare.setTag(null);
        this.danmakuSwitch = (android.widget.CheckBox) bindings[3];
        this.danmakuSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rtcCamera = (android.widget.ImageView) bindings[4];
        this.rtcCamera.setTag(null);
        this.rtcSwitch = (android.widget.CheckBox) bindings[5];
        this.rtcSwitch.setTag(null);
        this.streamReport = (android.widget.ImageView) bindings[6];
        this.streamReport.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask executeBindings tests (0xa0, 0xa1, 0xa2, 0xa8,
                // 0xf4), so this forces a full pass; plain assignment is enough because this bit
                // covers all the others.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the variable id for the view model, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is ignored, and false is returned.
        if (216 == variableId) {
            setViewModel((PlaySubCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PlaySubCourseViewModel ViewModel) {
        // Slot 5 listens to the view model itself, so its property notifications reach
        // onChangeViewModel; passing null drops the listener on the previous model.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so a new view model refreshes every view and rebinds
            // every command.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public PlaySubCourseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the data binding base class that a dirty bit was set and a rebind
        // is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDanmakuEnabledField((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAudienceCountField((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelStreamDetailFieldGet((tv.torridex.pclass.bean.stream.StreamShowResult) object, fieldId);
            case 3 :
                return onChangeViewModelRtcState((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelStreamDetailField((android.databinding.ObservableField<tv.torridex.pclass.bean.stream.StreamShowResult>) object, fieldId);
            case 5 :
                return onChangeViewModel((PlaySubCourseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDanmakuEnabledField(android.databinding.ObservableBoolean ViewModelDanmakuEnabledField, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit; every other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudienceCountField(android.databinding.ObservableInt ViewModelAudienceCountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamDetailFieldGet(tv.torridex.pclass.bean.stream.StreamShowResult ViewModelStreamDetailFieldGet, int fieldId) {
        // Slot 2 watches the StreamShowResult object itself: id 0 marks the whole object (0x4),
        // and id 193 sets 0x40, which appears only in the 0xf4 mask, so it refreshes just the
        // title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRtcState(android.databinding.ObservableInt ViewModelRtcState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamDetailField(android.databinding.ObservableField<tv.torridex.pclass.bean.stream.StreamShowResult> ViewModelStreamDetailField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PlaySubCourseViewModel ViewModel, int fieldId) {
        // A whole-object change of the view model sets 0x20, which re-reads everything;
        // property-specific ids are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStreamDetailFieldGetTitle = null;
        java.lang.String viewModelAudienceCountFieldToString = null;
        boolean viewModelDanmakuEnabledFieldGet = false;
        tv.torridex.pclass.common.command.ResponseCommand<java.lang.Boolean> viewModelDanmakuCommand = null;
        // Reads the field once, so the whole pass uses one view model instance even if it is
        // replaced meanwhile.
        tv.torridex.pclass.ui.activity.play.PlaySubCourseViewModel viewModel = mViewModel;
        tv.torridex.pclass.common.command.ReplyCommand viewModelShareCommand = null;
        int viewModelRtcStateGetViewGONEViewVISIBLE = 0;
        int viewModelDanmakuEnabledFieldGetViewGONEViewVISIBLE = 0;
        tv.torridex.pclass.common.command.ResponseCommand<java.lang.Boolean> viewModelRtcCommand = null;
        android.databinding.ObservableBoolean viewModelDanmakuEnabledField = null;
        android.databinding.ObservableInt viewModelAudienceCountField = null;
        tv.torridex.pclass.bean.stream.StreamShowResult viewModelStreamDetailFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelFullscreenCommand = null;
        android.databinding.ObservableInt viewModelRtcState = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelRtcCameraCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelReportCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        android.databinding.ObservableField<tv.torridex.pclass.bean.stream.StreamShowResult> viewModelStreamDetailField = null;
        int viewModelRtcState1 = 0;

        // 0xff covers the input bits 0–7; bits 8–11 are only ever set on the local copy during
        // this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 combines the full-refresh bit 0x80, the view model bit 0x20 and the
            // danmakuEnabledField bit 0x1.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.danmakuEnabledField
                        viewModelDanmakuEnabledField = viewModel.danmakuEnabledField;
                    }
                    // Registers slot 0 even when the field is null, so that a listener on the
                    // previous field is removed.
                    updateRegistration(0, viewModelDanmakuEnabledField);


                    if (viewModelDanmakuEnabledField != null) {
                        // read viewModel.danmakuEnabledField.get()
                        viewModelDanmakuEnabledFieldGet = viewModelDanmakuEnabledField.get();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelDanmakuEnabledFieldGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.danmakuEnabledField.get() ? View.GONE : View.VISIBLE
                    viewModelDanmakuEnabledFieldGetViewGONEViewVISIBLE = ((viewModelDanmakuEnabledFieldGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The commands are plain fields with no listeners, so they are re-read only when the
            // view model changes or a full refresh is requested.
            if ((dirtyFlags & 0xa0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.shareCommand
                        viewModelShareCommand = viewModel.shareCommand;
                        // read viewModel.danmakuCommand
                        viewModelDanmakuCommand = viewModel.danmakuCommand;
                        // read viewModel.reportCommand
                        viewModelReportCommand = viewModel.reportCommand;
                        // read viewModel.fullscreenCommand
                        viewModelFullscreenCommand = viewModel.fullscreenCommand;
                        // read viewModel.rtcCameraCommand
                        viewModelRtcCameraCommand = viewModel.rtcCameraCommand;
                        // read viewModel.rtcCommand
                        viewModelRtcCommand = viewModel.rtcCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audienceCountField
                        viewModelAudienceCountField = viewModel.audienceCountField;
                    }
                    // Slot 1 is re-registered on each read so that count changes keep setting bit
                    // 0x2.
                    updateRegistration(1, viewModelAudienceCountField);


                    // read viewModel.audienceCountField.get()
                    viewModelAudienceCountFieldToString = java.lang.String.valueOf(viewModelAudienceCountField != null ? viewModelAudienceCountField.get() : 0);
            }
            // 0xa8 combines 0x80, 0x20 and the rtcState bit 0x8.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rtcState
                        viewModelRtcState = viewModel.rtcState;
                    }
                    updateRegistration(3, viewModelRtcState);


                    if (viewModelRtcState != null) {
                        // read viewModel.rtcState.get()
                        viewModelRtcState1 = viewModelRtcState.get();
                    }


                    // read viewModel.rtcState.get() == 2
                    boolean viewModelRtcStateGet1Int2 = (viewModelRtcState1) == (2);
                if((dirtyFlags & 0xa8L) != 0) {
                    if(viewModelRtcStateGet1Int2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.rtcState.get() == 2 ? View.VISIBLE : View.GONE
                    viewModelRtcStateGetViewGONEViewVISIBLE = ((viewModelRtcStateGet1Int2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xf4 matches a full refresh, a new view model, a new value in streamDetailField
            // (0x10), a whole-object change of the result (0x4) or a title change (0x40).
            if ((dirtyFlags & 0xf4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.streamDetailField
                        viewModelStreamDetailField = viewModel.streamDetailField;
                    }
                    // Slot 4 watches the ObservableField, so assigning a new StreamShowResult to
                    // it sets bit 0x10.
                    updateRegistration(4, viewModelStreamDetailField);


                    if (viewModelStreamDetailField != null) {
                        // read viewModel.streamDetailField.get()
                        viewModelStreamDetailFieldGet = viewModelStreamDetailField.get();
                    }
                    // Slot 2 moves to the object currently held, so title notifications from a
                    // replaced result stop arriving.
                    updateRegistration(2, viewModelStreamDetailFieldGet);


                    // A null field or null result leaves the title null before it is passed to
                    // setText.
                    if (viewModelStreamDetailFieldGet != null) {
                        // read viewModel.streamDetailField.get().title
                        viewModelStreamDetailFieldGetTitle = viewModelStreamDetailFieldGet.getTitle();
                    }
            }
        }
        // Click and check handlers are rebound only in the passes that re-read the commands.
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewBindings.clickCommand(this.appVideoFinish, viewModelBackCommand);
            ViewBindings.clickCommand(this.appVideoFullscreen, viewModelFullscreenCommand);
            ViewBindings.clickCommand(this.btnShare, viewModelShareCommand);
            // The third argument to onCheckedChangeCommand is always null for both checkboxes.
            CheckBoxBindings.onCheckedChangeCommand(this.danmakuSwitch, viewModelDanmakuCommand, (ResponseCommand) null);
            ViewBindings.clickCommand(this.rtcCamera, viewModelRtcCameraCommand);
            CheckBoxBindings.onCheckedChangeCommand(this.rtcSwitch, viewModelRtcCommand, (ResponseCommand) null);
            ViewBindings.clickCommand(this.streamReport, viewModelReportCommand);
        }
        // Writes are done after all reads, each guarded by the same mask as its read, so a view is
        // touched only when its inputs may have changed.
        if ((dirtyFlags & 0xf4L) != 0) {
            TextViewBindingAdapter.setText(this.appVideoTitle, viewModelStreamDetailFieldGetTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.danmakuSwitch.setVisibility(viewModelDanmakuEnabledFieldGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelAudienceCountFieldToString);
        }
        // Uses the rtcState visibility worked out above.
        if ((dirtyFlags & 0xa8L) != 0) {
            this.rtcCamera.setVisibility(viewModelRtcStateGetViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static ItemSubplayerTopcontainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubplayerTopcontainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, optionally attaching it to
        // root.
        return (ItemSubplayerTopcontainerBinding) DataBindingUtil.inflate(inflater, R.layout.item_subplayer_topcontainer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSubplayerTopcontainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubplayerTopcontainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a container are not applied, then
        // checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_subplayer_topcontainer, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSubplayerTopcontainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubplayerTopcontainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_subplayer_topcontainer_0"; a view from another
        // layout, or one with no tag, throws a RuntimeException that reports the tag it found.
        if (!"layout/item_subplayer_topcontainer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubplayerTopcontainerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.danmakuEnabledField
        flag 1 (0x2L): viewModel.audienceCountField
        flag 2 (0x4L): viewModel.streamDetailField.get()
        flag 3 (0x8L): viewModel.rtcState
        flag 4 (0x10L): viewModel.streamDetailField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.streamDetailField.title
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.rtcState.get() == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.rtcState.get() == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.danmakuEnabledField.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.danmakuEnabledField.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
