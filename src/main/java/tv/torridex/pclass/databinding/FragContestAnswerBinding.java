/*
 * Keeps a status icon view and an indicator view in step with a ContestAnswerVM. It also exposes
 * four views found by id (llChoices, llIcons, tvQuestion, tvQuestionNum) as public fields that it
 * never writes, for callers to fill in directly. setVm stores the model and requests a rebind, and
 * executeBindings then reads vm.statusIcon and vm.inspectMode. Only the views whose inputs changed
 * are updated. mDirtyFlags bits 0x1, 0x2 and 0x4 mark the model, statusIcon and inspectMode slots,
 * and 0x8 marks a full invalidation.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import tv.torridex.pclass.R;
import tv.torridex.pclass.vm.ContestAnswerVM;

public class FragContestAnswerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's index in the bindings array; views
        // 0–2 are found through binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_questionNum, 3);
        sViewsWithIds.put(R.id.llIcons, 4);
        sViewsWithIds.put(R.id.tv_question, 5);
        sViewsWithIds.put(R.id.ll_choices, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llChoices;
    @NonNull
    public final android.widget.FrameLayout llIcons;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView tvQuestion;
    @NonNull
    public final android.widget.TextView tvQuestionNum;
    // variables
    @Nullable
    private ContestAnswerVM mVm;
    /**
     * Starts with all bits set, but the constructor replaces this with 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public FragContestAnswerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // The 3 is the number of observer slots, matching onFieldChange cases 0–2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Id-mapped views keep their tags; only the three tag-located views below have their tags
        // cleared.
        this.llChoices = (android.widget.LinearLayout) bindings[6];
        this.llIcons = (android.widget.FrameLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvQuestion = (android.widget.TextView) bindings[5];
        this.tvQuestionNum = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes masks 0xb, 0xd and 0xf, so one flag refreshes both the icon and
                // the indicator.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 218 sets the model; other ids return false and change nothing.
        if (218 == variableId) {
            setVm((ContestAnswerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ContestAnswerVM Vm) {
        // Slot 0 now watches the new model so its changes arrive as onChangeVm; null removes the
        // old listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public ContestAnswerVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 the model, 1 the statusIcon field
        // and 2 the inspectMode boolean.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ContestAnswerVM) object, fieldId);
            case 1 :
                return onChangeVmStatusIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeVmInspectMode((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ContestAnswerVM Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmStatusIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> VmStatusIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Reacts to field id 0 only. Bit 0x2 belongs to mask 0xb alone, so a new
                    // drawable refreshes mboundView2 but not mboundView1.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmInspectMode(android.databinding.ObservableBoolean VmInspectMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 belongs to mask 0xd alone, so toggling inspectMode touches only
                    // mboundView1.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmStatusIconNull = false;
        int vmStatusIconVISIBLEViewINVISIBLE = 0;
        tv.torridex.pclass.vm.ContestAnswerVM vm = mVm;
        boolean vmInspectModeGet = false;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> vmStatusIcon = null;
        int vmInspectModeViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable vmStatusIconGet = null;
        android.databinding.ObservableBoolean vmInspectMode = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers a new model, a statusIcon change or a full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                // read vm.statusIcon
                vmStatusIcon = ((vm != null) ? vm.statusIcon : null);

                // Moves the slot 1 listener to the field held by the current model, or removes it
                // when the model is null.
                updateRegistration(1, vmStatusIcon);


                // read vm.statusIcon.get()
                vmStatusIconGet = ((vmStatusIcon != null) ? vmStatusIcon.get() : null);

                // read vm.statusIcon.get() == null
                vmStatusIconNull = (vmStatusIconGet) == (null);
            // 0x10 and 0x20 only note which side of the null test ran; they are not tested
            // afterwards.
            if((dirtyFlags & 0xbL) != 0) {
                if(vmStatusIconNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vm.statusIcon.get() == null ? View.INVISIBLE : View.VISIBLE
                vmStatusIconVISIBLEViewINVISIBLE = ((vmStatusIconNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0xd covers a new model, an inspectMode change or a full invalidation; a null model
            // or field reads as false.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read vm.inspectMode
                    vmInspectMode = ((vm != null) ? vm.inspectMode : null);

                    updateRegistration(2, vmInspectMode);


                    // read vm.inspectMode.get()
                    vmInspectModeGet = ((vmInspectMode != null) ? vmInspectMode.get() : false);
                    // read vm.inspectMode.get() ? View.VISIBLE : View.INVISIBLE
                    vmInspectModeViewVISIBLEViewINVISIBLE = ((vmInspectModeGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // 0x80 marks the true branch and 0x40 the false branch; neither is read later.
                if ((dirtyFlags & 0xdL) != 0) {
                    if(vmInspectModeGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // INVISIBLE rather than GONE keeps mboundView1's space in the layout, so neighbouring
        // views keep their positions when inspect mode toggles.
        if ((dirtyFlags & 0xdL) != 0) {


                // read vm.inspectMode.get() ? View.VISIBLE : View.INVISIBLE
                this.mboundView1.setVisibility(vmInspectModeViewVISIBLEViewINVISIBLE);
        }
        // Both writes come from one get() read. For example, statusIcon holding null sets a null
        // drawable and makes mboundView2 INVISIBLE, while a non-null drawable is set and shown
        // VISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {


                // read vm.statusIcon.get()
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, vmStatusIconGet);
                // read vm.statusIcon.get() == null ? View.INVISIBLE : View.VISIBLE
                this.mboundView2.setVisibility(vmStatusIconVISIBLEViewINVISIBLE);
        }
    }

    @NonNull
    public static FragContestAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragContestAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragContestAnswerBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_contest_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragContestAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragContestAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the root tag is checked.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_contest_answer, null, false), bindingComponent);
    }
    @NonNull
    public static FragContestAnswerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragContestAnswerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not the one recorded for frag_contest_answer is rejected before
        // any view is mapped.
        if (!"layout/frag_contest_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragContestAnswerBinding(bindingComponent, view);
    }
}
