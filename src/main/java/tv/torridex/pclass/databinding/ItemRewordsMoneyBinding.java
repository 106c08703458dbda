/*
 * Binds a rewards row to a RewordsViewModel that exposes six ObservableField<String> values, each
 * shown in its own TextView. The view model is watched in slot 6 and each of its fields in slots
 * 0–5. A change in any of them sets that slot's bit in mDirtyFlags and requests a rebind.
 * executeBindings re-reads, re-registers and rewrites only the fields whose mask overlaps the
 * dirty bits, and replacing the view model or invalidating everything hits all six masks. The
 * static inflate and bind methods tie the binding to the item_rewords_money layout.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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
import tv.torridex.pclass.ui.activity.account.RewordsViewModel;

public class ItemRewordsMoneyBinding extends ViewDataBinding{

	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static{
		sIncludes = null;
		sViewsWithIds = null;
	}
	/**
	 * Bits 0x1 to 0x20 are totalRewords, settledMoney, canSettleMoney, courseListTitle,
	 * rewordsType and pendingSettleMoney, 0x40 is the view model itself, and 0x80 is a full
	 * invalidation.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mRootView;
	@NonNull
	private final TextView mRewordsTypeView;
	@NonNull
	private final TextView mPendingSettleView;
	@NonNull
	private final TextView mCanSettleView;
	@NonNull
	private final TextView mSettledMoneyView;
	@NonNull
	private final TextView mCourseTitleView;
	@NonNull
	public final TextView tvRemainTime;
	@Nullable
	private RewordsViewModel mViewModel;
	
	public ItemRewordsMoneyBinding(@NonNull DataBindingComponent component, @NonNull View view){
		// Seven observable slots are reserved, matching local field ids 0–6 in onFieldChange and
		// in the updateRegistration calls.
		super(component, view, 7);
		// Index 2 of the collected views becomes tvRemainTime, and indices 1 and 3–6 are the
		// private text views.
		Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
		this.mRootView = ((LinearLayout) bindings[0]);
		this.mRootView.setTag(null);
		this.mRewordsTypeView = ((TextView) bindings[1]);
		this.mRewordsTypeView.setTag(null);
		this.mPendingSettleView = ((TextView) bindings[3]);
		this.mPendingSettleView.setTag(null);
		this.mCanSettleView = ((TextView) bindings[4]);
		this.mCanSettleView.setTag(null);
		this.mSettledMoneyView = ((TextView) bindings[5]);
		this.mSettledMoneyView.setTag(null);
		this.mCourseTitleView = ((TextView) bindings[6]);
		this.mCourseTitleView.setTag(null);
		this.tvRemainTime = ((TextView) bindings[2]);
		this.tvRemainTime.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x80 appears in every per-field mask, so after invalidateAll all six values are
			// re-read and every text view is rewritten.
			this.mDirtyFlags = 128L;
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
		if (216 == variableId) {
			setViewModel((RewordsViewModel) value);
		}else {
			handled = false;
		}
		return handled;
	}
	
	@Nullable
	public RewordsViewModel getViewModel() {
		return this.mViewModel;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each slot is dispatched to its own handler, which sets that slot's bit; unknown slots
		// report no change.
		switch (localFieldId) {
		case 0:
			return onChangeViewModelTotalRewords((ObservableField<String>)object, fieldId);
		case 1:
			return onChangeViewModelSettledMoney((ObservableField<String>)object, fieldId);
		case 2:
			return onChangeViewModelCanSettleMoney((ObservableField<String>)object, fieldId);
		case 3:
			return onChangeViewModelCourseListTitle((ObservableField<String>)object, fieldId);
		case 4:
			return onChangeViewModelRewordsType((ObservableField<String>)object, fieldId);
		case 5:
			return onChangeViewModelPendingSettleMoney((ObservableField<String>)object, fieldId);
		case 6:
			return onChangeViewModel((RewordsViewModel)object, fieldId);
		}
		return false;	
	}
	
	public void setViewModel(@Nullable RewordsViewModel viewModel) {
		// The view model is registered in slot 6 before it is stored, so a whole-object change on
		// it later sets bit 0x40 through onChangeViewModel.
		updateRegistration(6, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x40;
		}
		notifyPropertyChanged(216);
		super.requestRebind();
	}
	
	private boolean onChangeViewModelTotalRewords(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}
		return false;
		
	}
	
	private boolean onChangeViewModelSettledMoney(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
				return true;
			}
		}
		return false;
	}
	
	private boolean onChangeViewModelCanSettleMoney(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4;
				return true;
			}
		}
		return false;
	}
	
	private boolean onChangeViewModelCourseListTitle(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 8;
				return true;
			}
		}
		return false;
	}
	
	private boolean onChangeViewModelRewordsType(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10;
				return true;
			}
		}
		return false;
	}
	
	private boolean onChangeViewModelPendingSettleMoney(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x20;
				return true;
			}
		}
		return false;
	}
	
	private boolean onChangeViewModel(RewordsViewModel viewModel, int fieldId) {
		// Only field id 0, a change of the whole object, counts here. Other property ids on the
		// view model return false and mark nothing dirty.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x40;
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
		dirtyFlags = this.mDirtyFlags;
		this.mDirtyFlags = 0L;
		}
		RewordsViewModel rewordsViewModel = this.mViewModel;
		String totalRewords = null;
		String settledMoney = null;
		String canSettleMoney = null;
		String courseListTitle = null;
		String rewordsType = null;
		String pendingSettleMoney = null;
		// 0xFF covers all eight bits, so when the flags are empty the whole re-read block is
		// skipped.
		long anyDirty = dirtyFlags & 0xFF;
		ObservableField<String> field = null;
		if (anyDirty != 0L) {
			// Each mask is the field's own bit plus 0x40 and 0x80. Setting a new view model (0x40)
			// therefore refreshes all six fields, while a change to settledMoney alone (0x2) only
			// passes the 0xC2 test.
			long totalRewordsDirty = dirtyFlags & 0xC1;
			if(totalRewordsDirty != 0L){
				if (rewordsViewModel != null) {
					field = rewordsViewModel.totalRewords;
				}
				// Registering happens on every re-read, so a replaced view model moves the
				// listener to its new field. A null field drops the slot's old listener and leaves
				// the text null.
				updateRegistration(0, field);
				if (field != null) {
					totalRewords = field.get();
				}
			}
			long settledMoneyDirty = dirtyFlags & 0xC2;
			if (settledMoneyDirty != 0L) {
				// The shared local is reset before each block so that a value from an earlier
				// field cannot be registered again under the wrong slot.
				field = null;
				if (rewordsViewModel != null) {
					field = rewordsViewModel.settledMoney;
				}
				updateRegistration(1, field);
				if (field != null) {
					settledMoney = field.get();
				}
			}
			long canSettleMoneyDirty = dirtyFlags & 0xC4 ;
			if (canSettleMoneyDirty != 0L) {
				field = null;
				if (rewordsViewModel != null) {
					field = rewordsViewModel.canSettleMoney;
				}
				updateRegistration(2, field);
				if (field != null) {
					canSettleMoney = field.get();
				}
			}
			long courseListTitleDirty = dirtyFlags & 0xC8;
			if (courseListTitleDirty != 0L) {
				field = null;
				if (rewordsViewModel != null) {
					field = rewordsViewModel.courseListTitle;
				}
				updateRegistration(3, field);
				if (field != null) {
					courseListTitle = field.get();
				}
			}
			long rewordsTypeDirty = dirtyFlags & 0xD0;
			if (rewordsTypeDirty != 0L) {
				field = null;
				if (rewordsViewModel != null) {
					field = rewordsViewModel.rewordsType;
				}
				updateRegistration(4, field);
				if (field != null) {
					rewordsType = field.get();
				}
			}
			if ((dirtyFlags & 0xE0) != 0L) {
				field = null;
				if (rewordsViewModel != null) {
					field = rewordsViewModel.pendingSettleMoney;
				}
				updateRegistration(5, field);
				if (field != null) {
					pendingSettleMoney = field.get();
				}
			}
		}
		
		// The view writes reuse the same masks as the reads, so a view is written only when its
		// value was just re-read; unchanged views keep their text.
		if ((dirtyFlags & 0xD0) != 0L) {
			TextViewBindingAdapter.setText(this.mRewordsTypeView, rewordsType);
		}
		if ((dirtyFlags & 0xE0) != 0L) {
			TextViewBindingAdapter.setText(this.mPendingSettleView, pendingSettleMoney);
		}
		if ((dirtyFlags & 0xC4) != 0L) {
			TextViewBindingAdapter.setText(this.mCanSettleView, canSettleMoney);
		}
		if ((dirtyFlags & 0xC2) != 0L) {
			TextViewBindingAdapter.setText(this.mSettledMoneyView, settledMoney);
		}
		if ((dirtyFlags & 0xC8) != 0L) {
			TextViewBindingAdapter.setText(this.mCourseTitleView, courseListTitle);
		}
		if ((dirtyFlags & 0xC1) != 0L) {
			// tvRemainTime shows the totalRewords field of the view model.
			TextViewBindingAdapter.setText(this.tvRemainTime, totalRewords);
		}
	}
	
	@NonNull
	public static ItemRewordsMoneyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRewordsMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent dataBindingComponent) {
		return bind(inflater.inflate(R.layout.item_rewords_money, null, false), dataBindingComponent);
	}
	
	@NonNull
	public static ItemRewordsMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRewordsMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
		return (ItemRewordsMoneyBinding)DataBindingUtil.inflate(inflater, R.layout.item_rewords_money, parent, attachToParent, dataBindingComponent);
	}
	
	@NonNull
	public static ItemRewordsMoneyBinding bind(@NonNull View view){
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRewordsMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent){
		// Only a view tagged as the root of item_rewords_money is accepted; any other tag throws
		// before the constructor casts the collected views.
		if(!"layout/item_rewords_money_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemRewordsMoneyBinding(bindingComponent, view);
	}
}
