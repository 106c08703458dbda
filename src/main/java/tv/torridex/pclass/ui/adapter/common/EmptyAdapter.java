/*
 * Supplies a single blank placeholder row to a vlayout DelegateAdapter. It reports one item,
 * creates a plain View for that item from the stored context, and binds nothing to it. Every
 * position reports the view type given at construction. Its view holder keeps static counters of
 * how many holders were built and how many are still alive; the live count drops when the garbage
 * collector finalizes a holder.
 */
package tv.torridex.pclass.ui.adapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class EmptyAdapter extends DelegateAdapter.Adapter<EmptyAdapter.EmptyViewHolder> {
    private Context mContext;
    private final int itemType;

    public EmptyAdapter(Context context, int itemViewType) {
        mContext = context;
        itemType = itemViewType;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public EmptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmptyViewHolder(new View(mContext));
    }

    @Override
    public int getItemViewType(int position) {
        // The constructor's type is returned for any position, and with one item only one position
        // exists.
        return itemType;
    }

    @Override
    public void onBindViewHolder(EmptyViewHolder holder, int position) { }

    @Override
    protected void onBindViewHolderWithOffset(EmptyViewHolder holder, int position, int offsetTotal) { }

    @Override
    public int getItemCount() {
        return 1;
    }


    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public volatile static int existing = 0;
        public static int createdTimes = 0;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            createdTimes++;
            existing++;
        }

        @Override
        protected void finalize() throws Throwable {
            // This runs only when a holder is collected, so the count can stay higher than the
            // number of views still in use.
            existing--;
            super.finalize();

        }
    }
}
