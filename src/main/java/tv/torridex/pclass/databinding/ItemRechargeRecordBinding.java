/*
 * Binds one recharge-record list row: a content string goes into one text view, and the trade time
 * read from a RechargeRecordItem goes into the other. The setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then writes only the text views whose bits were set. The static inflate and bind
 * methods create the binding, and bind accepts only a view whose tag names the matching layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.pay.RechargeRecordItem;

public class ItemRechargeRecordBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	/**
	 * Bit 1 means the record was replaced or changed as a whole, 2 means content was set, 4 means
	 * the record reported field change 198, and 8 means a full invalidation; the constructor's
	 * invalidateAll replaces the starting -1 with 8.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mRootView;
	@NonNull
	private final TextView mContentView;
	@NonNull
	private final TextView mTradeTimeView;
	@Nullable
	private RechargeRecordItem mRecord;
	@Nullable
	private String mContent;
	
	public ItemRechargeRecordBinding(@NonNull DataBindingComponent component, @NonNull View view) {
		super(component, view, 1);
		// Three views are collected: the root at index 0 and the two text views at 1 and 2. Their
		// tags are cleared after the casts.
		Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
		this.mRootView = ((LinearLayout) bindings[0]);
		this.mRootView.setTag(null);
		this.mContentView = ((TextView) bindings[1]);
		this.mContentView.setTag(null);
		this.mTradeTimeView = ((TextView) bindings[2]);
		this.mTradeTimeView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 8 is set, and it falls inside both masks that executeBindings checks, so
			// both text views are written on the next pass.
			this.mDirtyFlags = 8L;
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
		boolean handled = true;
		// Any other id returns false, so the caller can tell that this layout does not declare
		// that variable.
		if (29 == variableId) {
			setContent((String) value);
		}else if (147 == variableId) {
			setRecord((RechargeRecordItem) value);
		}else {
			handled = false;
		}
		return handled;
	}
	
	@Nullable
	public String getContent() {
		return this.mContent;
	}
	
	@Nullable
	public RechargeRecordItem getRecord() {
		return this.mRecord;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = false;
		switch (localFieldId) {
			default:
				break;
			case 0:
				return onChangeRecord((RechargeRecordItem) object, fieldId);
		}
		return changed;
	}
	
	public void setContent(@Nullable String content) {
		this.mContent = content;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}
	
	public void setRecord(@Nullable RechargeRecordItem record) {
		// The record is registered under local field id 0, so its change notifications come back
		// through case 0 of onFieldChange.
		updateRegistration(0, record);
		this.mRecord = record;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(147);
		super.requestRebind();
	}
	
	private boolean onChangeRecord(RechargeRecordItem record, int fieldId) {
		// Field id 0 signals a change to the whole object and marks the record dirty. Field id 198
		// sets bit 4, which only the trade-time mask includes; any other field is ignored.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}else if (fieldId == 198) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
				return true;
			}
		} else {
			return false;
		}
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
		dirtyFlags = this.mDirtyFlags;
		this.mDirtyFlags = 0L;
		}
		String content = this.mContent;
		RechargeRecordItem record = this.mRecord;
		String tradeTime = null;
		// 0xA is bits 2 and 8, and 0xD is bits 1, 4 and 8. After setContent alone, the flags are
		// 2, so contentDirty is 2 and recordDirty is 0, and only the content view is written.
		long contentDirty = dirtyFlags & 0xA;
		long recordDirty = dirtyFlags & 0xD;
		// A null record leaves tradeTime null, but that null is still written to the trade-time
		// view when the record bits are dirty.
		if ((recordDirty != 0L) && (record != null)) {
			tradeTime = record.getTradeTime();
		}
		if (contentDirty != 0L) {
			TextViewBindingAdapter.setText(this.mContentView, content);
		}
		if (recordDirty != 0L) {
			TextViewBindingAdapter.setText(this.mTradeTimeView, tradeTime);
		}
	}
	
	@NonNull
	public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent dataBindingComponent) {
		return bind(inflater.inflate(R.layout.item_recharge_record, null, false), dataBindingComponent);
	}
	
	@NonNull
	public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
		return (ItemRechargeRecordBinding)DataBindingUtil.inflate(inflater, R.layout.item_recharge_record, parent, attachToParent, dataBindingComponent);
	}
	
	@NonNull
	public static ItemRechargeRecordBinding bind(@NonNull View view){
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRechargeRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent){
		// The tag check rejects any view that is not the root of item_recharge_record, so the
		// casts in the constructor can rely on the layout's shape.
		if(!"layout/item_recharge_record_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemRechargeRecordBinding(bindingComponent, view);
	}
}
