/*
 * Connects the views of the act_record layout to a RecordViewModel and to an integer function
 * value. It finds 51 views, wires their clicks, check changes, editor actions and refresh gestures
 * to the view model's command objects, and shows, hides, enables or fills views from the model's
 * observable fields. Setters and observable callbacks only set bits in mDirtyFlags under a lock
 * and ask for a rebind. executeBindings later takes and clears those bits, reads just the value
 * groups whose bits are set, re-registers the nested observables, and pushes the results into the
 * views. The search box is two-way: the inverse listener writes typed text back into keywordField,
 * and the static inflate and bind factories are the entry points that build an instance.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fashare.timer_view.DigitalTimerView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.limlee.hipraiseanimationlib.HiPraiseAnimationView;
import org.webrtc.SurfaceViewRenderer;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.CheckBoxBindings;
import tv.torridex.pclass.common.bindings.EditTextBindings;
import tv.torridex.pclass.common.bindings.RadioGroupBindings;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.record.RecordViewModel;
import tv.torridex.pclass.ui.widget.edittext.ClearEditText;
import tv.torridex.pclass.ui.widget.layout.TouchRelativeLayout;
import tv.torridex.pclass.ui.widget.layout.VDHFrameLayout;
import tv.torridex.pclass.ui.widget.recyclerview.ChatRecyclerView;
import tv.torridex.pclass.ui.widget.ripple.RippleBackground;
import tv.torridex.pclass.ui.widget.state.StateButton;
import tv.torridex.pclass.ui.widget.viewpager.pdf.PDFViewPager;
import tv.torridex.pclass.ui.widget.viewpager.photo.PhotoViewPager;
import tv.torridex.player.StandardPlayer;
import tv.torridex.recorder.ui.CameraRenderView;

public class ActRecordBinding extends ViewDataBinding {

    /**
     * No layouts are included inside this one, so mapBindings receives null here and looks only at
     * views in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views found by id rather
     * than by a binding tag; slots 29 to 50 come after the tagged slots 0 to 28, which is why the
     * constructor asks mapBindings for 51 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vdhlayout, 29);
        sViewsWithIds.put(R.id.local_video_view, 30);
        sViewsWithIds.put(R.id.empty_view, 31);
        sViewsWithIds.put(R.id.camera_view, 32);
        sViewsWithIds.put(R.id.item_tools, 33);
        sViewsWithIds.put(R.id.item_title, 34);
        sViewsWithIds.put(R.id.item_ripple, 35);
        sViewsWithIds.put(R.id.item_speed, 36);
        sViewsWithIds.put(R.id.item_timer, 37);
        sViewsWithIds.put(R.id.item_record, 38);
        sViewsWithIds.put(R.id.questionView, 39);
        sViewsWithIds.put(R.id.av_heart, 40);

        sViewsWithIds.put(R.id.item_mac, 41);
        sViewsWithIds.put(R.id.btn_maclist, 42);
        sViewsWithIds.put(R.id.btn_audiencelist, 43);
        sViewsWithIds.put(R.id.mac_group, 44);

        sViewsWithIds.put(R.id.countdown, 45);
        sViewsWithIds.put(R.id.microcourse, 46);
        sViewsWithIds.put(R.id.microcourseitem, 47);
        sViewsWithIds.put(R.id.item_microtitle, 48);
        sViewsWithIds.put(R.id.item_quality, 49);
        sViewsWithIds.put(R.id.item_microrecord, 50);
    }

    @NonNull
    public final HiPraiseAnimationView avHeart;
    @NonNull
    public final RadioButton btnAudiencelist;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final CheckBox btnBarrage;
    @NonNull
    public final CheckBox btnEffects;
    @NonNull
    public final CheckBox btnExchange;
    @NonNull
    public final ImageView btnFilelist;
    @NonNull
    public final CheckBox btnHidden;
    @NonNull
    public final CheckBox btnMac;
    @NonNull
    public final Button btnMacaccept;
    @NonNull
    public final RadioButton btnMaclist;
    @NonNull
    public final Button btnMacover;
    @NonNull
    public final CheckBox btnQuestion;
    @NonNull
    public final ImageView btnRearview;
    @NonNull
    public final CameraRenderView cameraView;
    @NonNull
    public final TextView countdown;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final FrameLayout filelistFrame;
    @NonNull
    public final FrameLayout handwriting;
    @NonNull
    public final ImageView ibSearch;
    @NonNull
    public final PhotoViewPager imageView;
    @NonNull
    public final ImageView itemLive;
    @NonNull
    public final PercentFrameLayout itemMac;
    @NonNull
    public final StateButton itemMicrorecord;
    @NonNull
    public final TextView itemMicrotitle;
    @NonNull
    public final TextView itemQuality;
    @NonNull
    public final ImageView itemRecord;
    @NonNull
    public final RippleBackground itemRipple;
    @NonNull
    public final TextView itemSpeed;
    @NonNull
    public final DigitalTimerView itemTimer;
    @NonNull
    public final LinearLayout itemTitle;
    @NonNull
    public final TouchRelativeLayout itemTools;
    @NonNull
    public final SurfaceViewRenderer localVideoView;
    @NonNull
    public final LinearLayout macGroup;
    /**
     * Private views reached only by slot number: slot 0 is the root, slots 12 and 28 get click
     * commands, and slot 5 shows the audience count text.
     */
    @NonNull
    private final PercentFrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView28;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final RelativeLayout microcourse;
    @NonNull
    public final LinearLayout microcourseitem;
    @NonNull
    public final PDFViewPager pdfView;
    @NonNull
    public final StandardPlayer playerView;
    @NonNull
    public final ChatRecyclerView questionView;
    @NonNull
    public final ChatRecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewAudience;
    @NonNull
    public final RecyclerView recyclerViewMac;
    @NonNull
    public final TwinklingRefreshLayout refreshLayoutAudience;
    @NonNull
    public final SurfaceViewRenderer remoteVideoView;
    @NonNull
    public final SegmentedGroup segmentedGroup;
    @NonNull
    public final VDHFrameLayout vdhlayout;
    /**
     * Chooses which content view executeBindings shows: 1 shows imageView, 2 playerView and 3
     * pdfView; any other value, including the default 0, leaves all three GONE.
     */
    @Nullable
    private int mFunction;
    /**
     * Supplies every command and observable read in executeBindings; when it is null those reads
     * fall back to null, false or 0, so views get hidden and null commands.
     */
    @Nullable
    private RecordViewModel mViewModel;
    /**
     * Called when etSearch's text changes, after the watcher is installed in executeBindings; it
     * copies the current text into viewModel.keywordField, and does nothing when the view model or
     * that field is null at that moment.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keywordField.get()
            String keywordFieldGet = TextViewBindingAdapter.getTextString(etSearch);
            // viewModel
            RecordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keywordField
            ObservableField<String> viewModelKeywordField = null;

            // mViewModel is read at change time rather than captured, so the listener follows
            // whatever view model is set when the user types, with no need to reinstall it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelKeywordField = viewModel.keywordField;

                // Setting keywordField fires slot 10, which marks bit 0x400 and sets the same text
                // back on etSearch; the library's setText leaves the view untouched when the text
                // already matches, which ends the round trip.
                if (viewModelKeywordField != null) {
                    viewModelKeywordField.set(((String) (keywordFieldGet)));
                }
            }
        }
    };
    /**
     * One bit per dirty source: bits 0x1 to 0x8000 are the 16 observable slots in onFieldChange
     * order, 0x10000 is function and 0x20000 means rebind everything; the -1 start value is
     * replaced by the constructor's invalidateAll before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes the inflated root of act_record, pulls each bound view out of it by slot and then
     * schedules the first full bind.
     */
    public ActRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of observable registration slots, matching cases 0 to 15 in
        // onFieldChange.
        super(bindingComponent, root, 16);
        // Walks the view tree once and returns an array of 51 views, indexed by tag number for
        // slots 0 to 28 and through sViewsWithIds for slots 29 to 50.
        final Object[] bindings = mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds);
        this.avHeart = (HiPraiseAnimationView) bindings[40];
        this.btnAudiencelist = (RadioButton) bindings[43];
        this.btnBack = (ImageView) bindings[11];
        // Clears the marker tag that mapBindings used to find this view, leaving the tag free; the
        // views found by id (slots 29 to 50) carry no such tag, so they are not cleared.
        this.btnBack.setTag(null);
        this.btnBarrage = (CheckBox) bindings[7];
        this.btnBarrage.setTag(null);
        this.btnEffects = (CheckBox) bindings[6];
        this.btnEffects.setTag(null);
        this.btnExchange = (CheckBox) bindings[9];
        this.btnExchange.setTag(null);
        this.btnFilelist = (ImageView) bindings[13];
        this.btnFilelist.setTag(null);
        this.btnHidden = (CheckBox) bindings[8];
        this.btnHidden.setTag(null);
        this.btnMac = (CheckBox) bindings[15];
        this.btnMac.setTag(null);
        this.btnMacaccept = (Button) bindings[25];
        this.btnMacaccept.setTag(null);
        this.btnMaclist = (RadioButton) bindings[42];
        this.btnMacover = (Button) bindings[24];
        this.btnMacover.setTag(null);
        this.btnQuestion = (CheckBox) bindings[14];
        this.btnQuestion.setTag(null);
        this.btnRearview = (ImageView) bindings[10];
        this.btnRearview.setTag(null);
        this.cameraView = (CameraRenderView) bindings[32];
        this.countdown = (TextView) bindings[45];
        this.emptyView = (View) bindings[31];
        this.etSearch = (ClearEditText) bindings[21];
        this.etSearch.setTag(null);
        this.filelistFrame = (FrameLayout) bindings[26];
        this.filelistFrame.setTag(null);
        this.handwriting = (FrameLayout) bindings[27];
        this.handwriting.setTag(null);
        this.ibSearch = (ImageView) bindings[22];
        this.ibSearch.setTag(null);
        this.imageView = (PhotoViewPager) bindings[3];
        this.imageView.setTag(null);
        this.itemLive = (ImageView) bindings[17];
        this.itemLive.setTag(null);
        this.itemMac = (PercentFrameLayout) bindings[41];
        this.itemMicrorecord = (StateButton) bindings[50];
        this.itemMicrotitle = (TextView) bindings[48];
        this.itemQuality = (TextView) bindings[49];
        this.itemRecord = (ImageView) bindings[38];
        this.itemRipple = (RippleBackground) bindings[35];
        this.itemSpeed = (TextView) bindings[36];
        this.itemTimer = (DigitalTimerView) bindings[37];
        this.itemTitle = (LinearLayout) bindings[34];
        this.itemTools = (TouchRelativeLayout) bindings[33];
        this.localVideoView = (SurfaceViewRenderer) bindings[30];
        this.macGroup = (LinearLayout) bindings[44];
        this.mboundView0 = (PercentFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView28 = (ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.microcourse = (RelativeLayout) bindings[46];
        this.microcourseitem = (LinearLayout) bindings[47];
        this.pdfView = (PDFViewPager) bindings[2];
        this.pdfView.setTag(null);
        this.playerView = (StandardPlayer) bindings[4];
        this.playerView.setTag(null);
        this.questionView = (ChatRecyclerView) bindings[39];
        this.recyclerView = (ChatRecyclerView) bindings[16];
        this.recyclerView.setTag(null);
        this.recyclerViewAudience = (RecyclerView) bindings[23];
        this.recyclerViewAudience.setTag(null);
        this.recyclerViewMac = (RecyclerView) bindings[19];
        this.recyclerViewMac.setTag(null);
        this.refreshLayoutAudience = (TwinklingRefreshLayout) bindings[20];
        this.refreshLayoutAudience.setTag(null);
        this.remoteVideoView = (SurfaceViewRenderer) bindings[1];
        this.remoteVideoView.setTag(null);
        this.segmentedGroup = (SegmentedGroup) bindings[18];
        this.segmentedGroup.setTag(null);
        this.vdhlayout = (VDHFrameLayout) bindings[29];
        // Attaches this binding object to the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it schedules reads those
        // view fields.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag, but 0x20000 is part of every mask tested in
     * executeBindings, so the next pass recomputes and re-applies every binding, including the
     * one-time text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting, including right after construction and
     * after any setter or observable change not yet bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches the two layout variables by id and returns false for any other id, leaving state
     * untouched; a wrong object type throws ClassCastException, and a null function value throws
     * NullPointerException when it is unboxed for setFunction.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 56 is the id of "function", 216 the id of "viewModel"
        if (56 == variableId) {
            setFunction((Integer) variable);
        } else if (216 == variableId) {
            setViewModel((RecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x10000, which lies outside the 0x2ffff mask, so a function change alone reruns
     * only the three content-view visibility bindings and skips all view-model work.
     */
    public void setFunction(int Function) {
        this.mFunction = Function;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells anyone observing this binding object that the function property changed, then
        // schedules the rebind.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public int getFunction() {
        return mFunction;
    }

    /**
     * Moves the slot 7 listener from the old view model to the new one, or just removes it when
     * null. Bit 0x80 is part of every view-model mask, so the next pass rereads all commands and
     * re-registers all 15 nested observables on the new model.
     */
    public void setViewModel(@Nullable RecordViewModel viewModel) {
        updateRegistration(7, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public RecordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Entry point for observable callbacks: the local field id is the registration slot passed to
     * updateRegistration, and the matching handler sets that slot's bit. Returning true marks the
     * binding dirty so a rebind is scheduled; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRtcLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 1:
                return onChangeViewModelRtcAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2:
                return onChangeViewModelLiveVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelBarrageVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelLiveAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 5:
                return onChangeViewModelLiveLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 6:
                return onChangeViewModelHandWritingShow((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModel((RecordViewModel) object, fieldId);
            case 8:
                return onChangeViewModelLivePoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 9:
                return onChangeViewModelFilelistIsShow((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelKeywordField((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelAudienceCountField((ObservableInt) object, fieldId);
            case 12:
                return onChangeViewModelRtcState((ObservableInt) object, fieldId);
            case 13:
                return onChangeViewModelMqttConnected((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeViewModelRtcPage((ObservableInt) object, fieldId);
            case 15:
                return onChangeViewModelRtcPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
        }
        return false;
    }

    /**
     * A field id of 0 means the whole observable changed, which is what ObservableField,
     * ObservableBoolean and ObservableInt report on set. Other ids are ignored, and slot 0 maps to
     * bit 0x1.
     */
    private boolean onChangeViewModelRtcLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelRtcLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 maps to bit 0x2, which together with 0x1, 0x8000 and 0x80 makes up the 0x28083 mask
     * that reconfigures recyclerViewMac.
     */
    private boolean onChangeViewModelRtcAdapterField(ObservableField<RecyclerView.Adapter> ViewModelRtcAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 maps to bit 0x4, which feeds the itemLive visibility under mask 0x20084.
     */
    private boolean onChangeViewModelLiveVisible(ObservableBoolean ViewModelLiveVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 maps to bit 0x8, which feeds the recyclerView visibility under mask 0x20088.
     */
    private boolean onChangeViewModelBarrageVisible(ObservableBoolean ViewModelBarrageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slots 4, 5 and 8 (bits 0x10, 0x20 and 0x100) together form the 0x201b0 mask that
     * reconfigures recyclerViewAudience.
     */
    private boolean onChangeViewModelLiveAdapterField(ObservableField<RecyclerView.Adapter> ViewModelLiveAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLiveLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLiveLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 maps to bit 0x40, which drives the handwriting frame's visibility.
     */
    private boolean onChangeViewModelHandWritingShow(ObservableBoolean ViewModelHandWritingShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object notification (field id 0) from the view model counts here;
     * property-specific notifications from it return false, so swapping a plain command field on
     * the model is seen only after such a notification or a new setViewModel.
     */
    private boolean onChangeViewModel(RecordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 maps to bit 0x100, which drives the recycled-view pool of the audience list.
     */
    private boolean onChangeViewModelLivePoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelLivePoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 maps to bit 0x200, which drives the filelistFrame visibility.
     */
    private boolean onChangeViewModelFilelistIsShow(ObservableBoolean ViewModelFilelistIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 maps to bit 0x400, which pushes keywordField's text into etSearch.
     */
    private boolean onChangeViewModelKeywordField(ObservableField<String> ViewModelKeywordField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 maps to bit 0x800, which refreshes the audience count text.
     */
    private boolean onChangeViewModelAudienceCountField(ObservableInt ViewModelAudienceCountField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 maps to bit 0x1000, which drives the remoteVideoView visibility.
     */
    private boolean onChangeViewModelRtcState(ObservableInt ViewModelRtcState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 maps to bit 0x2000, which drives visibility, enabled state and alpha of several
     * buttons and the count text.
     */
    private boolean onChangeViewModelMqttConnected(ObservableBoolean ViewModelMqttConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 maps to bit 0x4000, which switches which of the two lists is visible.
     */
    private boolean onChangeViewModelRtcPage(ObservableInt ViewModelRtcPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 maps to bit 0x8000, the last of the 16 slot bits; 0x10000 and 0x20000 belong to
     * function and full invalidation, so a new slot would need bits above those.
     */
    private boolean onChangeViewModelRtcPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelRtcPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first computes every value whose source bits are dirty,
     * re-registering listeners on the nested observables it reads, and then writes to views only
     * under the same masks. A view therefore changes only when one of its inputs, the view model
     * itself, or a full invalidation is marked dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits atomically, so a change that arrives while this pass runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so a setter running on another thread mid-pass cannot mix two
        // view models or function values within one pass.
        int function = mFunction;
        RecordViewModel viewModel = mViewModel;
        boolean functionPdf = false;
        boolean functionImage = false;
        boolean functionPlayer = false;
        int functionPdfVisibility = 0;
        int functionImageVisibility = 0;
        int functionPlayerVisibility = 0;
        String viewModelKeywordFieldGet = null;
        ResponseCommand<Boolean> viewModelMacCommand = null;
        ReplyCommand viewModelMacAcceptCommand = null;
        ReplyCommand viewModelMacOverCommand = null;
        ObservableBoolean viewModelLiveVisible = null;
        boolean viewModelLiveVisibleGet = false;
        ObservableField<RecyclerView.Adapter> viewModelLiveAdapterField = null;
        RecyclerView.Adapter viewModelLiveAdapterFieldGet = null;
        ObservableField<RecyclerView.Adapter> viewModelRtcAdapterField = null;
        RecyclerView.Adapter viewModelRtcAdapterFieldGet = null;
        ResponseCommand<Boolean> viewModelBarrageCommand = null;
        ObservableInt viewModelRtcState = null;
        ResponseCommand<Boolean> viewModelBeautyCommand = null;
        ReplyCommand viewModelHandWritingCommand = null;
        ObservableBoolean viewModelMqttConnected = null;
        boolean viewModelMqttConnectedGet = false;
        int viewModelLiveVisibility = 0;
        ObservableInt viewModelAudienceCountField = null;
        boolean viewModelRtcPageOne = false;
        ResponseCommand<Boolean> viewModelHiddenCommand = null;
        ObservableField<RecyclerView.LayoutManager> viewModelRtcLayoutField = null;
        RecyclerView.LayoutManager viewModelRtcLayoutFieldGet = null;
        ResponseCommand<TextViewEditorActionEvent> viewModelActionSearchCommand = null;
        int viewModelRemoteVideoVisibility = 0;
        boolean viewModelRtcStateConnected = false;
        ReplyCommand viewModelBackCommand = null;
        ResponseCommand<TextViewAfterTextChangeEvent> viewModelAfterTextChangedCommand = null;
        ObservableField<RecyclerView.RecycledViewPool> viewModelLivePoolField = null;
        RecyclerView.RecycledViewPool viewModelLivePoolFieldGet = null;
        ObservableField<RecyclerView.LayoutManager> viewModelLiveLayoutField = null;
        RecyclerView.LayoutManager viewModelLiveLayoutFieldGet = null;
        ResponseCommand<Boolean> viewModelExchangeCommand = null;
        ResponseCommand<Boolean> viewModelQuestionCommand = null;
        ObservableBoolean viewModelFilelistIsShow = null;
        boolean viewModelFilelistIsShowGet = false;
        int viewModelFilelistVisibility = 0;
        boolean viewModelRtcPageTwo = false;
        ObservableInt viewModelRtcPage = null;
        ReplyCommand viewModelFilelistCommand = null;
        String viewModelAudienceCountText = null;
        ObservableField<String> viewModelKeywordField = null;
        ObservableBoolean viewModelBarrageVisible = null;
        boolean viewModelBarrageVisibleGet = false;
        ReplyCommand viewModelSearchCommand = null;
        ReplyCommand viewModelLiveCommand = null;
        int viewModelBarrageVisibility = 0;
        ObservableField<RecyclerView.RecycledViewPool> viewModelRtcPoolField = null;
        RecyclerView.RecycledViewPool viewModelRtcPoolFieldGet = null;
        ReplyCommand viewModelRearviewCommand = null;
        ReplyCommand viewModelAudienceRefreshCommand = null;
        ReplyCommand viewModelAudienceLoadmoreCommand = null;
        ResponseCommand<Integer> viewModelChangePageCommand = null;
        ObservableBoolean viewModelHandWritingShow = null;
        boolean viewModelHandWritingShowGet = false;
        int viewModelHandWritingVisibility = 0;
        float viewModelMqttAlpha = 0.0f;
        int viewModelAudienceCountVisibility = 0;
        int viewModelMqttVisibility = 0;
        int viewModelMacListVisibility = 0;
        int viewModelAudienceListVisibility = 0;

        // Runs on a function change or a full invalidation. For example, function 2 makes
        // functionPlayer true, so playerView becomes VISIBLE while imageView and pdfView become
        // GONE.
        if ((dirtyFlags & 0x30000L) != 0) {

            // read function == 3
            functionPdf = (function == 3);
            // read function == 1
            functionImage = (function == 1);
            // read function == 2
            functionPlayer = (function == 2);
            // Records which branch was taken in the local flag copy only; mDirtyFlags is not
            // touched, and the visibility values below come from the booleans themselves.
            if((dirtyFlags & 0x30000L) != 0) {
                if(functionPdf) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x30000L) != 0) {
                if(functionImage) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x30000L) != 0) {
                if(functionPlayer) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


            // read functionPdf ? View.VISIBLE : View.GONE
            functionPdfVisibility = ((functionPdf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read functionImage ? View.VISIBLE : View.GONE
            functionImageVisibility = ((functionImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read functionPlayer ? View.VISIBLE : View.GONE
            functionPlayerVisibility = ((functionPlayer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x2ffff covers the 16 slot bits plus full invalidation, so every view-model read below
        // is skipped when only function changed.
        if ((dirtyFlags & 0x2ffffL) != 0) {

            // Commands are plain fields read once per view-model swap or full invalidation; with a
            // null view model they all stay null and are bound as null below.
            if ((dirtyFlags & 0x20080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.macCommand
                    viewModelMacCommand = viewModel.macCommand;
                    // read viewModel.macAcceptCommand
                    viewModelMacAcceptCommand = viewModel.macAcceptCommand;
                    // read viewModel.macOverCommand
                    viewModelMacOverCommand = viewModel.macOverCommand;
                    // read viewModel.barrageCommand
                    viewModelBarrageCommand = viewModel.barrageCommand;
                    // read viewModel.beautyCommand
                    viewModelBeautyCommand = viewModel.beautyCommand;
                    // read viewModel.changePageCommand
                    viewModelChangePageCommand = viewModel.changePageCommand;
                    // read viewModel.hiddenCommand
                    viewModelHiddenCommand = viewModel.hiddenCommand;
                    // read viewModel.audienceLoadmoreCommand
                    viewModelAudienceLoadmoreCommand = viewModel.audienceLoadmoreCommand;
                    // read viewModel.afterTextChangedCommand
                    viewModelAfterTextChangedCommand = viewModel.afterTextChangedCommand;
                    // read viewModel.actionSearchCommand
                    viewModelActionSearchCommand = viewModel.actionSearchCommand;
                    // read viewModel.exchangeCommand
                    viewModelExchangeCommand = viewModel.exchangeCommand;
                    // read viewModel.liveCommand
                    viewModelLiveCommand = viewModel.liveCommand;
                    // read viewModel.audienceRefreshCommand
                    viewModelAudienceRefreshCommand = viewModel.audienceRefreshCommand;
                    // read viewModel.handWritingCommand
                    viewModelHandWritingCommand = viewModel.handWritingCommand;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.filelistCommand
                    viewModelFilelistCommand = viewModel.filelistCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.rearviewCommand
                    viewModelRearviewCommand = viewModel.rearviewCommand;
                    // read viewModel.questionCommand
                    viewModelQuestionCommand = viewModel.questionCommand;
                }
            }
            // Reads the three objects that configure recyclerViewMac when the view model or any of
            // slots 0, 1 or 15 changed.
            if ((dirtyFlags & 0x28083L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rtcLayoutField
                    viewModelRtcLayoutField = viewModel.rtcLayoutField;
                    // read viewModel.rtcAdapterField
                    viewModelRtcAdapterField = viewModel.rtcAdapterField;
                    // read viewModel.rtcPoolField
                    viewModelRtcPoolField = viewModel.rtcPoolField;
                }
                // Registering even when the value is null matters: updateRegistration with null
                // drops the listener left on the previous view model's field, so an old model can
                // no longer mark this binding dirty.
                updateRegistration(0, viewModelRtcLayoutField);
                updateRegistration(1, viewModelRtcAdapterField);
                updateRegistration(15, viewModelRtcPoolField);


                if (viewModelRtcLayoutField != null) {
                    // read viewModel.rtcLayoutField.get()
                    viewModelRtcLayoutFieldGet = viewModelRtcLayoutField.get();
                }
                if (viewModelRtcAdapterField != null) {
                    // read viewModel.rtcAdapterField.get()
                    viewModelRtcAdapterFieldGet = viewModelRtcAdapterField.get();
                }
                if (viewModelRtcPoolField != null) {
                    // read viewModel.rtcPoolField.get()
                    viewModelRtcPoolFieldGet = viewModelRtcPoolField.get();
                }
            }
            // True liveVisible shows itemLive; false or a missing field gives GONE.
            if ((dirtyFlags & 0x20084L) != 0) {


                if (viewModel != null) {
                    // read viewModel.liveVisible
                    viewModelLiveVisible = viewModel.liveVisible;
                }
                updateRegistration(2, viewModelLiveVisible);


                if (viewModelLiveVisible != null) {
                    // read viewModel.liveVisible.get()
                    viewModelLiveVisibleGet = viewModelLiveVisible.get();
                }
                if((dirtyFlags & 0x20084L) != 0) {
                    if(viewModelLiveVisibleGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                // read !viewModelLiveVisibleGet ? View.GONE : View.VISIBLE
                viewModelLiveVisibility = ((viewModelLiveVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // barrageVisible false gives INVISIBLE rather than GONE, so recyclerView keeps its
            // layout space while hidden.
            if ((dirtyFlags & 0x20088L) != 0) {

                if (viewModel != null) {
                    // read viewModel.barrageVisible
                    viewModelBarrageVisible = viewModel.barrageVisible;
                }
                updateRegistration(3, viewModelBarrageVisible);

                if (viewModelBarrageVisible != null) {
                    // read viewModel.barrageVisible.get()
                    viewModelBarrageVisibleGet = viewModelBarrageVisible.get();
                }
                if((dirtyFlags & 0x20088L) != 0) {
                    if(viewModelBarrageVisibleGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                // read !viewModelBarrageVisibleGet ? View.INVISIBLE : View.VISIBLE
                viewModelBarrageVisibility = ((viewModelBarrageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Re-reads the three objects for recyclerViewAudience whenever any one of them or the
            // view model changes, because the binding adapter below takes all three together.
            if ((dirtyFlags & 0x201b0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.liveAdapterField
                    viewModelLiveAdapterField = viewModel.liveAdapterField;
                    // read viewModel.liveLayoutField
                    viewModelLiveLayoutField = viewModel.liveLayoutField;
                    // read viewModel.livePoolField
                    viewModelLivePoolField = viewModel.livePoolField;
                }
                updateRegistration(4, viewModelLiveAdapterField);
                updateRegistration(5, viewModelLiveLayoutField);
                updateRegistration(8, viewModelLivePoolField);


                if (viewModelLiveAdapterField != null) {
                    // read viewModel.liveAdapterField.get()
                    viewModelLiveAdapterFieldGet = viewModelLiveAdapterField.get();
                }
                if (viewModelLiveLayoutField != null) {
                    // read viewModel.liveLayoutField.get()
                    viewModelLiveLayoutFieldGet = viewModelLiveLayoutField.get();
                }
                if (viewModelLivePoolField != null) {
                    // read viewModel.livePoolField.get()
                    viewModelLivePoolFieldGet = viewModelLivePoolField.get();
                }
            }
            // handWritingShow true shows the handwriting frame; false or null gives GONE.
            if ((dirtyFlags & 0x200c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.handWritingShow
                    viewModelHandWritingShow = viewModel.handWritingShow;
                }
                updateRegistration(6, viewModelHandWritingShow);


                if (viewModelHandWritingShow != null) {
                    // read viewModel.handWritingShow.get()
                    viewModelHandWritingShowGet = viewModelHandWritingShow.get();
                }
                if((dirtyFlags & 0x200c0L) != 0) {
                    if(viewModelHandWritingShowGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read !viewModelHandWritingShowGet ? View.GONE : View.VISIBLE
                viewModelHandWritingVisibility = ((viewModelHandWritingShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mapping here is inverted: filelistIsShow true makes filelistFrame GONE, and
            // false or a missing field makes it VISIBLE.
            if ((dirtyFlags & 0x20280L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filelistIsShow
                    viewModelFilelistIsShow = viewModel.filelistIsShow;
                }
                updateRegistration(9, viewModelFilelistIsShow);


                if (viewModelFilelistIsShow != null) {
                    // read viewModel.filelistIsShow.get()
                    viewModelFilelistIsShowGet = viewModelFilelistIsShow.get();
                }
                if((dirtyFlags & 0x20280L) != 0) {
                    if(viewModelFilelistIsShowGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                // read viewModelFilelistIsShowGet ? View.GONE : View.VISIBLE
                viewModelFilelistVisibility = ((viewModelFilelistIsShowGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null field leaves the text null, which is what setText later receives.
            if ((dirtyFlags & 0x20480L) != 0) {


                if (viewModel != null) {
                    // read viewModel.keywordField
                    viewModelKeywordField = viewModel.keywordField;
                }
                updateRegistration(10, viewModelKeywordField);


                if (viewModelKeywordField != null) {
                    // read viewModel.keywordField.get()
                    viewModelKeywordFieldGet = viewModelKeywordField.get();
                }
            }
            // A missing field binds the text "0"; an ObservableInt holding 12 binds "12" to
            // mboundView5.
            if ((dirtyFlags & 0x20880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.audienceCountField
                    viewModelAudienceCountField = viewModel.audienceCountField;
                }
                updateRegistration(11, viewModelAudienceCountField);



                // read String.valueOf(viewModel.audienceCountField.get())
                viewModelAudienceCountText = String.valueOf(viewModelAudienceCountField != null ? viewModelAudienceCountField.get() : 0);
            }
            // Only rtcState value 2 shows remoteVideoView; a missing field reads as 0 and gives
            // GONE.
            if ((dirtyFlags & 0x21080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rtcState
                    viewModelRtcState = viewModel.rtcState;
                }
                updateRegistration(12, viewModelRtcState);



                // read viewModel.rtcState.get() == 2
                viewModelRtcStateConnected = ((viewModelRtcState != null ? viewModelRtcState.get() : 0) == 2);
                if((dirtyFlags & 0x21080L) != 0) {
                    if(viewModelRtcStateConnected) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                // read !viewModelRtcStateConnected ? View.GONE : View.VISIBLE
                viewModelRemoteVideoVisibility = ((viewModelRtcStateConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One flag drives three values: connected gives alpha 1.0, VISIBLE and VISIBLE;
            // disconnected gives alpha 0.5, INVISIBLE for the count text and GONE for the barrage
            // and question buttons.
            if ((dirtyFlags & 0x22080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mqttConnected
                    viewModelMqttConnected = viewModel.mqttConnected;
                }
                updateRegistration(13, viewModelMqttConnected);

                if (viewModelMqttConnected != null) {
                    // read viewModel.mqttConnected.get()
                    viewModelMqttConnectedGet = viewModelMqttConnected.get();
                }
                if((dirtyFlags & 0x22080L) != 0) {
                    if(viewModelMqttConnectedGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                // read viewModelMqttConnectedGet ? 1.0f : 0.5f
                viewModelMqttAlpha = ((viewModelMqttConnectedGet) ? (1.0f) : (0.5f));
                // read viewModelMqttConnectedGet ? View.VISIBLE : View.INVISIBLE
                viewModelAudienceCountVisibility = ((viewModelMqttConnectedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModelMqttConnectedGet ? View.VISIBLE : View.GONE
                viewModelMqttVisibility = ((viewModelMqttConnectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // rtcPage picks the visible list: 1 shows recyclerViewMac and hides
            // refreshLayoutAudience as INVISIBLE, 2 shows refreshLayoutAudience and makes
            // recyclerViewMac GONE, and any other value hides both.
            if ((dirtyFlags & 0x24080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rtcPage
                    viewModelRtcPage = viewModel.rtcPage;
                }
                updateRegistration(14, viewModelRtcPage);

                // A missing rtcPage field reads as 0, so neither list is shown.
                int viewModelRtcPageGet = (viewModelRtcPage != null ? viewModelRtcPage.get() : 0);

                // read viewModel.rtcPage.get() == 2
                viewModelRtcPageTwo = (viewModelRtcPageGet == 2);
                // read viewModel.rtcPage.get() == 1
                viewModelRtcPageOne = (viewModelRtcPageGet == 1);

                if((dirtyFlags & 0x24080L) != 0) {
                    if(viewModelRtcPageTwo) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x24080L) != 0) {
                    if(viewModelRtcPageOne) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read !viewModelRtcPageTwo ? View.INVISIBLE : View.VISIBLE
                viewModelAudienceListVisibility = ((viewModelRtcPageTwo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !viewModelRtcPageOne ? View.GONE : View.VISIBLE
                viewModelMacListVisibility = ((viewModelRtcPageOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Rebinds every command on a view-model swap or full invalidation, so these views pick up
        // the new model's command objects or null when the model is cleared.
        if ((dirtyFlags & 0x20080L) != 0) {

            ViewBindings.clickCommand(this.btnBack, viewModelBackCommand);
            // The second command argument is passed as null, so only the first command is attached
            // to each check box.
            CheckBoxBindings.onCheckedChangeCommand(this.btnBarrage, viewModelBarrageCommand, (ResponseCommand) null);
            CheckBoxBindings.onCheckedChangeCommand(this.btnEffects, viewModelBeautyCommand, (ResponseCommand) null);
            CheckBoxBindings.onCheckedChangeCommand(this.btnExchange, viewModelExchangeCommand, (ResponseCommand) null);
            ViewBindings.clickCommand(this.btnFilelist, viewModelFilelistCommand);
            CheckBoxBindings.onCheckedChangeCommand(this.btnHidden, viewModelHiddenCommand, (ResponseCommand) null);
            CheckBoxBindings.onCheckedChangeCommand(this.btnMac, viewModelMacCommand, (ResponseCommand) null);
            ViewBindings.clickCommand(this.btnMacaccept, viewModelMacAcceptCommand);
            ViewBindings.clickCommand(this.btnMacover, viewModelMacOverCommand);
            CheckBoxBindings.onCheckedChangeCommand(this.btnQuestion, viewModelQuestionCommand, (ResponseCommand) null);
            ViewBindings.clickCommand(this.btnRearview, viewModelRearviewCommand);
            // The editor-action command and the after-text command are both attached to etSearch;
            // the before-text and on-text commands are passed as null.
            EditTextBindings.onEditorActionCommand(this.etSearch, viewModelActionSearchCommand);
            EditTextBindings.editTextCommand(this.etSearch, (ResponseCommand) null, (ResponseCommand) null, viewModelAfterTextChangedCommand);
            ViewBindings.clickCommand(this.ibSearch, viewModelSearchCommand);
            ViewBindings.clickCommand(this.itemLive, viewModelLiveCommand);
            ViewBindings.clickCommand(this.mboundView12, viewModelHandWritingCommand);
            // mboundView28 shares backCommand with btnBack, so either view runs the same command.
            ViewBindings.clickCommand(this.mboundView28, viewModelBackCommand);
            // Attaches refresh and load-more commands to the audience list; the two remaining
            // command slots are passed as null.
            RefreshLayoutBindings.initRefresh(this.refreshLayoutAudience, viewModelAudienceRefreshCommand, viewModelAudienceLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
            RadioGroupBindings.onCheckedChangeCommand(this.segmentedGroup, viewModelChangePageCommand);
        }
        // btnMac gets only its enabled state and alpha from the connection flag; btnBarrage gets
        // only visibility, and btnQuestion gets all three.
        if ((dirtyFlags & 0x22080L) != 0) {

            this.btnBarrage.setVisibility(viewModelMqttVisibility);
            this.btnMac.setEnabled(viewModelMqttConnectedGet);
            this.btnQuestion.setEnabled(viewModelMqttConnectedGet);
            this.btnQuestion.setVisibility(viewModelMqttVisibility);
            this.mboundView5.setVisibility(viewModelAudienceCountVisibility);
            // View.setAlpha exists only from API level 11, so older platforms skip the fading and
            // keep just the enabled and visibility changes.
            if (getBuildSdkInt() >= 11) {

                    this.btnMac.setAlpha(viewModelMqttAlpha);
                    this.btnQuestion.setAlpha(viewModelMqttAlpha);
            }
        }
        // Runs on keyword changes, including those echoed back by the inverse listener; setText
        // leaves an identical text alone, which keeps the cursor from jumping while typing.
        if ((dirtyFlags & 0x20480L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordFieldGet);
        }
        // The watcher that feeds etSearchandroidTextAttrChanged is installed only on full
        // invalidation, because the listener reads mViewModel at change time and does not need to
        // be reinstalled when the model is swapped.
        if ((dirtyFlags & 0x20000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x20280L) != 0) {

            this.filelistFrame.setVisibility(viewModelFilelistVisibility);
        }
        if ((dirtyFlags & 0x200c0L) != 0) {

            this.handwriting.setVisibility(viewModelHandWritingVisibility);
        }
        // Applies the three exclusive visibilities from function; at most one content view is
        // visible, because function matches at most one of the values 1, 2 and 3.
        if ((dirtyFlags & 0x30000L) != 0) {

            this.imageView.setVisibility(functionImageVisibility);
            this.pdfView.setVisibility(functionPdfVisibility);
            this.playerView.setVisibility(functionPlayerVisibility);
        }
        if ((dirtyFlags & 0x20084L) != 0) {

            this.itemLive.setVisibility(viewModelLiveVisibility);
        }
        if ((dirtyFlags & 0x20880L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAudienceCountText);
        }
        if ((dirtyFlags & 0x20088L) != 0) {

            // Applies the barrage visibility computed above, so recyclerView is INVISIBLE rather
            // than GONE while barrages are off.
            this.recyclerView.setVisibility(viewModelBarrageVisibility);
        }
        // Hands layout manager, pool and adapter together to recyclerViewAudience whenever any of
        // them or the view model changes.
        if ((dirtyFlags & 0x201b0L) != 0) {

            RecyclerViewBindings.initializeModel(this.recyclerViewAudience, viewModelLiveLayoutFieldGet, viewModelLivePoolFieldGet, viewModelLiveAdapterFieldGet);
        }
        // Both lists are set together from one rtcPage read, so the two visibilities always come
        // from the same page value.
        if ((dirtyFlags & 0x24080L) != 0) {

            this.recyclerViewMac.setVisibility(viewModelMacListVisibility);
            this.refreshLayoutAudience.setVisibility(viewModelAudienceListVisibility);
        }
        // Same setup as the audience list, but for recyclerViewMac, fed from the rtc fields.
        if ((dirtyFlags & 0x28083L) != 0) {

            RecyclerViewBindings.initializeModel(this.recyclerViewMac, viewModelRtcLayoutFieldGet, viewModelRtcPoolFieldGet, viewModelRtcAdapterFieldGet);
        }
        if ((dirtyFlags & 0x21080L) != 0) {

            this.remoteVideoView.setVisibility(viewModelRemoteVideoVisibility);
        }
    }

    /**
     * Inflates act_record into the given parent using the default binding component.
     */
    @NonNull
    public static ActRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding and, when attachToRoot is true,
        // adds the root to the parent.
        return DataBindingUtil.<ActRecordBinding>inflate(inflater, R.layout.act_record, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent using the default binding component; see the two-argument overload
     * below.
     */
    @NonNull
    public static ActRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root's tag
        // check also applies here.
        return bind(inflater.inflate(R.layout.act_record, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated act_record root using the default binding component.
     */
    @NonNull
    public static ActRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the act_record root marker, including a null tag, with a
     * RuntimeException; otherwise it wraps the view in a new binding, which then schedules its
     * first full bind.
     */
    @NonNull
    public static ActRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRecordBinding(bindingComponent, view);
    }
}
