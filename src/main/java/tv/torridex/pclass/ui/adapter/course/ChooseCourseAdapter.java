/*
 * Shows ChooseCourseItem rows in a vlayout DelegateAdapter section laid out by the caller's
 * LayoutHelper, and a tap on a row toggles whether that row is chosen. The chosen state lives in
 * two lists owned by the adapter, one of stream ids and one of items, and each row tap updates
 * both together. At bind time each row's chosen flag is restored from the id list. This keeps the
 * flag correct after a holder is recycled and after a setData that brings back the same ids.
 * Callers read the selection through the two getters.
 */
package tv.torridex.pclass.ui.adapter.course;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.ChooseCourseItem;
import tv.torridex.pclass.databinding.ItemChooseCourseBinding;

public class ChooseCourseAdapter extends DelegateAdapter.Adapter<ChooseCourseAdapter.ContentViewHolder> {
    /**
     * Stream ids of the chosen rows. Bind time matches ids against this list with equals, so a new
     * item object with a chosen id still shows as chosen.
     */
    private final List<String> selectedItems;
    /**
     * Chosen items, kept parallel to selectedItems by the row click handler.
     */
    private List<ChooseCourseItem> selectedStreamItems;
    private List<ChooseCourseItem> items;
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private final int itemType;
    protected ChooseCourseItemCallback mCallback;

    public ChooseCourseAdapter(Context context, int itemType, LayoutHelper layoutHelper, ChooseCourseItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mLayoutHelper = layoutHelper;
        mCallback = callback;
        selectedItems = new ArrayList<>();
        selectedStreamItems = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChooseCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_choose_course, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final ItemChooseCourseBinding binding = holder.binding;
        final ChooseCourseItem item = items.get(position);
        // Set on every bind, so a recycled holder never keeps the previous item's chosen flag.
        item.setIsChosen(selectedItems.contains(item.getStreamId()));
        RxView.clicks(binding.getRoot()).subscribe(o -> {
            // The new state is the inverse of the checkbox as it is shown now. For example,
            // tapping an unchecked row appends its id and its item to the two lists.
            boolean opposite = !binding.itemCheck.isChecked();
            item.setIsChosen(opposite);
            if (opposite) {
                selectedItems.add(item.getStreamId());
                selectedStreamItems.add(item);
            } else {
                selectedItems.remove(item.getStreamId());
                // List.remove(Object) drops only the first equal element, so one tap undoes one
                // earlier add.
                selectedStreamItems.remove(item);
            }
        });
        binding.setCourse(item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(List<ChooseCourseItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so later taps change what a caller already
     * holds.
     */
    public List<String> getSelectedItems() {
        return selectedItems;
    }

    public List<ChooseCourseItem> getSelectedStreamItems() {
        return selectedStreamItems;
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemChooseCourseBinding binding;
        /**
         * Goes up in the constructor and down when the garbage collector finalizes a holder, so it
         * counts holders not yet finalized. createdTimes only ever grows.
         */
        public static volatile int existing;
        public static int createdTimes;

        public ContentViewHolder(ItemChooseCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            createdTimes++;
            existing++;
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

}
