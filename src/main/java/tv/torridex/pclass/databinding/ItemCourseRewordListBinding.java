/*
 * Binds one course reward list row: it holds a cover image URL and a series flag, and on each
 * rebind it loads the URL into the cover image and shows or hides the series label. Setters store
 * a value, set a bit in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears the flags in one locked step and updates only the views whose bits are
 * set. The static inflate and bind methods build an instance, and bind checks the root view's tag
 * first.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;

@SuppressWarnings("unchecked")
public class ItemCourseRewordListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pic_layout, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.course_title, 5);
        sViewsWithIds.put(R.id.subscribe_num, 6);
        sViewsWithIds.put(R.id.text_rewords, 7);
    }

    // views
    @NonNull
    public final tv.torridex.pclass.ui.widget.image.AspectRatioImageView courseImg;
    @NonNull
    public final android.widget.TextView courseIsseries;
    @NonNull
    public final android.widget.TextView courseTitle;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.FrameLayout picLayout;
    @NonNull
    public final android.widget.TextView subscribeNum;
    @NonNull
    public final android.widget.TextView textRewords;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private String mStartTime;
    @Nullable
    private String mUrl;
    @Nullable
    private java.lang.Boolean mIsSeries;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCourseRewordListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The eight slots match the indexes read below: 0 to 2 are the bound root, image and
        // series label, and 3 to 7 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.courseImg = (tv.torridex.pclass.ui.widget.image.AspectRatioImageView) bindings[1];
        this.courseImg.setTag(null);
        this.courseIsseries = (android.widget.TextView) bindings[2];
        this.courseIsseries.setTag(null);
        this.courseTitle = (android.widget.TextView) bindings[5];
        this.icon = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picLayout = (android.widget.FrameLayout) bindings[3];
        this.subscribeNum = (android.widget.TextView) bindings[6];
        this.textRewords = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes both the cover image and
        // the label visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here because 0x8 is inside both masks that
            // executeBindings tests, 0xa and 0xc.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones setUrl (205) and setIsSeries (95) pass to
        // notifyPropertyChanged; an unknown id returns false and the value is ignored, and a value
        // of the wrong type throws ClassCastException in the cast.
        if (162 == variableId) {
            setStartTime((String) variable);
        } else if (205 == variableId) {
            setUrl((String) variable);
        } else if (95 == variableId) {
            setIsSeries((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
    }

    @Nullable
    public String getStartTime() {
        return mStartTime;
    }

    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized (this) {
            // Example: after setUrl alone the flags are 0x2; 0x2 & 0xa is nonzero so the image
            // reloads, while 0x2 & 0xc is zero so the label visibility is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    public void setIsSeries(@Nullable java.lang.Boolean IsSeries) {
        this.mIsSeries = IsSeries;
        synchronized (this) {
            // Bit 0x4 is tested only by the 0xc masks, so a series change never reloads the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Nullable
    public java.lang.Boolean getIsSeries() {
        return mIsSeries;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen together under the lock, so a setter that runs while the
            // views update sets a fresh bit and requests its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        String url = mUrl;
        int isSeriesCourseIsseriesAndroidViewVISIBLEViewGONE = 0;
        java.lang.Boolean isSeries = mIsSeries;

        // 0xc covers the series bit 0x4 and the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                // read isSeries ? View.VISIBLE : View.GONE (null counts as false)
                isSeriesCourseIsseriesAndroidViewVISIBLEViewGONE = android.databinding.ViewDataBinding.safeUnbox(isSeries) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The cover drawable resource is handed to loadImage along with the URL, which is null
            // until setUrl is called; no transformation is applied.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.courseImg, url, R.drawable.img_courseserial_cover, (tv.torridex.pclass.common.manager.TransformationManagers.TransformationFactory) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.courseIsseries.setVisibility(isSeriesCourseIsseriesAndroidViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemCourseRewordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, as do the other overloads
        // without a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseRewordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCourseRewordListBinding)DataBindingUtil.<ItemCourseRewordListBinding>inflate(inflater, R.layout.item_course_reword_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCourseRewordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseRewordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the row root gets no layout params from a
        // container before bind checks and wraps it.
        return bind(inflater.inflate(R.layout.item_course_reword_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCourseRewordListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseRewordListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout by throwing RuntimeException that includes
        // the actual tag, which may be null.
        if (!"layout/item_course_reword_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseRewordListBinding(bindingComponent, view);
    }
}
