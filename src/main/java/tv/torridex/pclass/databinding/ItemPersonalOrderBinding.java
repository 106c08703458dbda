/*
 * Binds one personal-order row from a single UserOrder: a thumbnail, the stream title, a price
 * line, creation time, pay type, discount and a second money line. setOrder stores the order, sets
 * bit 0x1 and requests a rebind. Every write in executeBindings is gated by the same 0x3 mask (the
 * order bit or the invalidate-all bit), so each pass rereads every field and rewrites all seven
 * views together. A null order gives zero money, null texts and fixed literal fallbacks for price
 * and discount. All views are found by binding tag, since sViewsWithIds is null.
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
import tv.torridex.pclass.bean.user.UserOrder;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemPersonalOrderBinding extends ViewDataBinding {

	@Nullable
	private final static ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private final static SparseIntArray sViewsWithIds = null;

	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final AspectRatioImageView mboundView1;
	@NonNull
	private final TextView mboundView2;
	@NonNull
	private final TextView mboundView3;
	@NonNull
	private final TextView mboundView4;
	@NonNull
	private final TextView mboundView5;
	@NonNull
	private final TextView mboundView6;
	@NonNull
	private final TextView mboundView7;
	@Nullable
	private UserOrder mOrder;

	public ItemPersonalOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root ) {
		super(bindingComponent, root, 0);
		// Eight slots, one for each tagged view 0 to 7; no view is looked up by id.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (AspectRatioImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (TextView) bindings[7];
		this.mboundView7.setTag(null);
		setRootTag(root);
		// Ensures a first pass runs even if setOrder is never called; that pass shows the
		// null-order fallbacks.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the invalidate-all bit here; with only one input, the 0x3 mask covers
				// this bit and the order bit.
				mDirtyFlags = 0x2L;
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
		// Any id other than 121 is rejected with false; a value that is not a UserOrder throws
		// ClassCastException.
		if (121 == variableId) {
			setOrder((UserOrder) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setOrder(@Nullable UserOrder Order) {
		this.mOrder = Order;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(121);
		super.requestRebind();
	}
	@Nullable
	public UserOrder getOrder() {
		return mOrder;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		UserOrder order = mOrder;
		String orderStreamTitle = null;
		String orderStreamThumbnailUrl = null;
		String orderCreatedAt = null;
		String orderPayType = null;
		String priceFormat = null;
		boolean hasMoney = false;
		String moneyStr = null;
		String orderDiscount = null;
		boolean hasDiscount = false;

		if ((dirtyFlags & 0x3L) != 0) {
			float orderMoney = 0F;
			UserOrder.Stream orderStream = null;
			// Without an order the money stays 0F and every string stays null, so the row takes
			// the unpaid branch.
			if (order != null) {
				orderDiscount = order.getDiscount();
				orderCreatedAt = order.getCreatedAt();
				orderPayType = order.getPayType();
				orderStream = order.getStream();
				orderMoney = order.getMoney();
			}
			hasDiscount = orderDiscount != null;
			// Only a positive amount counts as paid; zero or negative money takes the unpaid
			// branch.
			hasMoney = orderMoney > 0F;
			// Example: money 12.5f gives "12.50". String.format uses the default locale, so the
			// decimal separator can differ between devices.
			moneyStr = String.format("%.2f", orderMoney);
			// These branch bits are recorded only in this pass's local copy and are never stored
			// back into mDirtyFlags.
			if (hasDiscount) {
				dirtyFlags |= 0x8L;
			}
			else {
				dirtyFlags |= 0x4L;
			}
			if (hasMoney) {
				dirtyFlags |= 0x20L;
				dirtyFlags |= 0x80L;
			}
			else {
				dirtyFlags |= 0x10L;
				dirtyFlags |= 0x40L;
			}
			// A missing stream leaves title and thumbnail null, so loadImage gets a null URL
			// alongside the placeholder cover.
			if (orderStream != null) {
				orderStreamTitle = orderStream.getTitle();
				orderStreamThumbnailUrl = orderStream.getThumbnailUrl();
			}
			// a paid order shows the styled price format, a free one the plain text
			priceFormat = hasMoney ? mboundView3.getResources().getString(R.string.str_format_label_courseprice_737373) : "%s";
		}

		String priceText = null;
		// A null discount is replaced by a fixed literal, and the price text is moneyStr when paid
		// or a fixed literal otherwise. The else branch runs only when neither 0x1 nor 0x2 is set,
		// and then no view below is written.
		if ((dirtyFlags & 0x3L) != 0) {
			if (!hasDiscount) {
				orderDiscount = "\u65e0";
			}
			priceText = hasMoney ? moneyStr : "\u514d\u8d39";
		}
		else {
			orderDiscount = null;
		}

		if ((dirtyFlags & 0x3L) != 0) {
			ImageViewBindings.loadImage(this.mboundView1, orderStreamThumbnailUrl, R.drawable.img_courseserial_cover,
                (TransformationManagers.TransformationFactory) null);
			TextViewBindingAdapter.setText(this.mboundView2, orderStreamTitle);
			// onHtmlText takes a format and an argument: a paid order uses the string resource, an
			// unpaid one the plain "%s" with the fixed literal.
			TextViewBindings.onHtmlText(this.mboundView3, priceFormat, priceText);
			TextViewBindingAdapter.setText(this.mboundView4, orderCreatedAt);
			TextViewBindingAdapter.setText(this.mboundView5, orderPayType);
			TextViewBindingAdapter.setText(this.mboundView6, orderDiscount);
			// Unlike mboundView3, this line always formats moneyStr, so an unpaid order shows
			// "0.00" here.
			TextViewBindings.onHtmlText(this.mboundView7, mboundView7.getResources().getString(R.string.str_format_label_courseprice_fc222f), moneyStr);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): order
		flag 1 (0x2L): null
		flag 2 (0x4L): order.discount == null
		flag 3 (0x8L): order.discount != null
		flag 4 (0x10L): order.money <= 0
		flag 5 (0x20L): order.money > 0
		flag 6 (0x40L): order.money <= 0
		flag 7 (0x80L): order.money > 0
	flag mapping end*/

	@NonNull
	public static ItemPersonalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemPersonalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Inflates item_personal_order under the optional parent with the given component.
		return DataBindingUtil.<ItemPersonalOrderBinding>inflate(inflater, R.layout.item_personal_order, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemPersonalOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemPersonalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then validates and binds the root view.
		return bind(inflater.inflate(R.layout.item_personal_order, null, false), bindingComponent);
	}
	@NonNull
	public static ItemPersonalOrderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemPersonalOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects any root that lacks this layout's tag; only then is the binding constructed.
		if (!"layout/item_personal_order_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemPersonalOrderBinding(bindingComponent, view);
	}
}
