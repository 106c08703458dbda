/*
 * Binds the player's top bar layout to a PlayViewModel. The constructor looks up ten views once.
 * After that, each change to the view model or to one of its observable fields sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads only
 * the parts of the view model that the set bits cover, and writes the title, audience count,
 * visibilities and click or check commands into the views. Each observed object is tied to a local
 * slot id from 0 to 5, so the slot used with updateRegistration in executeBindings must match the
 * case that handles it in onFieldChange.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.bindings.CheckBoxBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.play.PlayViewModel;

public class ItemPlayerTopcontainerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView appVideoFinish;
    @NonNull
    public final ImageView appVideoFullscreen;
    @NonNull
    public final TextView appVideoTitle;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final CheckBox danmakuSwitch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final ImageView rtcCamera;
    @NonNull
    public final CheckBox rtcSwitch;
    @NonNull
    public final ImageView streamReport;
    /**
     * Starts at -1, meaning every bit is set. Bit meanings: 1 danmaku flag, 2 audience count, 4
     * stream detail value, 8 rtc state, 16 stream detail holder, 32 view model, 64 stream title
     * property, 128 full invalidate. Each mask in executeBindings is a sum of these bits, e.g. 162
     * = 128 + 32 + 2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private PlayViewModel mViewModel;

    public ItemPlayerTopcontainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the layout's 10 bound views, indexed 0 to 9. The casts below depend on that
        // order, e.g. index 9 is the audience count text and index 2 is the title.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appVideoFinish = (ImageView) bindings[1];
        // Each captured view has its lookup tag cleared, leaving only the root tagged by
        // setRootTag.
        this.appVideoFinish.setTag(null);
        this.appVideoFullscreen = (ImageView) bindings[8];
        this.appVideoFullscreen.setTag(null);
        this.appVideoTitle = (TextView) bindings[2];
        this.appVideoTitle.setTag(null);
        this.btnShare = (ImageView) bindings[7];
        this.btnShare.setTag(null);
        this.danmakuSwitch = (CheckBox) bindings[3];
        this.danmakuSwitch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rtcCamera = (ImageView) bindings[4];
        this.rtcCamera.setTag(null);
        this.rtcSwitch = (CheckBox) bindings[5];
        this.rtcSwitch.setTag(null);
        this.streamReport = (ImageView) bindings[6];
        this.streamReport.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 128 is set. Every view mask in executeBindings contains 128, so this
            // refreshes all views at once.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the initial -1, means a rebind is pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 216 is the id routed to the view model. A value that is not a PlayViewModel throws
        // ClassCastException. Any other id returns false to report it as not handled.
        if (216 == variableId) {
            setViewModel((PlayViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PlayViewModel ViewModel) {
        // Slot 5 observes the view model itself, so its own property changes reach
        // onChangeViewModel. This replaces whatever the slot held before.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 is part of every view mask, so a new view model refreshes the commands,
            // visibilities, count and title.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public PlayViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object to the handler for its slot. Returning true
        // tells the base class that a rebind is needed, while false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDanmakuEnabledField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelAudienceCountField((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelStreamDetailFieldGet((StreamShowResult) object, fieldId);
            case 3:
                return onChangeViewModelRtcState((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelStreamDetailField((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModel((PlayViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDanmakuEnabledField(ObservableBoolean ViewModelDanmakuEnabledField, int fieldId) {
        // fieldId 0 marks a whole-object change. Any other property id on this observable is
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAudienceCountField(ObservableInt ViewModelAudienceCountField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelStreamDetailFieldGet(StreamShowResult ViewModelStreamDetailFieldGet, int fieldId) {
        // A whole-object change sets bit 4, and property id 193 sets bit 64. Both bits fall inside
        // mask 244, so either one re-reads the title. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 193) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeViewModelRtcState(ObservableInt ViewModelRtcState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelStreamDetailField(ObservableField<StreamShowResult> ViewModelStreamDetailField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModel(PlayViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String stringValueOfViewModelAudienceCountFieldGet;
        String viewModelStreamDetailFieldGetTitle;
        int viewModelDanmakuEnabledFieldGetViewVISIBLEViewGONE;
        int rtcStateViewVISIBLEViewGONE;
        ReplyCommand viewModelShareCommand;
        ResponseCommand<Boolean> viewModelDanmakuCommand;
        ReplyCommand viewModelReportCommand;
        ReplyCommand viewModelFullscreenCommand;
        ReplyCommand viewModelRtcCameraCommand;
        ResponseCommand<Boolean> viewModelRtcCommand;
        ReplyCommand viewModelBackCommand;
        synchronized (this) {
            // The bits are taken and cleared under one lock, so a change that arrives during this
            // pass stays marked for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlayViewModel viewModel = this.mViewModel;
        // 255 covers bits 1 through 128. With none of them set, every value falls back to a
        // default, and every later mask check also fails, so no view is written.
        if ((dirtyFlags & 255) != 0) {
            if ((dirtyFlags & 161) != 0) {
                ObservableBoolean viewModelDanmakuEnabledField = viewModel != null ? viewModel.danmakuEnabledField : null;
                // Re-registering slot 0 on every pass keeps it pointing at the current field
                // object, so a replaced field stops notifying and the new one starts.
                updateRegistration(0, viewModelDanmakuEnabledField);
                boolean viewModelDanmakuEnabledFieldGet = false;
                if (viewModelDanmakuEnabledField != null) {
                    viewModelDanmakuEnabledFieldGet = viewModelDanmakuEnabledField.get();
                }
                if ((dirtyFlags & 161) != 0) {
                    if (viewModelDanmakuEnabledFieldGet) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. The danmaku switch shows only while the
                // flag is true, and a null view model or field hides it.
                viewModelDanmakuEnabledFieldGetViewVISIBLEViewGONE = viewModelDanmakuEnabledFieldGet ? 0 : 8;
            } else {
                viewModelDanmakuEnabledFieldGetViewVISIBLEViewGONE = 0;
            }
            // Commands are read only on a view-model change or a full invalidate (mask 160). They
            // are applied only under that same mask, so the nulls set here on other passes are
            // never written to the views.
            if ((dirtyFlags & 160) == 0 || viewModel == null) {
                viewModelBackCommand = null;
                viewModelShareCommand = null;
                viewModelDanmakuCommand = null;
                viewModelReportCommand = null;
                viewModelFullscreenCommand = null;
                viewModelRtcCameraCommand = null;
                viewModelRtcCommand = null;
            } else {
                viewModelBackCommand = viewModel.backCommand;
                viewModelShareCommand = viewModel.shareCommand;
                viewModelDanmakuCommand = viewModel.danmakuCommand;
                viewModelReportCommand = viewModel.reportCommand;
                viewModelFullscreenCommand = viewModel.fullscreenCommand;
                viewModelRtcCameraCommand = viewModel.rtcCameraCommand;
                viewModelRtcCommand = viewModel.rtcCommand;
            }
            if ((dirtyFlags & 162) != 0) {
                ObservableInt viewModelAudienceCountField = viewModel != null ? viewModel.audienceCountField : null;
                updateRegistration(1, viewModelAudienceCountField);
                int audienceCountField = 0;
                if (viewModelAudienceCountField != null) {
                    audienceCountField = viewModelAudienceCountField.get();
                }
                // A count of 1234 becomes "1234". A null view model or field gives "0", because
                // the count starts at 0.
                stringValueOfViewModelAudienceCountFieldGet = String.valueOf(audienceCountField);
            } else {
                stringValueOfViewModelAudienceCountFieldGet = null;
            }
            if ((dirtyFlags & 168) != 0) {
                ObservableInt viewModelRtcState = viewModel != null ? viewModel.rtcState : null;
                updateRegistration(3, viewModelRtcState);
                // Only an rtc state of exactly 2 shows the camera button. A null view model or
                // field reads as 0, so the button is hidden (8).
                boolean viewModelRtcStateGet = (viewModelRtcState != null ? viewModelRtcState.get() : 0) == 2;
                if ((dirtyFlags & 168) != 0) {
                    if (viewModelRtcStateGet) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (viewModelRtcStateGet) {
                    rtcStateViewVISIBLEViewGONE = 0;
                } else {
                    rtcStateViewVISIBLEViewGONE = 8;
                }
            } else {
                rtcStateViewVISIBLEViewGONE = 0;
            }
            // 244 = 128 + 64 + 32 + 16 + 4. A new holder, a new value in it, a title property
            // change, a new view model or a full invalidate all re-read the title.
            if ((dirtyFlags & 244) != 0) {
                ObservableField<StreamShowResult> viewModelStreamDetailField = viewModel != null ? viewModel.streamDetailField : null;
                // Slot 4 observes the ObservableField holder, and slot 2 below observes the
                // StreamShowResult it currently holds. Replacing the value and changing its title
                // therefore both reach onFieldChange.
                updateRegistration(4, viewModelStreamDetailField);
                StreamShowResult viewModelStreamDetailFieldGet = viewModelStreamDetailField != null ? viewModelStreamDetailField.get() : null;
                updateRegistration(2, viewModelStreamDetailFieldGet);
                if (viewModelStreamDetailFieldGet != null) {
                    viewModelStreamDetailFieldGetTitle = viewModelStreamDetailFieldGet.getTitle();
                } else {
                    viewModelStreamDetailFieldGetTitle = null;
                }
            } else {
                viewModelStreamDetailFieldGetTitle = null;
            }
        } else {
            stringValueOfViewModelAudienceCountFieldGet = null;
            viewModelDanmakuEnabledFieldGetViewVISIBLEViewGONE = 0;
            rtcStateViewVISIBLEViewGONE = 0;
            viewModelShareCommand = null;
            viewModelDanmakuCommand = null;
            viewModelReportCommand = null;
            viewModelFullscreenCommand = null;
            viewModelRtcCameraCommand = null;
            viewModelRtcCommand = null;
            viewModelBackCommand = null;
            viewModelStreamDetailFieldGetTitle = null;
        }
        // All seven handlers are rebound together, taking their commands from the view model
        // captured at the start of this pass.
        if ((dirtyFlags & 160) != 0) {
            ViewBindings.clickCommand(this.appVideoFinish, viewModelBackCommand);
            ViewBindings.clickCommand(this.appVideoFullscreen, viewModelFullscreenCommand);
            ViewBindings.clickCommand(this.btnShare, viewModelShareCommand);
            CheckBoxBindings.onCheckedChangeCommand(this.danmakuSwitch, viewModelDanmakuCommand, (ResponseCommand) null);
            ViewBindings.clickCommand(this.rtcCamera, viewModelRtcCameraCommand);
            CheckBoxBindings.onCheckedChangeCommand(this.rtcSwitch, viewModelRtcCommand, (ResponseCommand) null);
            ViewBindings.clickCommand(this.streamReport, viewModelReportCommand);
        }
        if ((dirtyFlags & 244) != 0) {
            // A null title, coming from a missing view model, holder or value, is passed straight
            // to the text adapter.
            TextViewBindingAdapter.setText(this.appVideoTitle, viewModelStreamDetailFieldGetTitle);
        }
        if ((dirtyFlags & 161) != 0) {
            this.danmakuSwitch.setVisibility(viewModelDanmakuEnabledFieldGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 162) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, stringValueOfViewModelAudienceCountFieldGet);
        }
        if ((dirtyFlags & 168) != 0) {
            this.rtcCamera.setVisibility(rtcStateViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemPlayerTopcontainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerTopcontainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPlayerTopcontainerBinding) DataBindingUtil.inflate(inflater, R.layout.item_player_topcontainer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPlayerTopcontainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerTopcontainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new view is not attached to any ViewGroup.
        return bind(inflater.inflate(R.layout.item_player_topcontainer, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPlayerTopcontainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerTopcontainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/item_player_topcontainer_0" is accepted. Any other tag,
        // including null, throws RuntimeException.
        if ("layout/item_player_topcontainer_0".equals(view.getTag())) {
            return new ItemPlayerTopcontainerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
