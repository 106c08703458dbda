/*
 * Connects the splash layout to a SplashViewModel. A text field fills the countdown label, a URL
 * field loads the ad image, and a boolean field shows or hides the container. Two commands handle
 * clicks on the image and on the label. A change to the view model or to one of its observable
 * fields reaches onFieldChange, which sets a bit in mDirtyFlags. executeBindings later takes and
 * clears those bits in one locked step and updates only the views whose masks they hit. With a
 * null view model, both texts and both commands are null and the container is invisible.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.activity.splash.SplashViewModel;

/**
 * Dirty bits: 1 is the text field, 2 the URL field, 4 the show flag, 8 the view model and 16 a
 * full refresh. Every block in executeBindings tests a mask built from these bits.
 */
public class ActSplashBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings returns only the three views that the layout marks for binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivAdimg;
    @NonNull
    private final FrameLayout flContainer;
    @NonNull
    public final TextView tvCountdown;
    @Nullable
    private SplashViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to the
     * full-refresh bit 16.
     */
    private long mDirtyFlags = -1L;

    public ActSplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots, 0 to 3, that updateRegistration and onFieldChange
        // share.
        super(bindingComponent, root, 4);
        // The array indexes map to views as follows: 0 is the container, 1 the ad image and 2 the
        // countdown label. Each tag is cleared once its view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivAdimg = (ImageView) bindings[1];
        this.ivAdimg.setTag(null);
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        this.tvCountdown = (TextView) bindings[2];
        this.tvCountdown.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 16 is in every mask of executeBindings, so this one bit
            // makes the next pass rebind all views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 216 is the only variable id this layout accepts; any other id is ignored and reported as
        // not set.
        if (216 == variableId) {
            setViewModel((SplashViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SplashViewModel viewModel) {
        // Slot 3 listens to the view model itself, so its own change notifications reach
        // onChangeViewModel.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 24, 25, 26 and 28, so a new model makes the next pass re-read all
            // three fields and both commands.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public SplashViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTextField((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelAdsUrlField((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelAdsShowField((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((SplashViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTextField(ObservableField<String> observableField, int fieldId) {
        // Only field id 0 counts as a change of the held value; any other id is ignored and
        // triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAdsUrlField(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelAdsShowField(ObservableBoolean observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModel(SplashViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int viewModelAdsShowFieldViewVISIBLEViewINVISIBLE = 0;
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views update sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String textFieldGet = null;
        String viewModelAdsUrlFieldGet = null;
        ReplyCommand viewModelAdsCommand = null;
        String viewModelTextFieldGet = null;
        ReplyCommand viewModelTextCommand = null;
        SplashViewModel viewModel = this.mViewModel;
        // 31 covers bits 1 through 16. If none of them is set, nothing is read and every local
        // stays null.
        if ((31 & dirtyFlags) != 0) {
            ObservableField textField;
            // 25 = 16 + 8 + 1: a full refresh, a new model or a text change. Registration runs
            // even when the field is null, so slot 0 stops following an old model's field.
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    textField = viewModel.textField;
                } else {
                    textField = null;
                }
                updateRegistration(0, textField);
                if (textField != null) {
                    textFieldGet = (String) textField.get();
                }
                viewModelTextFieldGet = textFieldGet;
            }
            ObservableField adsUrlField;
            // 26 = 16 + 8 + 2: only the URL bit among the field bits triggers this read.
            if ((26 & dirtyFlags) != 0) {                
                if (viewModel != null) {
                    adsUrlField = viewModel.adsUrlField;
                } else {
                    adsUrlField = null;
                }
                updateRegistration(1, adsUrlField);

                if (adsUrlField != null) {
                    viewModelAdsUrlFieldGet = (String) adsUrlField.get();
                }
            }
            // The commands are plain fields, not observables, so only a new model or a full
            // refresh (mask 24) re-reads them.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                ReplyCommand replyCommand;
                viewModelAdsCommand = viewModel.adsCommand;
                replyCommand = viewModel.textCommand;
                viewModelTextCommand = replyCommand;
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableBoolean adsShowField;
                if (viewModel != null) {
                    adsShowField = viewModel.adsShowField;
                } else {
                    adsShowField = null;
                }
                updateRegistration(2, adsShowField);
                boolean viewModelAdsShowFieldGetBoolean1 = false;
                if (adsShowField != null) {
                    viewModelAdsShowFieldGetBoolean1 = adsShowField.get();
                }
                boolean adsShow = viewModelAdsShowFieldGetBoolean1;
                if ((28 & dirtyFlags) != 0) {
                    if (adsShow) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden container keeps its
                // space. A null field counts as false.
                viewModelAdsShowFieldViewVISIBLEViewINVISIBLE = adsShow ? 0 : 4;
            }
        }

        // Each write uses the same mask as the read that produced its value. For example, a URL
        // change (bit 2, mask 26) reloads only the image.
        if ((24 & dirtyFlags) != 0) {
            ViewBindings.clickCommand(this.ivAdimg, viewModelAdsCommand);
            ViewBindings.clickCommand(this.tvCountdown, viewModelTextCommand);
        }
        if ((26 & dirtyFlags) != 0) {
            // The image is loaded with a drawable argument of 0 and no transformation factory.
            ImageViewBindings.loadImage(this.ivAdimg, viewModelAdsUrlFieldGet, 0, (TransformationManagers.TransformationFactory) null);
        }
        if ((28 & dirtyFlags) != 0) {
            this.flContainer.setVisibility(viewModelAdsShowFieldViewVISIBLEViewINVISIBLE);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCountdown, viewModelTextFieldGet);
        }
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSplashBinding) DataBindingUtil.inflate(inflater, R.layout.act_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.act_splash, null, false), bindingComponent);
    }

    @NonNull
    public static ActSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view from any other layout makes bind throw.
        if ("layout/act_splash_0".equals(view.getTag())) {
            return new ActSplashBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
