/*
 * Binds the menu_center layout by turning one ResponseCommand variable into click handlers on six
 * func views, each with its own route string. The constructor gets the views from mapBindings and
 * then calls invalidateAll. State lives in mDirtyFlags: bit 0x1 is set when the command is
 * replaced and bit 0x2 by a full invalidation. requestRebind then leads to executeBindings, which
 * reads and clears the flags under the lock and rebinds every click if either bit was set. The
 * static inflate and bind methods are the entry points, and all of them end in the constructor.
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

public class MenuCenterBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	public final TextView lunar;
	// 弹窗
	@NonNull
	public final RelativeLayout popRlClick;
	@NonNull
	public final ImageView popIvImg;
	@Nullable
	private ResponseCommand<String> mCommand;
	/**
	 * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to
	 * 0x2.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.blurlayer, 7);
		sViewsWithIds.put(R.id.day, 8);
		sViewsWithIds.put(R.id.date, 9);
		sViewsWithIds.put(R.id.lunar, 10);
		sViewsWithIds.put(R.id.pop_rl_click,11);
		sViewsWithIds.put(R.id.pop_iv_img,12);
	}

	public MenuCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 13 is the array size, one entry for each slot from 0 to 12; the root and func views are
		// not in sViewsWithIds, so they are located by their layout tags.
		Object[] bindings = mapBindings(
				bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.blurlayer      = (ImageView) bindings[7];
		this.date           = (TextView)  bindings[9];
		this.day            = (TextView)  bindings[8];
		this.func1          = (LinearLayout) bindings[1];
		// The tag is cleared once the view has been located, and the same is done below for each
		// func view and the root.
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
		this.lunar          = (TextView) bindings[10];
		this.mboundView0    = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.popIvImg       = (ImageView) bindings[12];
		this.popRlClick     = (RelativeLayout) bindings[11];
		// Attaches this binding to the root view so it can be looked up from that view later.
		setRootTag(root);

		// Marks the binding dirty, so the first executeBindings attaches the click commands even
		// if setCommand is never called; in that case a null command is passed.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone already
			// passes the 0x3 test in executeBindings.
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
		// The field is written first and its dirty bit afterwards, so the rebind requested below
		// reads the new command.
		this.mCommand = Command;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}
	@Nullable
	public ResponseCommand<String> getCommand() {
		return mCommand;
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
		// Either bit leads to the same work because the command is the only variable, and each
		// func view receives it with a different route string.
		if ((dirtyFlags & 0x3L) != 0) {
			ViewBindings.clickCommand(func1, command,"/ui/OrderCourse");
			ViewBindings.clickCommand(func2, command,"/ui/SeriesCourse");
			ViewBindings.clickCommand(func3, command,"/ui/Drafts");
			ViewBindings.clickCommand(func4, command,"/ui/CourseOrdered");
			ViewBindings.clickCommand(func5, command,"/ui/CourseOvered");
			ViewBindings.clickCommand(func6, command,"/ui/CourseWare");
		}
	}

	@NonNull
	public static MenuCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
		return (MenuCenterBinding)DataBindingUtil.<MenuCenterBinding>inflate(inflater, R.layout.menu_center, parent, attachToParent, bindingComponent);
	}
	@NonNull
	public static MenuCenterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then goes through bind so the root tag
		// check still applies.
		return bind(inflater.inflate(R.layout.menu_center, null, false), bindingComponent);
	}
	@NonNull
	public static MenuCenterBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects any view that does not carry this layout's root tag, before the constructor
		// casts the slots to concrete view types.
		if (!"layout/menu_center_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MenuCenterBinding(bindingComponent, view);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always returns false, since the superclass was given zero observed fields and only
		// setCommand marks the binding dirty.
		return false;
	}
}
