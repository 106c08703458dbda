/*
 * Binds one organization row: a logo string loads into a circular image, and an IdentificateInfo
 * supplies the tag line shown in tvTeamMemberNum. setInfo registers the info object as observed
 * slot 1, and each bindings pass registers its identificate as slot 0. Property changes on either
 * object therefore reach onFieldChange and set dirty bits without a new setter call.
 * executeBindings then clears the pending bits, derives the text and image only for the bits
 * present, and writes them. orgName is exposed to callers and is not bound to any variable.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.auth.Identificate;
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

public class ItemOrganizationsListBinding extends ViewDataBinding {

	@Nullable
	private final static ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private final static SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// org_name is found by id into slot 3; slots 0 to 2 are tagged views.
		sViewsWithIds.put(R.id.org_name, 3);
	}

	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final ImageView mboundView1;
	@Nullable
	private IdentificateInfo mInfo;
	@Nullable
	private String mLogo;

	public ItemOrganizationsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root ) {
		// The 2 reserves two observed-object slots: slot 1 for the info, slot 0 for its
		// identificate.
		super(bindingComponent, root, 2);
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.orgName = (TextView) bindings[3];
		this.tvTeamMemberNum = (TextView) bindings[2];
		this.tvTeamMemberNum.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		if (75 == variableId) {
			setInfo((IdentificateInfo) variable);
		}
		else if (107 == variableId) {
			setLogo((String) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setInfo(@Nullable IdentificateInfo Info) {
		// Registering before storing moves observation from the previous info to this one; a null
		// info just removes the old registration.
		updateRegistration(1, Info);
		this.mInfo = Info;
		synchronized(this) {
			// Bit 0x2 lies inside the 0x1b mask, so a new info recomputes the tag text; it does
			// not reload the logo.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(75);
		super.requestRebind();
	}
	@Nullable
	public IdentificateInfo getInfo() {
		return mInfo;
	}
	public void setLogo(@Nullable String Logo) {
		this.mLogo = Logo;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(107);
		super.requestRebind();
	}
	@Nullable
	public String getLogo() {
		return mLogo;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Dispatches by registration slot: slot 0 is the identificate registered in
		// executeBindings, slot 1 the info from setInfo. Returning true tells the base class a
		// rebind is needed.
		switch (localFieldId) {
			case 0 :
				return onChangeInfoIdentificate((Identificate) object, fieldId);
			case 1 :
				return onChangeInfo((IdentificateInfo) object, fieldId);
		}
		return false;
	}
	private boolean onChangeInfoIdentificate(Identificate InfoIdentificate, int fieldId) {
		// Field id 0 means the whole object changed; id 181 sets its own bit 0x8, which also lies
		// inside the 0x1b mask, so either one rebuilds the tag text.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 181) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeInfo(IdentificateInfo Info, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 68) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		IdentificateInfo info = mInfo;
		String logo = mLogo;
		Identificate infoIdentificate = null;
		List<String> infoIdentificateTags = null;
		boolean hasTags = false;
		String infoIdentificateTagsTag = null;
		String teamMemberNumText = null;

		// 0x1b combines bits 0x1, 0x2, 0x8 and 0x10, every bit the tag text depends on. The
		// identificate is registered again on each pass, so a replaced identificate on the same
		// info becomes the observed one. Bits 0x40 and 0x20 go only into this pass's local copy,
		// never into mDirtyFlags.
		if ((dirtyFlags & 0x1bL) != 0) {
			infoIdentificate = ((info) != null) ? info.identificate : null;
			updateRegistration(0, infoIdentificate);
			infoIdentificateTags = ((infoIdentificate) != null) ? infoIdentificate.tags : null;
			hasTags = infoIdentificateTags != null;
			if (hasTags) {
				dirtyFlags |= 0x40L;
			}
			else {
				dirtyFlags |= 0x20L;
			}
		}
		// tags joined behind a "# " prefix, only when the tag list exists
		if ((dirtyFlags & 0x40L) != 0) {
			// Example: tags ["math", "art"] give "# math art"; an empty list gives "# ".
			infoIdentificateTagsTag = "# " + TextUtils.join(" ", infoIdentificateTags);
		}
		if ((dirtyFlags & 0x1bL) != 0) {
			// With no tag list the text falls back to the bare prefix "# ", so a missing list and
			// an empty one look the same.
			teamMemberNumText = hasTags ? infoIdentificateTagsTag : "# ";
		}
		// 0x14 is the logo bit plus invalidate-all; the logo, even when null, is handed to
		// loadImage together with the default avatar resource and the circle transformation.
		if ((dirtyFlags & 0x14L) != 0) {
			ImageViewBindings.loadImage(this.mboundView1, logo, R.drawable.img_default_avatar,
                TransformationManagers.cicle());
		}
		if ((dirtyFlags & 0x1bL) != 0) {
			TextViewBindingAdapter.setText(this.tvTeamMemberNum, teamMemberNumText);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): info.identificate
		flag 1 (0x2L): info
		flag 2 (0x4L): logo
		flag 3 (0x8L): info.identificate field 181
		flag 4 (0x10L): null
		flag 5 (0x20L): info.identificate.tags == null
		flag 6 (0x40L): info.identificate.tags != null
	flag mapping end*/
	@NonNull
	public final TextView orgName;
	@NonNull
	public final TextView tvTeamMemberNum;

	@NonNull
	public static ItemOrganizationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemOrganizationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Inflates item_organizations_list under the optional parent with the given component.
		return DataBindingUtil.<ItemOrganizationsListBinding>inflate(inflater, R.layout.item_organizations_list, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemOrganizationsListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemOrganizationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.item_organizations_list, null, false), bindingComponent);
	}
	@NonNull
	public static ItemOrganizationsListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemOrganizationsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects any root that lacks this layout's tag before a binding is built.
		if (!"layout/item_organizations_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemOrganizationsListBinding(bindingComponent, view);
	}
}
