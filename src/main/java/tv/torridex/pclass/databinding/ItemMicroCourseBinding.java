/*
 * Binds one micro-course list row. It maps the row's views once, keeps four nullable inputs (a
 * CoursewareItem and three strings), and copies them into four TextViews. Each setter stores its
 * value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites only the TextViews whose bit, or the
 * invalidate-all bit 0x10, is set. The cover image and delete button are exposed to callers but
 * receive no bound data, and the inflate and bind factories check the root view's layout tag
 * before building an instance.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemMicroCourseBinding extends ViewDataBinding {

	@Nullable
	private final static ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views found by resource id instead of by binding tag, placed in slots 5 and 6 of the
	 * bindings array; slots 0 to 4 hold the tagged views.
	 */
	@Nullable
	private final static SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.item_cover, 5);
		sViewsWithIds.put(R.id.btnDelete, 6);
	}

	@NonNull
	private final TextView mboundView1;
	@NonNull
	private final TextView mboundView2;
	@NonNull
	private final TextView mboundView3;
	@NonNull
	private final TextView mboundView4;
	@Nullable
	private CoursewareItem mEntry;
	@Nullable
	private String mDuration;
	@Nullable
	private String mTime;
	@Nullable
	private String mSize;

	public ItemMicroCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root ) {
		super(bindingComponent, root, 0);
		// mapBindings fills a 7-slot array: tagged views go to the slot their tag names, and the
		// two id-only views go to slots 5 and 6 as sViewsWithIds says.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.btnDelete = (ImageView) bindings[6];
		this.itemCover = (AspectRatioImageView) bindings[5];
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.smContentView = (LinearLayout) bindings[0];
		this.smContentView.setTag(null);
		setRootTag(root);
		// Marks every binding dirty so the first pass fills all four texts even if no setter is
		// ever called; the texts then show null values.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 is the invalidate-all bit, and every mask in executeBindings includes it,
				// so plain assignment instead of OR loses nothing: this bit alone reaches every
				// view.
				mDirtyFlags = 0x10L;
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
		if (49 == variableId) {
			setEntry((CoursewareItem) variable);
		}
		else if (43 == variableId) {
			setDuration((String) variable);
		}
		else if (189 == variableId) {
			setTime((String) variable);
		}
		else if (160 == variableId) {
			setSize((String) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setEntry(@Nullable CoursewareItem Entry) {
		this.mEntry = Entry;
		synchronized(this) {
			// Bit 0x1 is read only through the 0x11 mask, so a new entry refreshes just the
			// filename text.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}
	@Nullable
	public CoursewareItem getEntry() {
		return mEntry;
	}
	public void setDuration(@Nullable String Duration) {
		this.mDuration = Duration;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}
	@Nullable
	public String getDuration() {
		return mDuration;
	}
	public void setTime(@Nullable String Time) {
		this.mTime = Time;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(189);
		super.requestRebind();
	}
	@Nullable
	public String getTime() {
		return mTime;
	}
	public void setSize(@Nullable String Size) {
		this.mSize = Size;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(160);
		super.requestRebind();
	}
	@Nullable
	public String getSize() {
		return mSize;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing the flags under the lock means bits a setter sets after this
			// point survive for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CoursewareItem entry = mEntry;
		String duration = mDuration;
		String time = mTime;
		String size = mSize;
		java.lang.String entryFilenameFilename = null;

		// Example: after only setEntry, dirtyFlags is 0x1; 0x1 & 0x11 is nonzero, so the filename
		// is read, while 0x14, 0x12 and 0x18 give zero and the other three texts stay as they
		// were. A null entry yields a null filename.
		if ((dirtyFlags & 0x11L) != 0) {
			entryFilenameFilename = ((entry) != null) ? entry.getFilename() : null;
		}

		if ((dirtyFlags & 0x11L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView1, entryFilenameFilename);
		}
		// Each mask pairs one input bit with 0x10, so a text is rewritten when its own input
		// changed or after invalidateAll.
		if ((dirtyFlags & 0x14L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView2, time);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView3, duration);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView4, size);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): entry
		flag 1 (0x2L): duration
		flag 2 (0x4L): time
		flag 3 (0x8L): size
		flag 4 (0x10L): null
	flag mapping end*/
	@NonNull
	public final ImageView btnDelete;
	@NonNull
	public final AspectRatioImageView itemCover;
	@NonNull
	public final LinearLayout smContentView;

	@NonNull
	public static ItemMicroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemMicroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<ItemMicroCourseBinding>inflate(inflater, R.layout.item_micro_course, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemMicroCourseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemMicroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then validates and binds the resulting
		// root view.
		return bind(inflater.inflate(R.layout.item_micro_course, null, false), bindingComponent);
	}
	@NonNull
	public static ItemMicroCourseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemMicroCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root carrying this layout's tag is accepted; any other view, including one with
		// no tag, throws before a binding is built.
		if (!"layout/item_micro_course_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemMicroCourseBinding(bindingComponent, view);
	}
}
