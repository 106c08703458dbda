/*
 * Binds the menu_center_wk layout by passing one ResponseCommand variable, each time with a
 * different route string, as a click command to seven func views. The constructor takes 16 slots
 * from mapBindings and then calls invalidateAll. Later changes go through mDirtyFlags: setCommand
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings reads and clears both under the lock.
 * func8 and func9 are found by resource id, but executeBindings gives them no command. The static
 * inflate and bind methods all end in the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ResponseCommand;

public class MenuCenterWkBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps resource ids to slots 8 to 15. Slot 0 is the root and slots 1 to 7 are func1 to func7,
	 * so func8 and func9 fall among the id-mapped slots 12 and 13.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final ImageView blurlayer;
	@NonNull
	public final TextView date;
	@NonNull
	public final TextView day;
	// 订购课程
	@NonNull
	public final LinearLayout func1;
	// 系列课程
	@NonNull
	public final LinearLayout func2;
	// 我的草稿
	@NonNull
	public final LinearLayout func3;
	//我的排课
	@NonNull
	public final LinearLayout func4;
	// 已结束课程
	@NonNull
	public final LinearLayout func5;
	//我的资源库
	@NonNull
	public final LinearLayout func6;
	//微课
	@NonNull
	public final LinearLayout func7;
	@NonNull
	public final LinearLayout func8;
	@NonNull
	public final LinearLayout func9;
	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	public final TextView lunar;
	@Nullable
	private ResponseCommand<String> mCommand;
	// 弹窗
	@NonNull
	public final RelativeLayout popRlClick;
	@NonNull
	public final ImageView popIvImg;
	/**
	 * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to
	 * 0x2.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.blurlayer, 8);
		sViewsWithIds.put(R.id.day, 9);
		sViewsWithIds.put(R.id.date, 10);
		sViewsWithIds.put(R.id.lunar, 11);
		sViewsWithIds.put(R.id.func8,12);
		sViewsWithIds.put(R.id.func9,13);
		sViewsWithIds.put(R.id.pop_rl_click,14);
		sViewsWithIds.put(R.id.pop_iv_img,15);
	}

	public MenuCenterWkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 16 is the array size, one entry for each slot from 0 to 15.
		Object[] bindings = mapBindings(
				bindingComponent, root, 16, sIncludes, sViewsWithIds);
		this.blurlayer      = (ImageView) bindings[8];
		this.date           = (TextView) bindings[10];
		this.day            = (TextView) bindings[9];
		this.func1          = (LinearLayout) bindings[1];
		// The tag is cleared once the view has been located; this is done for func1 to func7 and
		// the root, but not for the id-mapped views.
		this.func1.setTag(null);
		this.func2          = (LinearLayout) bindings[2];
		this.func2.setTag(null);
		this.func3          = (LinearLayout) bindings[3];
		this.func3.setTag(null);
		this.func4          = (LinearLayout) bindings[4];
		this.func4.setTag(null);
		this.func5          = (LinearLayout) bindings[5];
		this.func5.setTag(null);
		this.func6          = (LinearLayout) bindings[6];
		this.func6.setTag(null);
		this.func7          = (LinearLayout) bindings[7];
		this.func7.setTag(null);
		// func8 and func9 come from id-mapped slots, keep their tags, and are not passed to
		// clickCommand, so any click handling for them is set up elsewhere.
		this.func8          = (LinearLayout) bindings[12];
		this.func9          = (LinearLayout) bindings[13];
		this.lunar          = (TextView) bindings[11];
		this.mboundView0    = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.popIvImg       = (ImageView) bindings[15];
		this.popRlClick     = (RelativeLayout) bindings[14];
		// Attaches this binding to the root view so it can be looked up from that view later.
		setRootTag(root);
		// Marks the binding dirty, so the first executeBindings attaches all seven click commands
		// even if no command has been set; in that case a null command is passed.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, dropping any pending 0x1, but 0x2 alone already passes
			// the 0x3 test.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit means a change that executeBindings has not yet consumed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 26 is the binding id of the "command" variable
		if (26 == variableId) {
			setCommand((ResponseCommand<String>) variable);
		}
		else {
			// Any id other than 26 is reported back as not handled by this layout.
			variableSet = false;
		}
		return variableSet;
	}

	public void setCommand(@Nullable ResponseCommand<String> Command) {
		// The field is written before its dirty bit, so the rebind requested below reads the new
		// command.
		this.mCommand = Command;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners under id 26 before the rebind is scheduled.
		notifyPropertyChanged(26);
		super.requestRebind();
	}
	@Nullable
	public ResponseCommand<String> getCommand() {
		return mCommand;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always returns false, since the superclass was given zero observed fields and only
		// setCommand marks the binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and zeroing under the lock means a setCommand that arrives mid-pass sets its
			// bit again and is handled on a later pass. Example: the constructor leaves 0x2,
			// setCommand makes it 0x3, and this pass reads 0x3 and leaves 0.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ResponseCommand<String> command = mCommand;
		// Either bit causes all seven views to be rebound with the current command.
		if ((dirtyFlags & 0x3L) != 0) {
			ViewBindings.clickCommand(func1, command,"/ui/OrderCourse");
			ViewBindings.clickCommand(func2, command,"/ui/SeriesCourse");
			ViewBindings.clickCommand(func3, command,"/ui/Drafts");
			ViewBindings.clickCommand(func4, command,"/ui/CourseOrdered");
			ViewBindings.clickCommand(func5, command,"/ui/CourseOvered");
			ViewBindings.clickCommand(func6, command,"/ui/CourseWare");
			// This is the only route this layout adds, and it is bound on func7.
			ViewBindings.clickCommand(func7, command, "/ui/MicroCourse");
		}
	}

	@NonNull
	public static MenuCenterWkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuCenterWkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
		return (MenuCenterWkBinding)DataBindingUtil.<MenuCenterWkBinding>inflate(inflater, R.layout.menu_center_wk, parent, attachToParent, bindingComponent);
	}
	@NonNull
	public static MenuCenterWkBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuCenterWkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then goes through bind so the root tag
		// check still applies.
		return bind(inflater.inflate(R.layout.menu_center_wk, null, false), bindingComponent);
	}
	@NonNull
	public static MenuCenterWkBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuCenterWkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects any view that does not carry this layout's root tag, before the constructor
		// casts the slots to concrete view types.
		if (!"layout/menu_center_wk_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MenuCenterWkBinding(bindingComponent, view);
	}
}
