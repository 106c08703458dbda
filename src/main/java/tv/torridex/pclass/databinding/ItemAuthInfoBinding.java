/*
 * Shows one authentication entry. executeBindings loads the organization logo from a nested
 * AuthingInfo path into the image at slot 1 and switches the cancel and delete buttons between
 * VISIBLE and GONE. Each of the three setters stores its value, sets its own dirty bit and
 * requests a rebind, so the next pass updates only the views tied to the changed bits. Nothing
 * inside the AuthingInfo is observed, so edits to it appear only after setInfo is called again or
 * the binding is invalidated.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.AuthingInfo;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

/**
 * Binds one authentication application (AuthInfoAdapter) inside a horizontal swipe layout: the
 * organization's logo from info, and the cancel or delete button of the right menu (isCancel,
 * isDelete). The adapter writes the name, tags, state and date texts itself.
 */
public class ItemAuthInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 4 to 9. Slots 0 to 3 are absent from this table, and the
        // constructor clears their tags instead.
        sViewsWithIds.put(R.id.smContentView, 4);
        sViewsWithIds.put(R.id.orgName, 5);
        sViewsWithIds.put(R.id.orgTag, 6);
        sViewsWithIds.put(R.id.orgState, 7);
        sViewsWithIds.put(R.id.orgDate, 8);
        sViewsWithIds.put(R.id.smMenuViewRight, 9);
    }
    // views
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final TextView orgDate;
    @NonNull
    public final TextView orgName;
    @NonNull
    public final TextView orgState;
    @NonNull
    public final TextView orgTag;
    @NonNull
    public final LinearLayout smContentView;
    @NonNull
    public final LinearLayout smMenuViewRight;
    @NonNull
    public final SwipeHorizontalMenuLayout swipeLayout;
    // variables
    @Nullable
    private AuthingInfo mInfo;
    private boolean mIsCancel;
    private boolean mIsDelete;

    public ItemAuthInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed slots: info, isCancel and isDelete are plain values, so
        // onFieldChange never fires.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[2];
        this.btnCancel.setTag(null);
        this.btnDelete = (TextView) bindings[3];
        this.btnDelete.setTag(null);
        // The logo image stays private, because only executeBindings writes to it.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.orgDate = (TextView) bindings[8];
        this.orgName = (TextView) bindings[5];
        this.orgState = (TextView) bindings[7];
        this.orgTag = (TextView) bindings[6];
        this.smContentView = (LinearLayout) bindings[4];
        this.smMenuViewRight = (LinearLayout) bindings[9];
        // The swipe layout is the root, at slot 0.
        this.swipeLayout = (SwipeHorizontalMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of all three masks in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setInfo((AuthingInfo) variable);
        }
        else if (80 == variableId) {
            // The value is unboxed to a boolean, so a null for isCancel or isDelete throws a
            // NullPointerException.
            setIsCancel((Boolean) variable);
        }
        else if (84 == variableId) {
            setIsDelete((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable AuthingInfo Info) {
        // Only the reference is stored and no listener is registered. Later edits to this
        // AuthingInfo need another setInfo call to show.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Nullable
    public AuthingInfo getInfo() {
        return mInfo;
    }
    public void setIsCancel(boolean IsCancel) {
        this.mIsCancel = IsCancel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public boolean getIsCancel() {
        return mIsCancel;
    }
    public void setIsDelete(boolean IsDelete) {
        this.mIsDelete = IsDelete;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public boolean getIsDelete() {
        return mIsDelete;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during the pass sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthingInfo info = mInfo;
        boolean isCancel = mIsCancel;
        boolean isDelete = mIsDelete;
        AuthingInfo.Identificate infoIdentificate = null;
        AuthingInfo.Identificate.OrgExtra infoIdentificateOrgExtra = null;
        String infoIdentificateOrgExtraLogo = null;
        int isCancelViewVISIBLEViewGONE = 0;
        int isDeleteViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // Each link of info.identificate.orgExtra.logo is checked for null. A null at any
                // point leaves the logo null, and loadImage still runs with that null.
                if (info != null) {
                    // read info.identificate
                    infoIdentificate = info.identificate;
                }
                if (infoIdentificate != null) {
                    // read info.identificate.orgExtra
                    infoIdentificateOrgExtra = infoIdentificate.orgExtra;
                }
                if (infoIdentificateOrgExtra != null) {
                    // read info.identificate.orgExtra.logo
                    infoIdentificateOrgExtraLogo = infoIdentificateOrgExtra.logo;
                }
        }
        // 0xa is isCancel (0x2) plus the full refresh (0x8). For example, setIsCancel(true) sets
        // 0x2, so only this block and the btnCancel update run, making it VISIBLE, while the logo
        // and the delete button are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

                // read isCancel ? View.VISIBLE : View.GONE
                isCancelViewVISIBLEViewGONE = ((isCancel) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc pairs isDelete (0x4) with the full refresh. A false value hides the delete button
        // with GONE, so it takes no space in its layout.
        if ((dirtyFlags & 0xcL) != 0) {

                // read isDelete ? View.VISIBLE : View.GONE
                isDeleteViewVISIBLEViewGONE = ((isDelete) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnCancel.setVisibility(isCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnDelete.setVisibility(isDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Passes the logo URL, a drawable resource and the transformation returned by
            // TransformationManagers.cicle() to ImageViewBindings.loadImage. This runs whenever
            // info is set or on a full refresh, even if the URL is unchanged.
            ImageViewBindings.loadImage(this.mboundView1, infoIdentificateOrgExtraLogo, R.drawable.img_original_teampic, TransformationManagers.cicle());
        }
    }

    @NonNull
    public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAuthInfoBinding>inflate(inflater, R.layout.item_auth_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_auth_info, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAuthInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAuthInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other view, including one
        // this class already bound, makes this throw.
        if (!"layout/item_auth_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAuthInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): isCancel
        flag 2 (0x4L): isDelete
        flag 3 (0x8L): null
    flag mapping end*/
}
