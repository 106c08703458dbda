/*
 * Connects the sub-course screen to a SubCourseViewModel. A title field fills the top label, and a
 * series pack fills the header with its thumbnail, category, title and charge. Layout-manager,
 * adapter and pool fields set up the list, and three commands handle back, edit and load-more.
 * Each observable watched in slots 0 to 6 reports through onFieldChange, which sets a bit in
 * mDirtyFlags. executeBindings takes and clears those bits and updates only the views whose masks
 * they hit. The pack is watched twice: slot 4 follows the field that holds it, and slot 1 follows
 * the pack's own property changes. Each pass moves slot 1 to whichever pack the field currently
 * holds.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.activity.course.SubCourseViewModel;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

/**
 * Dirty bits: 1 title, 2 whole pack, 4 layout manager, 8 adapter, 16 pack field, 32 pool, 64 view
 * model, 128/256/512/1024 pack properties 188/193/17/18, and 2048 full refresh.
 */
public class ActSubcourseBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings returns only the ten views that the layout marks for binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemPrice1;
    @NonNull
    private final LinearLayout llContainer;
    @NonNull
    private final LinearLayout llEditSeries;
    @NonNull
    private final AspectRatioImageView ivCover;
    @NonNull
    private final TextView tvSeriesTitle;
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private SubCourseViewModel mViewModel;
    /**
     * Starts with all bits set; the constructor's call to invalidateAll reduces it to 2048.
     */
    private long mDirtyFlags = -1L;

    public ActSubcourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven observable slots, 0 to 6, which match the cases handled in onFieldChange.
        super(bindingComponent, root, 7);
        // The indexes map to views as follows: 0 root, 1 back button, 2 title, 3 edit row, 4
        // cover, 5 series title, 6 name, 7 price, 8 refresh layout and 9 list.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        this.btnBack.setTag(null);
        this.itemName = (TextView) bindings[6];
        this.itemName.setTag(null);
        this.itemPrice1 = (TextView) bindings[7];
        this.itemPrice1.setTag(null);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.llEditSeries = (LinearLayout) bindings[3];
        this.llEditSeries.setTag(null);
        this.ivCover = (AspectRatioImageView) bindings[4];
        this.ivCover.setTag(null);
        this.tvSeriesTitle = (TextView) bindings[5];
        this.tvSeriesTitle.setTag(null);
        this.recyclerView = (SwipeMenuRecyclerView) bindings[9];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[8];
        this.refreshLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes every view, even with no view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 2048 is in every mask of executeBindings, so the next pass
            // rebinds everything.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 216 is accepted; any other id is reported as not set.
        if (216 == variableId) {
            setViewModel((SubCourseViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SubCourseViewModel viewModel) {
        // Slot 6 listens to the model's own notifications. Bit 64 is in every view mask, so a new
        // model makes the next pass re-read every field and command.
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public SubCourseViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelMSeriesPackFieldGet((StreamShowResult) object, fieldId);
            case 2:
                return onChangeViewModelLayoutField((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelAdapterField((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelMSeriesPackField((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelPoolField((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModel((SubCourseViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    // Non-zero ids are the bindable properties of the series pack itself
    private boolean onChangeViewModelMSeriesPackFieldGet(StreamShowResult streamShowResult, int fieldId) {
        if (fieldId != 0) {
            // Each known id sets its own bit, so only the matching view refreshes. For example, id
            // 18 sets 1024, which only masks 4050 (the pack read) and 3154 (the price) contain.
            // Unknown ids return false and cause no rebind.
            if (fieldId == 188) {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            } else if (fieldId == 193) {
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            } else if (fieldId == 17) {
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            } else if (fieldId == 18) {
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            } else {
                return false;
            }
        }
        // Id 0 means the whole pack changed. Bit 2 is in all four pack masks, so every view filled
        // from the pack refreshes.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelMSeriesPackField(ObservableField<StreamShowResult> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModel(SubCourseViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes made during this pass set bits for
            // the next one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        StreamShowResult mSeriesPackFieldGet = null;
        String seriesPackFieldGetThumbnailUrl = null;
        String seriesPackFieldGetCategory = null;
        RecyclerView.RecycledViewPool mPool = null;
        String format = null;
        String seriesPackFieldGetTitle = null;
        RecyclerView.LayoutManager layoutManager = null;
        RecyclerView.Adapter adapter = null;
        ReplyCommand editSeriesPackCommand = null;
        ReplyCommand backCommand = null;
        ReplyCommand loadmoreCommand = null;
        SubCourseViewModel viewModel = this.mViewModel;
        // 4095 covers all twelve bits; if none is set, every local stays null.
        if ((4095 & dirtyFlags) != 0) {
            ObservableField titleField;
            // 2113 = 2048 + 64 + 1: a full refresh, a new model or a title change.
            if ((2113 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    titleField = viewModel.title;
                } else {
                    titleField = null;
                }
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                }
            }
            // The commands are plain fields, so only a new model or a full refresh (mask 2112)
            // re-reads them. A null model leaves all three commands null.
            if ((2112 & dirtyFlags) != 0 && viewModel != null) {
                editSeriesPackCommand = viewModel.editSeriesPackCommand;
                backCommand = viewModel.backCommand;
                loadmoreCommand = viewModel.loadmoreCommand;
            }
            // 2156 = 2048 + 64 + 32 + 8 + 4. A change to any one list field re-reads all three,
            // because initializeModel receives them together.
            if ((2156 & dirtyFlags) != 0) {
                ObservableField layoutField;
                ObservableField adapterField;
                ObservableField poolField;
                if (viewModel != null) {
                    layoutField = viewModel.layoutField;
                    adapterField = viewModel.adapterField;
                    poolField = viewModel.poolField;
                } else {
                    layoutField = null;
                    adapterField = null;
                    poolField = null;
                }
                // Registering even null fields detaches these slots from a previous model's
                // fields.
                updateRegistration(2, layoutField);
                updateRegistration(3, adapterField);
                updateRegistration(5, poolField);
                if (layoutField != null) {
                    layoutManager = (RecyclerView.LayoutManager) layoutField.get();
                }
                if (adapterField != null) {
                    adapter = (RecyclerView.Adapter) adapterField.get();
                }
                if (poolField != null) {
                    mPool = (RecyclerView.RecycledViewPool) poolField.get();
                }
            }
            // 4050 holds every bit that can change the pack or its properties, so the pack is
            // fetched once here for all four getters below.
            if ((4050 & dirtyFlags) != 0) {
                ObservableField seriesPackField;
                if (viewModel != null) {
                    seriesPackField = viewModel.mSeriesPackField;
                } else {
                    seriesPackField = null;
                }
                updateRegistration(4, seriesPackField);
                if (seriesPackField != null) {
                    mSeriesPackFieldGet = (StreamShowResult) seriesPackField.get();
                }
                // Re-registering slot 1 after every read moves the property listener to the pack
                // now in the field; with a null pack, slot 1 follows nothing.
                updateRegistration(1, mSeriesPackFieldGet);
                // 2258 = 2048 + 128 + 64 + 16 + 2. Among the pack's properties, only id 188 (bit
                // 128) re-reads the thumbnail.
                if ((2258 & dirtyFlags) != 0) {
                    if (mSeriesPackFieldGet != null) {
                        seriesPackFieldGetThumbnailUrl = mSeriesPackFieldGet.getThumbnailUrl();
                    }
                }
                // 2642 = 2048 + 512 + 64 + 16 + 2: property id 17 drives the category.
                if ((2642 & dirtyFlags) != 0) {
                    if (mSeriesPackFieldGet != null) {
                        seriesPackFieldGetCategory = mSeriesPackFieldGet.getCategory();
                    }
                }
                // 2386 = 2048 + 256 + 64 + 16 + 2: property id 193 drives the pack title.
                if ((2386 & dirtyFlags) != 0) {
                    if (mSeriesPackFieldGet != null) {
                        seriesPackFieldGetTitle = mSeriesPackFieldGet.getTitle();
                    }
                }
                // 3154 = 2048 + 1024 + 64 + 16 + 2: property id 18 drives the charge.
                if ((3154 & dirtyFlags) != 0) {
                    double charge = 0.0d;
                    if (mSeriesPackFieldGet != null) {
                        charge = mSeriesPackFieldGet.getCharge();
                    }
                    // A null pack keeps charge at 0.0 and gives "0.00"; a charge of 12.5 gives
                    // "12.50". String.format uses the default locale, so the decimal separator can
                    // be a comma.
                    format = String.format("%.2f", Double.valueOf(charge));
                }
            }
        }

        if ((2112 & dirtyFlags) != 0) {
            ViewBindings.clickCommand(this.btnBack, backCommand);
            ViewBindings.clickCommand(this.llEditSeries, editSeriesPackCommand);
            // Only the load-more command is passed to the refresh layout; the other three handler
            // arguments are null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, null, loadmoreCommand, null, null);
        }
        if ((2642 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.itemName, seriesPackFieldGetCategory);
        }
        if ((3154 & dirtyFlags) != 0) {
            // The price label is built by onHtmlText from the str_format_label_courseprice string
            // and the formatted charge.
            TextViewBindings.onHtmlText(this.itemPrice1, this.itemPrice1.getResources().getString(R.string.str_format_label_courseprice), format);
        }
        if ((2258 & dirtyFlags) != 0) {
            // The cover loads the thumbnail URL, with img_courseserial_cover passed as the
            // drawable argument and no transformation factory.
            ImageViewBindings.loadImage(this.ivCover, seriesPackFieldGetThumbnailUrl, R.drawable.img_courseserial_cover, (TransformationManagers.TransformationFactory) null);
        }
        if ((2386 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSeriesTitle, seriesPackFieldGetTitle);
        }
        if ((2156 & dirtyFlags) != 0) {
            // The layout manager, pool and adapter are applied to the list together, even when
            // only one of them changed.
            RecyclerViewBindings.initializeModel(this.recyclerView, layoutManager, mPool, adapter);
        }
        if ((2113 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @NonNull
    public static ActSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActSubcourseBinding) DataBindingUtil.inflate(inflater, R.layout.act_subcourse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSubcourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.act_subcourse, null, false), bindingComponent);
    }

    @NonNull
    public static ActSubcourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSubcourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view from another layout makes bind throw.
        if ("layout/act_subcourse_0".equals(view.getTag())) {
            return new ActSubcourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
