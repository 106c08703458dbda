/*
 * Binds the main screen layout to a MainViewModel. The drawable in viewModel.foregroundColor
 * becomes the root LinearLayout's foreground, and the RadioGroup's checked changes go to
 * changePageCommand. Dirty bits are 0x1 for the foreground field, 0x2 for the view model and 0x4
 * for a full invalidate. The other views with ids are exposed as public fields and have no
 * bindings.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RadioGroupBindings;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.main.MainViewModel;

public class ActMainBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 9 hold the id-only views, while slots 0 and 1 hold the root and the radio
        // group, which carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.item_home, 4);
        sViewsWithIds.put(R.id.item_course, 5);
        sViewsWithIds.put(R.id.rl_click, 6);
        sViewsWithIds.put(R.id.iv_img, 7);
        sViewsWithIds.put(R.id.item_subscribe, 8);
        sViewsWithIds.put(R.id.item_mine, 9);
    }
    // views
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final View divider;
    @NonNull
    public final RadioButton itemCourse;
    @NonNull
    public final RadioButton itemHome;
    @NonNull
    public final RadioButton itemMine;
    @NonNull
    public final RadioButton itemSubscribe;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RadioGroup mboundView1;
    @NonNull
    public final RelativeLayout rlClick;
    // variables
    @Nullable
    private MainViewModel mViewModel;
    // state
    private long mDirtyFlags = -1L;

    public ActMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are used: 0 for foregroundColor and 1 for the view model.
        super(bindingComponent, root, 2);
        // 10 slots are filled: 2 bound views plus the 8 id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[2];
        this.divider = (View) bindings[3];
        this.itemCourse = (RadioButton) bindings[5];
        this.itemHome = (RadioButton) bindings[4];
        this.itemMine = (RadioButton) bindings[9];
        this.itemSubscribe = (RadioButton) bindings[8];
        this.ivImg = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        this.rlClick = (RelativeLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks executeBindings tests, 0x7 and 0x6, so
                // everything is reapplied.
                mDirtyFlags = 0x4L;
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
        // Only variable id 216 is accepted, the same id setViewModel notifies; any other id
        // returns false.
        if (216 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Moves the slot-1 listener to the new model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches both masks (0x2 & 0x7 and 0x2 & 0x6 are nonzero), so the foreground
            // and the page command are both re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelForegroundColor((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelForegroundColor(ObservableField<Drawable> ViewModelForegroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only 0x7 (0x1 & 0x6 = 0), so a new drawable reapplies the
                    // foreground without touching the command.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        ObservableField<Drawable> viewModelForegroundColor = null;
        Drawable viewModelForegroundColorGet = null;
        ResponseCommand<Integer> viewModelChangePageCommand = null;
        MainViewModel viewModel = mViewModel;

        // Any bit re-reads foregroundColor and re-registers slot 0 to the model's current field,
        // or to none when the model is null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.foregroundColor
                    viewModelForegroundColor = viewModel.foregroundColor;
                }
                updateRegistration(0, viewModelForegroundColor);


                if (viewModelForegroundColor != null) {
                    // read viewModel.foregroundColor.get()
                    viewModelForegroundColorGet = viewModelForegroundColor.get();
                }
                // The nested mask 0x6 re-reads the command only for a new model or a full
                // invalidate.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.changePageCommand
                            viewModelChangePageCommand = viewModel.changePageCommand;
                        }
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // setForeground on a LinearLayout is available only from API 23; on older devices the
            // drawable is read but never applied.
            if(getBuildSdkInt() >= 23) {
                this.mboundView0.setForeground(viewModelForegroundColorGet);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            RadioGroupBindings.onCheckedChangeCommand(this.mboundView1, viewModelChangePageCommand);
        }
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates act_main into root, attaching only if attachToRoot is true.
        return (ActMainBinding)DataBindingUtil.<ActMainBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind's tag check.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not "layout/act_main_0" causes a RuntimeException that quotes the
        // tag found.
        if (!"layout/act_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMainBinding(bindingComponent, view);
    }
}
