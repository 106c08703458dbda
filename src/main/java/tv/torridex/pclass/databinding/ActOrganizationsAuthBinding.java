/*
 * Binds an OrganizationsAuthViewModel onto the act_organizations_auth layout. The view model's
 * title and back command go to an included item_title binding, and its enabledItem number decides
 * which of five text views are enabled and which foreground color two of them get. Setters and
 * field callbacks OR bits into mDirtyFlags (1 view model, 2 enabledItem, 4 titleField, 8 full
 * refresh) and request a rebind. executeBindings takes the bits, rereads only what they cover,
 * sets the included binding's variables and then runs that binding's own pass.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.organization.OrganizationsAuthViewModel;

public class ActOrganizationsAuthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;
    @Nullable
    private final ItemTitleBinding mboundView0;
    @Nullable
    private OrganizationsAuthViewModel mVm;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ActOrganizationsAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed fields: the view model, its enabledItem and its titleField, numbered 0 to
        // 2 as in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[7];
        // The included title layout arrives as its own binding object; setContainedBinding ties it
        // to this one.
        this.mboundView0 = (ItemTitleBinding) bindings[6];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        // Also invalidates the included binding, so a full refresh reaches the title bar views it
        // owns.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when either this binding or the included title binding still has
        // dirty bits.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than 218 returns false; the view model is the only variable this
        // layout takes.
        if (218 == variableId) {
            this.setVm((OrganizationsAuthViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVm(@Nullable OrganizationsAuthViewModel Vm) {
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Nullable
    public OrganizationsAuthViewModel getVm() {
        return this.mVm;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeVm((OrganizationsAuthViewModel)object, fieldId);
            case 1:
                return this.onChangeVmEnabledItem((ObservableInt)object, fieldId);
            case 2:
                return this.onChangeVmTitleField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(OrganizationsAuthViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the view model dirty; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeVmEnabledItem(ObservableInt VmEnabledItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeVmTitleField(ObservableField<String> VmTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so changes arriving during this pass
            // set fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrganizationsAuthViewModel vm = this.mVm;
        boolean enabled1 = false;
        boolean enabled2 = false;
        boolean enabled3 = false;
        ReplyCommand backCommand = null;
        String titleBar = null;
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 11 (view model, enabledItem, full refresh) rereads enabledItem. A title change
            // alone leaves all three enabled flags false and skips the enabled and color updates
            // below.
            if ((dirtyFlags & 11L) != 0L) {
                ObservableInt enabledItem = null;
                if (vm != null) {
                    enabledItem = vm.enabledItem;
                }

                this.updateRegistration(1, enabledItem);
                // A null view model or field counts as 0, which matches none of 1, 2 or 3, so
                // every text view ends up disabled.
                int enabled = 0;
                if (enabledItem != null) {
                    enabled = enabledItem.get();
                }

                enabled1 = enabled == 1;
                enabled3 = enabled == 3;
                enabled2 = enabled == 2;
                if ((dirtyFlags & 11L) != 0L) {
                    if (enabled1) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }

                if ((dirtyFlags & 11L) != 0L) {
                    if (enabled2) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
            }

            // Mask 13 rereads the title only for view model, titleField or full-refresh changes; a
            // null field leaves the title null.
            if ((dirtyFlags & 13L) != 0L) {
                ObservableField<String> titleField = null;
                if (vm != null) {
                    titleField = vm.titleField;
                }

                this.updateRegistration(2, titleField);
                if (titleField != null) {
                    titleBar = titleField.get();
                }
            }

            // Mask 9 reads the back command only when the view model itself changed or on a full
            // refresh.
            if ((dirtyFlags & 9L) != 0L && vm != null) {
                backCommand = vm.backCommand;
            }
        }

        int color1 = 0;
        int color2 = 0;
        if ((dirtyFlags & 11L) != 0L) {
            // highlight1 is true for states 1 and 2, highlight2 for states 2 and 3. Example: state
            // 1 gives mboundView2 cl_0 and mboundView4 cl_fafaff; state 2 gives both cl_0; state 3
            // gives cl_fafaff then cl_0; 0 or any other value gives both cl_fafaff.
            boolean highlight1 = enabled2;
            if (enabled1) {
                highlight1 = true;
            }

            boolean highlight2 = enabled3;
            if (enabled2) {
                highlight2 = true;
            }

            if ((dirtyFlags & 11L) != 0L) {
                if (highlight1) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 11L) != 0L) {
                if (highlight2) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            color1 = highlight1 ? this.getColorFromResource(this.mboundView2, R.color.cl_0) : this.getColorFromResource(this.mboundView2, R.color.cl_fafaff);
            color2 = highlight2 ? this.getColorFromResource(this.mboundView4, R.color.cl_0) : this.getColorFromResource(this.mboundView4, R.color.cl_fafaff);
        }

        if ((dirtyFlags & 9L) != 0L) {
            // Only sets the included binding's variable; its views change when executeBindingsOn
            // runs at the end of this method.
            this.mboundView0.setBackCommand(backCommand);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.mboundView0.setTitle(titleBar);
        }

        if ((dirtyFlags & 11L) != 0L) {
            // State 1 enables views 1 and 2, state 2 views 3 and 4, state 3 view 5; since the
            // three flags exclude each other, at most one of these groups is enabled.
            this.mboundView1.setEnabled(enabled1);
            this.mboundView2.setEnabled(enabled1);
            this.mboundView3.setEnabled(enabled2);
            this.mboundView4.setEnabled(enabled2);
            this.mboundView5.setEnabled(enabled3);
            // setForeground on a plain view exists only from API 23, so older devices get the
            // enabled states but no foreground color.
            if (this.getBuildSdkInt() >= 23) {
                this.mboundView2.setForeground(Converters.convertColorToDrawable(color1));
                this.mboundView4.setForeground(Converters.convertColorToDrawable(color2));
            }
        }

        // Runs the included binding's pending pass right away, so the title and back command set
        // above reach its views in this same pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActOrganizationsAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrganizationsAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActOrganizationsAuthBinding)DataBindingUtil.inflate(inflater, R.layout.act_organizations_auth, root, attachToRoot, component);
    }

    @NonNull
    public static ActOrganizationsAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrganizationsAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.act_organizations_auth, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActOrganizationsAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActOrganizationsAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's tag; any other view, including one with no tag, makes
        // this throw RuntimeException.
        if (!"layout/act_organizations_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActOrganizationsAuthBinding(component, view);
        }
    }

    static {
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{6}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        // container is found by id at index 7; it has no binding expression, so it is exposed as a
        // field but never updated here.
        sViewsWithIds.put(R.id.container, 7);
    }
}
