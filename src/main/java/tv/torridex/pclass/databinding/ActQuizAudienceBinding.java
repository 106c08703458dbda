/*
 * Binds the quiz audience screen layout to a ContestAudienceVM, a live-started flag and a
 * QuizAudienceContract.View. The view model's two ObservableInt counters are observed, so each
 * change sets its own dirty bit and executeBindings rewrites only the matching text. The audience
 * count is passed with a string resource to onHtmlText, and the life card count is shown after a
 * fixed prefix. The live flag hides or shows the not-started panel. Three image clicks are wired
 * once to callback objects that call back into _internalCallbackRun or _internalCallbackOnClick
 * with a source id, and those methods read the current view at click time to call sendMessage,
 * back or shareQuiz.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.ReplyCommand;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fashare.timer_view.DigitalTimerView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.contract.QuizAudienceContract;
import tv.torridex.pclass.ui.widget.webview.ProgressWebView;
import tv.torridex.pclass.vm.ContestAudienceVM;
import tv.torridex.player.single.StandardPlayer;

public class ActQuizAudienceBinding extends ViewDataBinding implements ReplyCommand.Listener, OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id only, into slots 7 to 16; slots 0 to 6 are the tagged views
        // that receive values or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(R.id.tv_liveHint, 8);
        sViewsWithIds.put(R.id.item_timer, 9);
        sViewsWithIds.put(R.id.player_view, 10);
        sViewsWithIds.put(R.id.ll_function, 11);
        sViewsWithIds.put(R.id.statusbar_view, 12);
        sViewsWithIds.put(R.id.ll_resurgence, 13);
        sViewsWithIds.put(R.id.le_start, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.frag_contest_answer, 16);
    }
    // views
    @NonNull
    public final FrameLayout fragContestAnswer;
    @NonNull
    public final DigitalTimerView itemTimer;
    @NonNull
    public final LinearLayout leStart;
    @NonNull
    public final LinearLayout llFunction;
    @NonNull
    public final LinearLayout llResurgence;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final StandardPlayer playerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relayoutNotStart;
    @NonNull
    public final View statusbarView;
    @NonNull
    public final TextView tvLiveHint;
    @NonNull
    public final ProgressWebView webview;
    // variables
    @Nullable
    private ContestAudienceVM mVm;
    @Nullable
    private boolean mIsLiveStarted;
    @Nullable
    private QuizAudienceContract.View mView;
    // listeners
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback9;
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Dirty bits are 0x1 for vm, 0x2 for vm.lifeCardCount, 0x4 for vm.audienceCount, 0x8 for
     * isLiveStarted, 0x10 for view and 0x20 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActQuizAudienceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed fields: slot 0 is the view model, slot 1 its lifeCardCount and slot 2 its
        // audienceCount.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.fragContestAnswer = (FrameLayout) bindings[16];
        this.itemTimer = (DigitalTimerView) bindings[9];
        this.leStart = (LinearLayout) bindings[14];
        this.llFunction = (LinearLayout) bindings[11];
        this.llResurgence = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.playerView = (StandardPlayer) bindings[10];
        this.recyclerView = (RecyclerView) bindings[15];
        this.relayoutNotStart = (RelativeLayout) bindings[1];
        this.relayoutNotStart.setTag(null);
        this.statusbarView = (View) bindings[12];
        this.tvLiveHint = (TextView) bindings[8];
        this.webview = (ProgressWebView) bindings[7];
        setRootTag(root);
        // listeners
        mCallback9 = new ReplyCommand(this, 1);
        mCallback11 = new ReplyCommand(this, 3);
        mCallback10 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set; every mask tested in executeBindings includes it, so a
                // full refresh redraws everything.
                mDirtyFlags = 0x20L;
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
        if (218 == variableId) {
            setVm((ContestAudienceVM) variable);
        }
        else if (89 == variableId) {
            // The cast unboxes to boolean, so the value passed for id 89 must not be null.
            setIsLiveStarted((Boolean) variable);
        }
        else if (215 == variableId) {
            setView((QuizAudienceContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ContestAudienceVM Vm) {
        // Observes the view model itself in slot 0; its two counters are registered separately in
        // executeBindings, because they can change while the view model stays the same.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public ContestAudienceVM getVm() {
        return mVm;
    }
    public void setIsLiveStarted(boolean IsLiveStarted) {
        this.mIsLiveStarted = IsLiveStarted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public boolean getIsLiveStarted() {
        return mIsLiveStarted;
    }
    public void setView(@Nullable QuizAudienceContract.View View) {
        this.mView = View;
        synchronized(this) {
            // No block in executeBindings tests 0x10. The callbacks read mView when a click
            // happens, so a new view takes effect without any redraw.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Nullable
    public QuizAudienceContract.View getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to the handler that sets its bit; returning true asks for a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ContestAudienceVM) object, fieldId);
            case 1 :
                return onChangeVmLifeCardCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmAudienceCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ContestAudienceVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLifeCardCount(android.databinding.ObservableInt VmLifeCardCount, int fieldId) {
        // ObservableInt reports a new value with fieldId 0, so each set on the life card counter
        // marks 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAudienceCount(android.databinding.ObservableInt VmAudienceCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        android.databinding.ObservableInt vmLifeCardCount = null;
        int vmLifeCardCountInt0 = 0;
        android.databinding.ObservableInt vmAudienceCount = null;
        int vmLifeCardCountInt = 0;
        java.lang.String vmLifeCardCount2vmLifeCardCountInt = null;
        ContestAudienceVM vm = mVm;
        int isLiveStartedRelayoutNotStartAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        boolean isLiveStarted = mIsLiveStarted;
        java.lang.String vmAudienceCountInt = null;
        QuizAudienceContract.View view = mView;

        // 0x28 means a live flag change or a full refresh. For example, setIsLiveStarted(true)
        // sets 0x8 and the panel becomes GONE, while false makes it VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {


                // read isLiveStarted ? View.GONE : View.VISIBLE
                isLiveStartedRelayoutNotStartAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((isLiveStarted) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x23 means a new view model, a new life card value or a full refresh. The counter is
        // read again from vm each time, because a different view model brings a different
        // ObservableInt.
        if ((dirtyFlags & 0x23L) != 0) {

                if (vm != null) {
                    // read vm.lifeCardCount
                    vmLifeCardCount = vm.lifeCardCount;
                }

            // Points slot 1 at the current counter and drops the old one. With vm null it only
            // unregisters, the count stays 0, and the text becomes the prefix followed by 0.
            updateRegistration(1, vmLifeCardCount);


                if (vmLifeCardCount != null) {
                    // read vm.lifeCardCount.get()
                    vmLifeCardCountInt = vmLifeCardCount.get();
                }

                // read ("复活卡 X " + vm.lifeCardCount.get())
                vmLifeCardCount2vmLifeCardCountInt = ("复活卡 X " + vmLifeCardCountInt);
        }
        // 0x25 follows the same pattern for the audience counter in slot 2. A count of 42 becomes
        // the text "42", and with no view model the text is "0".
        if ((dirtyFlags & 0x25L) != 0) {

                if (vm != null) {
                    // read vm.audienceCount
                    vmAudienceCount = vm.audienceCount;
                }

            updateRegistration(2, vmAudienceCount);


                if (vmAudienceCount != null) {
                    // read vm.audienceCount.get()
                    vmLifeCardCountInt0 = vmAudienceCount.get();
                }
                // read String.valueOf(vm.audienceCount.get())
                vmAudienceCountInt = String.valueOf(vmLifeCardCountInt0);
        }

        // The listeners are fixed objects, so they are attached only on a full refresh and not on
        // counter or flag changes.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindings.clickCommand(this.mboundView2, mCallback9);
            this.mboundView3.setOnClickListener(mCallback10);
            ViewBindings.clickCommand(this.mboundView4, mCallback11);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The string resource and the count text go to onHtmlText together, so both are
            // reapplied whenever the audience count or the view model changes.
            TextViewBindings.onHtmlText(this.mboundView5, this.mboundView5.getResources().getString(R.string.str_quiz_audience), vmAudienceCountInt);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, vmLifeCardCount2vmLifeCardCountInt);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.relayoutNotStart.setVisibility(isLiveStartedRelayoutNotStartAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackRun(int sourceId ) {
        // inlined
        switch(sourceId) {
            // Source 1 is mCallback9 on mboundView2. It calls sendMessage if a view has been set;
            // with no view the click does nothing.
            case 1: {
                // mView
                QuizAudienceContract.View vmView = mView;
                // mView != null
                boolean vmViewJavaLangObjectNull = false;



                vmViewJavaLangObjectNull = (vmView) != (null);
                if (vmViewJavaLangObjectNull) {




                    vmView.sendMessage();
                }
                break;
            }
            // Source 3 is mCallback11 on mboundView4 and calls back on the current view in the
            // same way; other source ids fall through and do nothing.
            case 3: {
                // mView
                QuizAudienceContract.View vmView = mView;
                // mView != null
                boolean vmViewJavaLangObjectNull = false;



                vmViewJavaLangObjectNull = (vmView) != (null);
                if (vmViewJavaLangObjectNull) {




                    vmView.back();
                }
                break;
            }
        }
    }
    /**
     * Only one OnClickListener exists (source 2, on mboundView3), so sourceId is not checked, and
     * the clicked view argument is not used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // inlined
        // mView
        QuizAudienceContract.View vmView = mView;
        // mView != null
        boolean vmViewJavaLangObjectNull = false;



        vmViewJavaLangObjectNull = (vmView) != (null);
        if (vmViewJavaLangObjectNull) {




            vmView.shareQuiz();
        }
    }

    @NonNull
    public static ActQuizAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActQuizAudienceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_quiz_audience, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActQuizAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the returned root directly.
        return bind(inflater.inflate(R.layout.act_quiz_audience, null, false), bindingComponent);
    }
    @NonNull
    public static ActQuizAudienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActQuizAudienceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout or an untagged view
        // throws before any field is cast.
        if (!"layout/act_quiz_audience_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActQuizAudienceBinding(bindingComponent, view);
    }
}
