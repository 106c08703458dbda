/*
 * Wraps the record-comment row layout. It exposes its one id-bearing TextView as the public
 * itemContent for callers to fill in directly. The binding declares no variables and watches no
 * observables. Its dirty flag only tracks whether a rebind is pending, and executeBindings writes
 * nothing to the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;

public class ItemRecordCommentBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// The item_content id maps to binding slot 1, so mapBindings finds that view by its id and
		// the constructor can expose it as itemContent.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.item_content, 1);
	}
	private long mDirtyFlags = -1L;
	@NonNull
	public final TextView itemContent;
	@NonNull
	private final LinearLayout mRootView;
	
	public ItemRecordCommentBinding(@NonNull DataBindingComponent component, @NonNull View view) {
		super(component, view, 0);
		Object[] bindings = mapBindings(component, view, 2, sIncludes, sViewsWithIds);
		this.itemContent = ((TextView) bindings[1]);
		this.mRootView = ((LinearLayout) bindings[0]);
		this.mRootView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A single bit is enough here: it only makes hasPendingBindings report true until the
			// next executeBindings clears it.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			boolean pending = this.mDirtyFlags != 0L;
			return pending;
		}
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// Every variable id is reported as handled, yet nothing is stored and no view changes.
		return true;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		// Clearing the flags is the whole pass, since no variable feeds any view; itemContent
		// keeps whatever text callers put in it.
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}
	
	@NonNull
	public static ItemRecordCommentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRecordCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent dataBindingComponent) {
		return bind(inflater.inflate(R.layout.item_record_comment, null, false), dataBindingComponent);
	}
	
	@NonNull
	public static ItemRecordCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
		return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRecordCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
		return (ItemRecordCommentBinding)DataBindingUtil.inflate(inflater, R.layout.item_record_comment, parent, attachToRoot, dataBindingComponent);
	}
	
	@NonNull
	public static ItemRecordCommentBinding bind(@NonNull View view){
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRecordCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent){
		// The view must carry the item_record_comment root tag, or a RuntimeException quoting the
		// tag it actually found is thrown.
		if(!"layout/item_record_comment_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemRecordCommentBinding(bindingComponent, view);
	}
}
