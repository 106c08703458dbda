/*
 * Binds the photo-list layout to a PhotoListViewModel and a title string, and only forwards them
 * to the included item_title binding: the view model's backCommand and the title text. mDirtyFlags
 * uses bit 1 for the view model, 2 for the title and 4 for a full refresh. setVm, setTitle and
 * invalidateAll set bits and request a rebind, and executeBindings applies what changed before
 * flushing the title binding. The view pager and content views are exposed as public fields for
 * the caller to drive.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.info.PhotoListViewModel;
import tv.torridex.pclass.ui.widget.viewpager.photo.PhotoViewPager;

public class ActPhotoListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final TextView content;
    @Nullable
    private final ItemTitleBinding itemTitleBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PhotoViewPager viewpager;
    @Nullable
    private PhotoListViewModel mVm;
    @Nullable
    private String mTitle;

    public ActPhotoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable registration slot, used for the view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 4 slots: index 0 is the root, 1 the included title binding, 2 the view pager and 3 the
        // content text view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (TextView)bindings[3];
        this.itemTitleBinding = (ItemTitleBinding)bindings[1];
        this.setContainedBinding(this.itemTitleBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.viewpager = (PhotoViewPager)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both masks 5 and 6 used by executeBindings, so a full refresh re-applies
            // the back command and the title.
            this.mDirtyFlags = 4L;
        }

        this.itemTitleBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {

            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.itemTitleBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Id 218 goes to setVm and 193 to setTitle, each cast to its type; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if(218 == variableId) {
            this.setVm((PhotoListViewModel)variable);
        } else {
            if(193 != variableId) {
                return false;
            }

            this.setTitle((String)variable);
        }
        return true;
    }

    public void setVm(@Nullable PhotoListViewModel vm) {
        // Slot 0 listens to the new view model, so its change notifications reach onChangeVm.
        this.updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(218);
        super.requestRebind();

    }

    @Nullable
    public PhotoListViewModel getVm() {
        return this.mVm;
    }

    public void setTitle(@Nullable String title) {
        // The title is a plain String and is not registered for change notifications; only another
        // setTitle call updates it.
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(193);
        super.requestRebind();

    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemTitleBinding.setLifecycleOwner(lifecycleOwner);

    }

    /**
     * Only slot 0 (the view model) is ever registered, so any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId){
            case 0:
                return this.onChangeVm((PhotoListViewModel)object, fieldId);
        }
        return false;
    }


    private boolean onChangeVm(PhotoListViewModel vm, int fieldId) {
        // Only fieldId 0 marks bit 1; other property ids leave the flags unchanged.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }




    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PhotoListViewModel vmGet = this.mVm;
        String title = this.mTitle;
        ReplyCommand vmBackCommand = null;
        // Mask 5 is bit 1 (view model) or bit 4 (full refresh). Example: after only setTitle, the
        // flags are 2, so 2 & 5 is zero and the back command is left alone, while 2 & 6 passes and
        // the title is applied.
        boolean vmChanged = (dirtyFlags & 5L) != 0L;
        if (vmChanged && vmGet != null) {
            vmBackCommand = vmGet.backCommand;
        }
        // Applied even when vm is null, so clearing the view model passes a null back command to
        // the title binding.
        if (vmChanged) {
            this.itemTitleBinding.setBackCommand(vmBackCommand);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.itemTitleBinding.setTitle(title);
        }
        // Flushes the included title binding so the back command and title set above take effect
        // in this same pass.
        executeBindingsOn(this.itemTitleBinding);
    }

    @NonNull
    public static ActPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActPhotoListBinding)DataBindingUtil.<ActPhotoListBinding>inflate(inflater, R.layout.act_photo_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so the caller must attach the returned
        // root view itself.
        return bind(inflater.inflate(R.layout.act_photo_list, null, false), bindingComponent);
    }


    @NonNull
    public static ActPhotoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPhotoListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from act_photo_list carries this tag; any other view throws a
        // RuntimeException.
        if("layout/act_photo_list_0".equals(view.getTag())) {
            return new ActPhotoListBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }




    static {
        // The root at index 0 includes item_title, whose binding is placed at index 1 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        // 这里设置R.id.viewpager表示index=2对应id为R.id.viewpager
        sViewsWithIds.put(R.id.viewpager, 2);
        // Maps the view with id content to index 3, where the constructor reads it as a TextView.
        sViewsWithIds.put(R.id.content, 3);
    }
}
