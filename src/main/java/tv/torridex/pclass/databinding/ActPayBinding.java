/*
 * Binds the pay screen layout to two variables, a stream detail object and a pay view model.
 * Values flow from them into the views, and text typed into two input fields flows back into the
 * view model. Setters and change callbacks only set bits in a shared dirty mask and ask for a
 * rebind. executeBindings later takes and clears that mask under the object's lock and updates
 * only the views whose bits are set. Each observed object is registered under a local id from 0 to
 * 6, and onFieldChange routes its change events by that id. An included title binding is
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.play.PayViewModel;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;
import tv.torridex.pclass.ui.widget.radiogroup.FlexRadioGroup;
import tv.torridex.pclass.ui.widget.state.StateButton;

/**
 * Holds one field per view from the layout plus the two bound variables; all view fields are final
 * and assigned once in the constructor from the slot array that mapBindings returns.
 */
public class ActPayBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: slot 0, the root, contains the item_title layout,
     * whose binding lands in slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expressions to slots 14 to 21, so
     * mapBindings can still place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final StateButton btnPay;
    @NonNull
    public final RadioButton itemAlipay;
    @NonNull
    public final ImageView itemAvatar;
    @NonNull
    public final RelativeLayout itemBottom;
    @NonNull
    public final LinearLayout itemLayoutAlipay;
    @NonNull
    public final LinearLayout itemLayoutWechat;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemPrice1;
    /**
     * Binding of the included title layout; every method here that touches it dereferences it
     * without a null check, so the layout must contain the include.
     */
    @Nullable
    public final ItemTitleBinding itemTitle;
    @NonNull
    public final RadioButton itemWechat;
    @NonNull
    public final LinearLayout layoutBottom;
    /**
     * Slot 0 of the array, the layout root; only its tag is reset here.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // The array has 22 slots: 0 to 13 for views and the include that bindings reach, and 14 to
        // 21 for the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{13}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.item_layout_alipay, 16);
        sViewsWithIds.put(R.id.item_alipay, 17);
        sViewsWithIds.put(R.id.item_layout_wechat, 18);
        sViewsWithIds.put(R.id.item_wechat, 19);
        sViewsWithIds.put(R.id.item_bottom, 20);
        sViewsWithIds.put(R.id.layout_bottom, 21);
    }

    @NonNull
    private final AspectRatioImageView thumbnail;
    @NonNull
    private final FlexRadioGroup payMethodGroup;
    @NonNull
    private final TextView priceLabel;
    @NonNull
    private final TextView seriesView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final EditText realnameInput;
    @NonNull
    private final EditText phoneInput;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Current stream detail, null until setStreamDetail is called; executeBindings reads it once
     * per pass and treats null as empty values, a zero charge and a false isSeries.
     */
    @Nullable
    private StreamShowResult mStreamDetail;
    /**
     * Current view model; while it is null, executeBindings passes null commands and the two
     * inverse listeners discard typed text.
     */
    @Nullable
    private PayViewModel mViewModel;

    /**
     * Dispatches by variable id: 171 goes to setStreamDetail and 216 to setViewModel, and the cast
     * throws ClassCastException if the object has the wrong type. Any other id returns false, so a
     * caller can tell the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            // streamDetail
            case 171:
                this.setStreamDetail((StreamShowResult)variable);
                break;
            // viewModel
            case 216:
                this.setViewModel((PayViewModel)variable);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Reverse half of the two-way binding for the real name input; the text watcher installed
     * during a full rebind calls it after each edit.
     */
    private InverseBindingListener realnameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text is read before the view model is checked, so it is captured even
            // when it is then dropped.
            String realnameInputTextString = TextViewBindingAdapter.getTextString(realnameInput);
            PayViewModel viewModelnull = mViewModel;
            int viewModelJavaLangObjectNull = (viewModelnull != null) ? 1 : 0;
            int viewModelRealnameFieldJavaLangObjectNull = 0;
            ObservableField<String> viewModelRealnameField = null;

            // Writes only when both the view model and its realnameField are non-null; otherwise
            // the edit is lost and nothing is queued for later.
            if (viewModelJavaLangObjectNull != 0) {
                viewModelRealnameField = viewModelnull.realnameField;

                viewModelRealnameFieldJavaLangObjectNull = (viewModelRealnameField != null) ? 1 : 0;
            }
            if (viewModelRealnameFieldJavaLangObjectNull != 0) {
                // Setting the field fires its change callback under local id 5, which marks bit
                // 0x20 and schedules a pass that writes the field back into realnameInput.
                viewModelRealnameField.set(realnameInputTextString);
            }
        }
    };
    /**
     * Same scheme as the real name listener, but for phoneInput and the view model's phoneField,
     * which is registered under local id 1 with bit 0x2.
     */
    private InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputTextString = TextViewBindingAdapter.getTextString(phoneInput);
            PayViewModel viewModelnull = mViewModel;
            int viewModelJavaLangObjectNull = (viewModelnull != null) ? 1 : 0;
            int viewModelPhoneFieldJavaLangObjectNull = 0;
            ObservableField<String> viewModelPhoneField = null;

            if (viewModelJavaLangObjectNull != 0) {
                viewModelPhoneField = viewModelnull.phoneField;

                viewModelPhoneFieldJavaLangObjectNull = (viewModelPhoneField != null) ? 1 : 0;
            }
            // Text typed before a view model with a phoneField is set is not stored anywhere.
            if (viewModelPhoneFieldJavaLangObjectNull != 0) {
                viewModelPhoneField.set(phoneInputTextString);
            }
        }
    };

    /**
     * The 7 passed to super is the number of local observable ids, 0 to 6, that updateRegistration
     * and onFieldChange use.
     */
    public ActPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        // mapBindings walks the view tree once and fills the 22-slot array using the layout tags
        // and the id table from the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnPay = (StateButton)bindings[12];
        // The tag is cleared on each view found through a binding tag; views in slots 14 to 21
        // were found by resource id and keep their tags.
        this.btnPay.setTag((Object)null);
        this.itemAlipay = (RadioButton)bindings[17];
        this.itemAvatar = (ImageView)bindings[4];
        this.itemAvatar.setTag((Object)null);
        this.itemBottom = (RelativeLayout)bindings[20];
        this.itemLayoutAlipay = (LinearLayout)bindings[16];
        this.itemLayoutWechat = (LinearLayout)bindings[18];
        this.itemName = (TextView)bindings[5];
        this.itemName.setTag((Object)null);
        this.itemPrice1 = (TextView)bindings[6];
        this.itemPrice1.setTag((Object)null);
        // The included layout's binding is registered as contained in this one; executeBindingsOn
        // at the end of each pass runs its pending work.
        this.itemTitle = (ItemTitleBinding)bindings[13];
        this.setContainedBinding(this.itemTitle);

        this.itemWechat = (RadioButton)bindings[19];
        this.layoutBottom = (LinearLayout)bindings[21];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.thumbnail = (AspectRatioImageView)bindings[1];
        this.thumbnail.setTag((Object)null);
        this.payMethodGroup = (FlexRadioGroup)bindings[10];
        this.payMethodGroup.setTag((Object)null);
        this.priceLabel = (TextView)bindings[11];
        this.priceLabel.setTag((Object)null);
        this.seriesView = (TextView)bindings[2];
        this.seriesView.setTag((Object)null);
        this.titleText = (TextView)bindings[3];
        this.titleText.setTag((Object)null);
        this.infoLayout = (LinearLayout)bindings[7];
        this.infoLayout.setTag((Object)null);
        this.realnameInput = (EditText)bindings[8];
        this.realnameInput.setTag((Object)null);
        this.phoneInput = (EditText)bindings[9];
        this.phoneInput.setTag((Object)null);
        this.refreshLayout = (TwinklingRefreshLayout)bindings[14];
        this.scrollView = (ScrollView)bindings[15];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Schedules the first full pass; no view shows any bound data until it runs.
        this.invalidateAll();
    }

    /**
     * Assigns only bit 0x2000, which is part of every mask tested in executeBindings, so the next
     * pass recomputes and rewrites every view. It replaces the mask instead of OR-ing, so finer
     * bits already pending are dropped but covered.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8192L;
        }
        // The included title binding keeps its own mask, so it is invalidated separately.
        this.itemTitle.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending means either this mask is non-zero or the included binding has pending work; the
     * lock is released before the included binding is asked.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.itemTitle.hasPendingBindings();
    }

    /**
     * Registers the new object under local id 2, replacing the listener on the previous value, so
     * later property changes reach onChangeStreamDetail.
     */
    public void setStreamDetail(@Nullable StreamShowResult streamDetail) {
        updateRegistration(2, streamDetail);
        this.mStreamDetail = streamDetail;
        synchronized(this) {
            // Bit 0x4 is in every mask derived from streamDetail (title, charge, user, thumbnail
            // and isSeries), so a new object refreshes all of them, including re-registration of
            // its user.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the variable with id 171 changed.
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Nullable
    public StreamShowResult getStreamDetail() {
        return mStreamDetail;
    }

    /**
     * Registers the view model under local id 6 and sets bit 0x40, which every view-model mask
     * includes. The next pass then re-reads showInfoLayout, both text fields and all three
     * commands, and moves the field registrations to the new objects.
     */
    public void setViewModel(@Nullable PayViewModel viewModel) {
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public PayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards the owner to the included binding too, so both use the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered under localFieldId reports a change; ids 0 to 6 match the
     * updateRegistration calls. Returning true means a bit was set and a rebind follows; false
     * means the change is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return this.onChangeViewModelShowInfoLayout((ObservableBoolean) object, fieldId);
            case 1 :
                return this.onChangeViewModelPhoneField((ObservableField<String>) object, fieldId);
            case 2 :
                return this.onChangeStreamDetail((tv.torridex.pclass.bean.stream.StreamShowResult) object, fieldId);
            case 3 :
                return this.onChangeItemTitle((tv.torridex.pclass.databinding.ItemTitleBinding) object, fieldId);
            case 4 :
                return this.onChangeStreamDetailUser((tv.torridex.pclass.bean.stream.User) object, fieldId);
            case 5 :
                return this.onChangeViewModelRealnameField((ObservableField<String>) object, fieldId);
            case 6 :
                return this.onChangeViewModel((tv.torridex.pclass.ui.activity.play.PayViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler treats field id 0 as a change of the whole object and sets that object's bit;
     * any field id not listed in its switch is ignored.
     */
    private boolean onChangeViewModelShowInfoLayout(ObservableBoolean viewModelShowInfoLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoneField(ObservableField<String> viewModelPhoneField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps individual property ids to their own bits so only the affected views are rewritten. For
     * example, a title change, id 193, sets 0x200; the next pass then enters only the 0x2204
     * branch and calls setText on titleText.
     */
    private boolean onChangeStreamDetail(StreamShowResult streamDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // thumbnailUrl
            case 188: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // isSeries
            case 95: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // title
            case 193: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // user
            case 207: {
                // A user property change sets the same bit 0x10 as a whole user change, so the
                // user is re-read, re-registered under id 4, and both its name and avatar are
                // rewritten.
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // charge
            case 18: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemTitle(ItemTitleBinding itemTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Property ids of the current user: avatarUrl, id 8, sets 0x800 and rewrites only the avatar;
     * displayName, id 39, sets 0x1000 and rewrites only the name.
     */
    private boolean onChangeStreamDetailUser(User streamDetailUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // avatarUrl
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // displayName
            case 39: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 leads only to the 0x2060 branch, which re-reads the field and sets realnameInput's
     * text.
     */
    private boolean onChangeViewModelRealnameField(ObservableField<String> viewModelRealnameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-object notification from the view model sets the same bit as setViewModel, so every
     * view-model branch runs again.
     */
    private boolean onChangeViewModel(PayViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one pass in two phases: it computes every value whose bits are set, then writes those
     * values to the views. The mask is copied and cleared under the lock first, so a change
     * arriving during the pass sets fresh bits for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so every branch in this pass sees the same
        // objects even if a setter runs meanwhile.
        tv.torridex.pclass.bean.stream.StreamShowResult streamDetail = this.mStreamDetail;
        java.lang.String thumbnailUrl = null;
        java.lang.String streamDetailUserDisplayName = null;
        java.lang.String priceFormatLabelCourseprice = null;
        java.lang.String streamDetailChargeString = null;
        // These defaults are what the views receive when a branch runs but its source object is
        // null.
        boolean isSeries = false;
        java.lang.String streamDetailUserAvatarUrl = null;
        java.lang.String streamDetailTitle = null;
        double streamDetailCharge = 0.0;
        double streamDetailChargeDouble = 0.0;
        boolean javaLangStringStreamDetailChargeStringJavaLangString = false;
        int booleanSeries = 0;
        tv.torridex.pclass.bean.stream.User streamDetailUser = null;
        tv.torridex.pclass.ui.activity.play.PayViewModel viewModel = this.mViewModel;
        boolean viewModelShowInfoLayoutJavaLangObjectNull = false;


        ObservableBoolean viewModelShowInfoLayout = null;
        ObservableField<String> viewModelPhoneField = null;
        ResponseCommand<Integer> viewModelPayMethodChangedCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelPayCommand = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
        ObservableField<String> viewModelRealnameField = null;
        java.lang.String viewModelPhoneFieldGet = null;
        int viewModelShowInfoLayoutJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRealnameFieldGet = null;

        // 0x3f94 is the union of every stream-detail bit plus the full-rebind bit 0x2000; if none
        // is set, the whole stream-detail phase is skipped.
        if ((dirtyFlags & 0x3f94L) != 0) {



                // Each inner mask combines the property's own bit with 0x4, for a new stream
                // detail, and 0x2000, for a full rebind.
                if ((dirtyFlags & 0x2204L) != 0) {



                        if (streamDetail != null) {
                            // read streamDetail.title
                            streamDetailTitle = streamDetail.getTitle();
                        }
                }
                // Worked charge cases: 12.5 formats to "12.50" and counts as positive; 0 gives
                // "0.00" and is not positive. A null stream detail leaves the charge at 0.0 and
                // takes the non-positive path.
                if ((dirtyFlags & 0x2404L) != 0) {



                        if (streamDetail != null) {
                            // read streamDetail.charge
                            streamDetailCharge = streamDetail.getCharge();
                        }


                        streamDetailChargeDouble = streamDetailCharge;
                        // String.format with no locale argument uses the default locale, so the
                        // decimal separator can differ between devices.
                        streamDetailChargeString = (java.lang.String.format("%.2f", streamDetailChargeDouble));


                        javaLangStringStreamDetailChargeStringJavaLangString = streamDetailChargeDouble > 0.0;
                    if((dirtyFlags & 0x2404L) != 0) {
                        if(javaLangStringStreamDetailChargeStringJavaLangString) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }



                        // For a positive charge, itemPrice1's pattern is the course price format
                        // resource; otherwise it is the plain "%s", paired below with a fixed
                        // literal instead of the number.
                        priceFormatLabelCourseprice = javaLangStringStreamDetailChargeStringJavaLangString ? (this.itemPrice1.getResources().getString(R.string.str_format_label_courseprice)) : ("%s");
                }
                // The user is re-read and re-registered whenever the stream detail, the user, its
                // avatar, its name or a full rebind is pending, so id 4 follows the user of the
                // current stream detail.
                if ((dirtyFlags & 0x3814L) != 0) {



                        if (streamDetail != null) {
                            // read streamDetail.user
                            streamDetailUser = streamDetail.getUser();
                        }
                        // Called even when the user is null, so the registration under id 4 always
                        // reflects the current value.
                        updateRegistration(4, streamDetailUser);


                        if ((dirtyFlags & 0x3014L) != 0) {



                                if (streamDetailUser != null) {
                                    // read streamDetail.user.displayName
                                    streamDetailUserDisplayName = streamDetailUser.getDisplayName();
                                }
                        }
                        if ((dirtyFlags & 0x2814L) != 0) {



                                if (streamDetailUser != null) {
                                    // read streamDetail.user.avatarUrl
                                    streamDetailUserAvatarUrl = streamDetailUser.getAvatarUrl();
                                }
                        }
                }
                if ((dirtyFlags & 0x2084L) != 0) {



                        if (streamDetail != null) {
                            // read streamDetail.thumbnailUrl
                            thumbnailUrl = streamDetail.getThumbnailUrl();
                        }
                }
                if ((dirtyFlags & 0x2104L) != 0) {



                        if (streamDetail != null) {
                            // read streamDetail.isSeries
                            isSeries = streamDetail.getIsSeries();
                        }
                    if((dirtyFlags & 0x2104L) != 0) {
                        // Chooses the visibility: true shows seriesView, while false or a null
                        // stream detail hides it with GONE, so it takes no space.
                        if(isSeries) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read isSeries ? View.VISIBLE : View.GONE
                    booleanSeries = isSeries ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        // 0x2063 covers the view-model bit, its three observable fields and the full-rebind bit.
        if ((dirtyFlags & 0x2063L) != 0) {
                if ((dirtyFlags & 0x2041L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.showInfoLayout
                            viewModelShowInfoLayout = viewModel.showInfoLayout;
                        }
                        // Re-registering here keeps id 0 attached to the ObservableBoolean of the
                        // current view model; its later toggles arrive as bit 0x1.
                        updateRegistration(0, viewModelShowInfoLayout);


                        if (viewModelShowInfoLayout != null) {
                            // read viewModel.showInfoLayout.get()
                            viewModelShowInfoLayoutJavaLangObjectNull = viewModelShowInfoLayout.get();
                        }
                    // A false value, or a missing view model or field, hides infoLayout with GONE;
                    // true shows it.
                    if((dirtyFlags & 0x2041L) != 0) {
                        if(viewModelShowInfoLayoutJavaLangObjectNull) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read viewModel.showInfoLayout.get() ? View.VISIBLE : View.GONE
                    viewModelShowInfoLayoutJavaLangObjectNullViewVISIBLEViewGONE = viewModelShowInfoLayoutJavaLangObjectNull ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                if ((dirtyFlags & 0x2042L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.phoneField
                            viewModelPhoneField = viewModel.phoneField;
                        }
                        // Id 1 moves to the current phoneField; a null view model or field leaves
                        // the value for phoneInput null.
                        updateRegistration(1, viewModelPhoneField);


                        if (viewModelPhoneField != null) {
                            // read viewModel.phoneField.get()
                            viewModelPhoneFieldGet = viewModelPhoneField.get();
                        }
                }
                // The three commands are plain fields, not observables, so they are re-read only
                // on a new view model or a full rebind.
                if ((dirtyFlags & 0x2040L) != 0) {




                        if (viewModel != null) {
                            // read viewModel.payMethodChangedCommand
                            viewModelPayMethodChangedCommand = viewModel.payMethodChangedCommand;
                            // read viewModel.payCommand
                            viewModelPayCommand = viewModel.payCommand;
                            // read viewModel.backCommand
                            viewModelBackCommand = viewModel.backCommand;
                        }
                }
                if ((dirtyFlags & 0x2060L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.realnameField
                            viewModelRealnameField = viewModel.realnameField;
                        }
                        // Id 5 moves to the current realnameField, whose changes then arrive as
                        // bit 0x20.
                        updateRegistration(5, viewModelRealnameField);


                        if (viewModelRealnameField != null) {
                            // read viewModel.realnameField.get()
                            viewModelRealnameFieldGet = viewModelRealnameField.get();
                        }
                }
        }


        // Value half of itemPrice1's text: the formatted charge when it is positive, otherwise the
        // fixed literal that pairs with the "%s" pattern.
        java.lang.String streamDetailChargeJavaLangStringNullItemPrice1AndroidStringFree = null;
        if ((dirtyFlags & 0x2404L) != 0) {

                // read streamDetail.charge > 0 ? formatted charge : "free" label
                streamDetailChargeJavaLangStringNullItemPrice1AndroidStringFree = javaLangStringStreamDetailChargeStringJavaLangString ? (streamDetailChargeString) : ("\u514d\u8d39");
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            // With no view model, null commands are passed to the button, the title's back action
            // and the pay method group.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnPay, viewModelPayCommand);
            this.itemTitle.setBackCommand(viewModelBackCommand);
            tv.torridex.pclass.common.bindings.RadioGroupBindings.onCheckedChangeCommand(this.payMethodGroup, viewModelPayMethodChangedCommand);
        }
        if ((dirtyFlags & 0x2814L) != 0) {

            // The avatar is loaded with placeholder 0 and the circle transformation from
            // TransformationManagers.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemAvatar, streamDetailUserAvatarUrl, 0, tv.torridex.pclass.common.manager.TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x3014L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, streamDetailUserDisplayName);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            tv.torridex.pclass.common.bindings.TextViewBindings.onHtmlText(this.itemPrice1, priceFormatLabelCourseprice, streamDetailChargeJavaLangStringNullItemPrice1AndroidStringFree);
            // priceLabel always shows the formatted charge with the course price pattern, even
            // "0.00", unlike itemPrice1.
            tv.torridex.pclass.common.bindings.TextViewBindings.onHtmlText(this.priceLabel, this.priceLabel.getResources().getString(R.string.str_format_label_courseprice), streamDetailChargeString);
        }
        // These values depend on no variable, so they are written only when bit 0x2000 is set,
        // which invalidateAll does. That includes installing the text watchers that feed the
        // inverse listeners.
        if ((dirtyFlags & 0x2000L) != 0) {

            itemTitle.setTitle(getRoot().getResources().getString(R.string.str_title_payinfo));
            itemTitle.setTitleBackground(getColorFromResource(getRoot(), R.color.cl_fafafc));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.realnameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, realnameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneAttrChanged);
        }
        if ((dirtyFlags & 0x2084L) != 0) {

            // The thumbnail uses img_courseserial_cover as its placeholder and applies no
            // transformation.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.thumbnail, thumbnailUrl, R.drawable.img_courseserial_cover, (tv.torridex.pclass.common.manager.TransformationManagers.TransformationFactory) null);
        }
        if ((dirtyFlags & 0x2104L) != 0) {

            this.seriesView.setVisibility(booleanSeries);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, streamDetailTitle);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            // The visibility computed above hides or shows the whole block holding the two inputs.
            this.infoLayout.setVisibility(viewModelShowInfoLayoutJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2060L) != 0) {

            // Writes the field's value into the input; a null field or view model writes null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realnameInput, viewModelRealnameFieldGet);
        }
        if ((dirtyFlags & 0x2042L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneFieldGet);
        }
        // Runs the included binding's pending work last, after its title, background and back
        // command were set earlier in this pass.
        executeBindingsOn(itemTitle);
    }

    @NonNull
    public static ActPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_pay and returns its binding; the cast relies on this class
        // being the binding for that layout.
        return (ActPayBinding) DataBindingUtil.inflate(inflater, R.layout.act_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.act_pay, null, false), bindingComponent);
    }

    @NonNull
    public static ActPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of act_pay carries the tag "layout/act_pay_0"; any other view, including one
        // with a null tag, is rejected with a RuntimeException naming the tag found.
        if (!"layout/act_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPayBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;



    /* flag mapping
        flag 0 (0x1L): viewModel.showInfoLayout
        flag 1 (0x2L): viewModel.phoneField
        flag 2 (0x4L): streamDetail
        flag 3 (0x8L): itemTitle
        flag 4 (0x10L): streamDetail.user
        flag 5 (0x20L): viewModel.realnameField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): streamDetail.thumbnailUrl
        flag 8 (0x100L): streamDetail.isSeries
        flag 9 (0x200L): streamDetail.title
        flag 10 (0x400L): streamDetail.charge
        flag 11 (0x800L): streamDetail.user.avatarUrl
        flag 12 (0x1000L): streamDetail.user.displayName
        flag 13 (0x2000L): null
        flag 14 (0x4000L): streamDetail.isSeries ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): streamDetail.isSeries ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): streamDetail.charge > 0
        flag 17 (0x20000L): streamDetail.charge > 0
        flag 18 (0x40000L): viewModel.showInfoLayout.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.showInfoLayout.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): streamDetail.charge > 0
        flag 21 (0x200000L): streamDetail.charge > 0
    flag mapping end*/
}
